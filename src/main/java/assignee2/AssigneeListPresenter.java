/*
 * Narrows the base presenter's sorted assignee list by an issue's permitted actions. When both
 * settings flags are on and the view has an issue id, getSortedItemsList loads the issue once and
 * rebuilds the list from three parts: the owner and creator, assignees from the current user's
 * company, and the full list. Each part is included only when its action key is permitted. The
 * parts are combined once and appended in that order, so an entry matched by several parts appears
 * more than once. Without the flags or an issue id, the list passes through unchanged.
 */
package assignee2;

import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;
import app.provider.AssigneeProvider;
import app.search.SearchTextSubject;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.util.Tuple10;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssigneeListPresenter extends assignee.AssigneeListPresenter<AssigneeEntity, AssigneeRequest, IssueAssigneeListView<AssigneeEntity>> {

    /**
     * Keys looked up in the issue's permittedActions list.
     */
    final String ASSIGN_ALL_KEY = "assign_all";
    final String ASSIGN_SAME_COMPANY_KEY = "assign_same_company";
    final String CLEAR_ASSIGNEE_KEY = "clear_assignee";
    final String ASSIGN_CREATOR_OR_OWNER_KEY = "assign_creator_or_owner";
    private SettingsRepository filterState;
    private FilterDataProvider companyRepository;
    private DatabaseHelper userRepository;
    private final IssueLocalDataSource bribeRiaRepository;

    public AssigneeListPresenter(AssigneeRequest assigneeRequest,
                                 AssigneeListManager assigneeStore,
                                 SessionUserSync userRepo,
                                 final SearchTextSubject searchSubject,
                                 SettingsRepository state,
                                 FilterDataProvider provider,
                                 DatabaseHelper dbHelper,
                                 IssueLocalDataSource bribeRiaRepository) {
        super(assigneeRequest, assigneeStore, userRepo, searchSubject);
        this.filterState = state;
        this.companyRepository = provider;
        this.userRepository = dbHelper;
        this.bribeRiaRepository = bribeRiaRepository;
    }

    /**
     * Yields the owner and creator only when the creator-or-owner action is permitted and the user
     * type is a user type. Otherwise it yields an empty list.
     */
    private Observable<List<AssigneeEntity>> buildCreatorOrOwnerList(final List<String> permittedAction, final Assignee.UserType userType, final List<AssigneeEntity> assignees, final BribeRiaEntity issue) {

        final List<AssigneeEntity> creatorOrOwner = new ArrayList<>();

        if (permittedAction.contains(ASSIGN_CREATOR_OR_OWNER_KEY)) {
            if (!userType.isUser()) {
                return Observable.just(creatorOrOwner);
            } else {
                return filterOwnerAndCreator(assignees, issue, creatorOrOwner);
            }
        } else {
            return Observable.just(creatorOrOwner);
        }
    }

    private Observable loadFilteredAssignees(List assignees, BribeRiaEntity issue) {
       return loadAssignees(issue, assignees);
    }

    @Override
    protected Observable<List<AssigneeEntity>> getSortedItemsList() {
        String issueId = getMvpView().getIssueId();
        // switchMap drops the work for an older sorted list when a newer one arrives, so only the
        // latest list is filtered.
        return super.getSortedItemsList().switchMap(assignees -> {
            Observable<List<AssigneeEntity>> filteredAssignees = Observable.just(assignees);
            // issueId is read once, when this method is called, not on each emission.
            if (filterState.isAlwaysEnabled() && filterState.isRestrictedAssigneeIssueV2Enabled() && issueId != null) {
                // first() takes a single issue emission, so later changes to that issue do not
                // refilter this list.
                filteredAssignees = bribeRiaRepository.getBribeRiaById(issueId)
                        .first()
                        .switchMap(issue -> loadFilteredAssignees(assignees, issue));
            }
            return filteredAssignees;
        });
    }

    /**
     * Appends the first, second and third tuple slots in that order: creator or owner, then same
     * company, then all. For example, [A], [B] and [A, B, C] give [A, B, A, B, C].
     */
    private static List mergeLists(List merged, Tuple10 tuple) {
        merged.addAll((List) tuple.first);
        merged.addAll((List) tuple.second);
        merged.addAll((List) tuple.third);
        return merged;
    }

    private void hideEmptyViewIfNeeded(List<String> permittedActions) {
        // Without the clear-assignee action, the view hides its select-all entry.
        if (!permittedActions.contains(CLEAR_ASSIGNEE_KEY)) {
            getMvpView().setSelectAllVisible(false);
        }
    }

    private Observable<List<AssigneeEntity>> loadAssignees(final BribeRiaEntity bribeRiaEntity, final List<AssigneeEntity> list) {
        // A detached view gets a single null list instead of a filtered one.
        if (isViewAttached()) {
            final ArrayList<String> permittedActions = new ArrayList<>(bribeRiaEntity.attrs().permittedActions());
            hideEmptyViewIfNeeded(permittedActions);

            final Assignee.UserType userType = getMvpView().getUserType();
            // A new merged list is made on each call and filled once, because first() lets only
            // one tuple reach the map.
            final List merged = new ArrayList<>();
            // combineLatest waits for a value from each of the three sources. first() then ends
            // the stream after the first combined tuple.
            return Observable.combineLatest(buildCreatorOrOwnerList(permittedActions, userType, list, bribeRiaEntity),
                    loadSameCompanyAssignees(permittedActions, userType, list),
                    loadAllAssignees(permittedActions, list),
                    Tuple10::new).first().map(x -> mergeLists(merged, x));
        } else {
            return Observable.just(null);
        }
    }

    private Observable<List<AssigneeEntity>> filterOwnerAndCreator(final List<AssigneeEntity> list,
                                                                   final BribeRiaEntity bribeRiaEntity,
                                                                   final List<AssigneeEntity> creatorOrOwner) {
        for (AssigneeEntity assignee : list) {
            // An entry is matched by oxygenId against both the owner and the creator, so an entry
            // that is both is added only once.
            if (assignee.oxygenId().equals(bribeRiaEntity.attrs().owner()) || assignee.oxygenId().equals(bribeRiaEntity.attrs().createdBy())) {
                creatorOrOwner.add(assignee);
            }
        }
        return Observable.just(creatorOrOwner);
    }

    private Observable<List<AssigneeEntity>> loadAllAssignees(final List<String> permittedActions, final List<AssigneeEntity> list) {
        if (permittedActions.contains(ASSIGN_ALL_KEY)) {
            // With assign-all, the incoming list is passed through unchanged.
            return Observable.just(list);
        } else {
            return Observable.just(Collections.emptyList());
        }
    }

    private Observable<List<AssigneeEntity>> loadSameCompanyAssignees(final List<String> permittedActions, final Assignee.UserType type, final List<AssigneeEntity> listOfAssignees) {
        final List subList = new ArrayList<>();
        // The project id may be null. It is read before the action check.
        final String projectId = filterState.getSelectedProjectIdOrNull();
        if (permittedActions.contains(ASSIGN_SAME_COMPANY_KEY)) {
            // Role types never get same-company entries.
            if (type.isRole()) {
                return Observable.just(subList);
            } else {
                // switchMap restarts the company lookup each time the current user emits.
                return userRepo.getCurrentUser().switchMap(user -> loadUserCompanyAssignees(projectId, subList, type, listOfAssignees, user));
            }
        } else {
            return Observable.just(subList);
        }
    }

    private Observable loadUserCompanyAssignees(final String projectId, final List subList, final Assignee.UserType type, final List listOfAssignees, final UserEntity user) {
        return companyRepository.fetchCompany(projectId, user.company().name())
                .switchMap(company -> loadCompanyAssignees(subList, type, listOfAssignees, company));
    }

    private Observable loadCompanyAssignees(List subList, Assignee.UserType type, List listOfAssignees, CompanyEntity company) {
        // A missing company leaves the sub-list empty.
        if (company == null) {
            return Observable.just(subList);
        }
        if (type.isCompany()) {
            // The company is added only if it equals an entry of listOfAssignees. Otherwise the
            // sub-list stays empty.
            final int companyIndex = listOfAssignees.indexOf(company);
            // indexOf relies on the entries' equals. The matching list entry is added, not the
            // fetched company.
            if (companyIndex >= 0) {
                final AssigneeEntity companyById = (AssigneeEntity) listOfAssignees.get(companyIndex);
                subList.add(companyById);
            }
            return Observable.just(subList);
        } else {
            // Other types search users by the company's oxygenId and keep the list entries whose
            // oxygenId appears in the result.
            return assigneeStore.searchUsers(Collections.singletonList(company.oxygenId())).first().map(query -> filterByOxygenIds(listOfAssignees, subList, query));
        }
    }

    /**
     * Appends matches to subList in listOfAssignees order and returns that same list.
     */
    private static List filterByOxygenIds(List listOfAssignees, List subList, AssigneeProvider.AssigneeQueryData query) {
        for (AssigneeEntity e : (List<AssigneeEntity>) listOfAssignees) {
            if (query.getOxygenIds().contains(e.oxygenId())) subList.add(e);
        }
        return subList;
    }
}
