/*
 * Builds the assignee list for the view's user type and keeps it filtered by search text.
 * createAssigneeSource copies the store's assignees, then moves the current user to the front for
 * USER, adds the initially selected role if it is absent for ROLE, and otherwise passes the list
 * through. attachView feeds that source through the search subject, where each lowercased query
 * yields a (query, filtered list) pair that sets the view's filter text and empty state.
 * attachView also resolves currentRequest, falling back to initRequest's initial value. A click
 * that changes the selection sends the item back through initRequest with currentRequest's code,
 * and setRawList must come before attachView.
 */
package assignee;

import app.sync.SessionUserSync;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.base.subject.Request;
import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

import assignee2.AssigneeSelectionView;

import app.search.SearchTextSubject;

import app.assignee.AssigneeListManager;

import rx.Observable;

public abstract class AssigneeListPresenter<S extends AssigneeEntity,
        T extends ResultRequest<S>,
        V extends AssigneeSelectionView<S>>
        extends SingleSelectionPresenter<S, T, V> {

    private final SearchTextSubject subjectProvider;
    protected AssigneeListManager assigneeStore;
    protected SessionUserSync userRepo;
    /**
     * Kept as a ResultRequest so it both supplies the initial value and receives the chosen item.
     * currentRequest stays null until attachView resolves it.
     */
    private ResultRequest<S> initRequest;
    private Request<S> currentRequest;
    private boolean rawList = false;

    public AssigneeListPresenter(
            T initRequest,
            AssigneeListManager assigneeStore,
            SessionUserSync userRepo,
            SearchTextSubject subjectProvider) {
        super(initRequest);
        this.initRequest = initRequest;
        this.assigneeStore = assigneeStore;
        this.userRepo = userRepo;
        this.subjectProvider = subjectProvider;
    }

    // Moves the current user to the top of the list
    private Observable<List<S>> promoteCurrentUser(UserEntity currentUser, List<S> users) {
        // Finds the first user with the current user's oxygenId and moves it to index 0 of the
        // same list, e.g. [A, Me, B] becomes [Me, A, B]. With no match the list is returned
        // unchanged.
        S userForPromote = null;
        for (S user : users) {
            if (user.oxygenId().equals(currentUser.oxygenId())) {
                userForPromote = user;
                break;
            }
        }
        if (userForPromote != null) {
            users.remove(userForPromote);
            users.add(0, userForPromote);
        }
        return Observable.just(users);
    }

    private Observable<List<S>> createAssigneeSource() {
        final Assignee.UserType userType = getMvpView().getUserType();
        // A copy, so the promotion and role insertion below change this list and not the one the
        // store returned.
        List<S> assignees = new ArrayList<S>((List) assigneeStore.getAssigneesOfTypeRefreshed(userType, rawList));
        if (userType == Assignee.UserType.USER) {
            // switchMap repeats the promotion each time the current user emits.
            return userRepo.getCurrentUser().switchMap(currentUser -> promoteUserEntity(assignees, currentUser));
        } else if (userType == Assignee.UserType.ROLE) {
            return initRequest.getInitValue().map(it -> addRoleAssignee(assignees, it));
        } else {
            return Observable.just(assignees);
        }
    }

    private Observable<Request> resolveInitialValue(Request request) {
        return request != null ? Observable.just(request) : (Observable) initRequest.getInitValue();
    }

    private void setCurrentRequest(Request request) {
        currentRequest = request;
    }

    // Adds the initially selected role to the list if it is missing
    private List addRoleAssignee(List assignees, Request request) {
        final S result = (S) request.value();
        if (result != null && result.getUserType() == Assignee.UserType.ROLE) {
            for (S role : (List<S>) assignees) {
                if (result.oxygenId().equals(role.oxygenId())) {
                    return assignees;
                }
            }
            assignees.add(result);
            assigneeStore.sortByName(assignees);
        }
        return assignees;
    }

    private Observable promoteUserEntity(List userEntities, UserEntity currentUser) {
        return promoteCurrentUser(currentUser, userEntities);
    }

    private static String toLowerOrNull(String s) {
        return s != null ? s.toLowerCase() : null;
    }

    /**
     * A null or empty query returns the input list itself. Otherwise it keeps items whose
     * lowercased nameRaw contains q, so q must already be lowercase, e.g. "an" keeps "Ann" and
     * "Dan".
     */
    private static List filterByName(List list, String q) {
        if (AppUtils2.isNullOrEmpty(q)) {
            return list;
        } else {
            List filtered = new ArrayList();

            for (AssigneeEntity item : (List<AssigneeEntity>) list) {
                if (item.nameRaw().toLowerCase().contains(q)) {
                    filtered.add(item);
                }
            }

            return filtered;
        }
    }

    private Observable filterSortedItems(List list) {
        // distinctUntilChanged runs before lowercasing, so "Ann" followed by "ann" still emits
        // twice.
        return subjectProvider.getSubject().distinctUntilChanged().map(AssigneeListPresenter::toLowerOrNull).map(q -> filterByName(list, q));
    }

    private static String normalizeSearchQuery(String query) {
        return query != null ? query.toLowerCase() : null;
    }

    /**
     * Uses the same match as filterByName, but the query travels with the result so
     * showSearchResult can pass it to the view.
     */
    private static Observable<Pair> filterWithQuery(List sourceList, String q) {
        if (AppUtils2.isNullOrEmpty(q)) {
            return Observable.just(new Pair(q, sourceList));
        } else {
            List filtered = new ArrayList();

            for (AssigneeEntity item : (List<AssigneeEntity>) sourceList) {
                if (item.nameRaw().toLowerCase().contains(q)) {
                    filtered.add(item);
                }
            }

            return Observable.just(new Pair(q, filtered));
        }
    }

    private Observable<Pair> filterSearchResults(List list) {
        return subjectProvider.getSubject().distinctUntilChanged().map(AssigneeListPresenter::normalizeSearchQuery).switchMap(q -> filterWithQuery(list, q));
    }

    private void showSearchResult(Pair result) {
        if (isViewAttached()) {
            // An empty query is sent as null. The empty state shows whenever the filtered list is
            // empty, e.g. for a query that matches no name.
            if (!AppUtils2.isNullOrEmpty((String) result.first)) {
                getMvpView().setSearchText(((String) result.first).toLowerCase());
            } else {
                getMvpView().setSearchText(null);
            }

            boolean noAssignees = ((List) result.second).isEmpty();
            getMvpView().setEmptySelectionVisible(noAssignees);
        }
    }

    private void subscribeToAssignees() {
        // switchMap drops the previous search subscription whenever the source emits again.
        attachSubscription(createAssigneeSource().switchMap(this::filterSearchResults).subscribe(this::showSearchResult));
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        subscribeToAssignees();
        // currentRequest is read once at attach time. The resolved request is stored so
        // onItemClicked can use its request code.
        attachSubscription(Observable.just(currentRequest).switchMap(this::resolveInitialValue).compose(AppUtils2.getIoMainTransformer()).subscribe(this::setCurrentRequest));
    }

    @Override
    protected Observable<List<S>> getSortedItemsList() {
        return createAssigneeSource().switchMap(this::filterSortedItems);
    }

    @Override
    public void onItemClicked(S item, Boolean clicked) {
        if (shouldChangeSelectedItem(item)) {
            initRequest.sendResult(currentRequest.requestCode(), item);
        }
    }

    public void setRawList(boolean rawList) {
        this.rawList = rawList;
    }
}
