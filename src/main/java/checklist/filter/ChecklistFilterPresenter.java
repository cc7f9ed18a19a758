/*
 * Keeps a checklist type selection in step with stored FilterDataEntity rows of list
 * DOWNLOADED_CHECKLIST and type TYPE; the selection is held as MileLioTypeItem lists in a
 * selection subject. subscribeSubTypes reads the stored rows once and emits them as items, which
 * starts subscribeSelection. Each later non-null selection is written back through
 * toggleFilterList and sets the filter state to FILTER_SELECTION. subscribeFilterTypesView
 * separately watches the stored rows and shows their joined type names on the view.
 */
package checklist.filter;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.checklist.status.ChecklistStatusSubject;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.FilterView;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.issues.list.FilterLocationPresenter;
import app.issues.list.SelectionSubjects;
import app.presenters.ChecklistPresenter;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.LbsQueryService;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.AppUtils2;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import app.rootcause.SelectableIssueSubTypeSubject;
import app.user.UserRequest;
import rx.Subscription;

import android.text.TextUtils;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * filterService, filterStore, resources and the view helpers used below are inherited, not
 * declared in this class.
 */
public class ChecklistFilterPresenter extends FilterLocationPresenter<ChecklistStatus, ChecklistStatusSubject> {

    /**
     * Written by emitFilterSelection and read by subscribeSelection.
     */
    private final MileLioSelectionSubject mileLioSelectionSubject;

    /**
     * Holds the current selection pipeline so the next subscribeSelection call can unsubscribe it
     * first.
     */
    private Subscription filterSubscription;

    private final ChecklistPresenter checklistPresenter;

    public ChecklistFilterPresenter(ChecklistStatusSubject checklistStatusSubject, FilterDataProvider filterDataService, FilterModel filterStore,
            ViewerState viewerState, SelranexRepository selranexRepository, SessionUserSync userSessionState, AppContextProvider appContextProvider,
            AssigneeListManager assigneeManager, FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject, UserRequest userRequest,
            OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject specSubject, SelranexPriorityMultiSelectionSubject selranexPrioritySubject,
            SelectableIssueSubTypeSubject issueSubTypeSubject, IssueTypeRepository issueTypesRepository, IssueSubTypeRepository issueSubTypesRepository, SettingsRepository settingsRepository,
            MileLioSelectionSubject mileLioSelectionSubject, ListAttributeStream resultStore, LbsQueryService lbsRepository, SelectionSubjects selectionSubjects,
            ChecklistRepository checklistRepository, MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject,
            FilterRequest checklistFilterRequest, ChecklistPresenter checklistPresenter, DateUtils dateUtils) {
        super(checklistStatusSubject, filterDataService, filterStore, viewerState, selranexRepository, userSessionState, appContextProvider, assigneeManager, filterDueDateRequest, assigneeRequest, createdBySubject, userRequest, ownerSubject,
                specSubject, selranexPrioritySubject, issueSubTypeSubject, issueTypesRepository, issueSubTypesRepository, settingsRepository, resultStore, lbsRepository, selectionSubjects, checklistRepository, mileLioRepository, checklistSignatureSubject, checklistFilterRequest, dateUtils);
        this.mileLioSelectionSubject = mileLioSelectionSubject;
        this.checklistPresenter = checklistPresenter;
    }

    /**
     * Emits before subscribing, so the pipeline built next starts only after this stored selection
     * is already in the subject.
     */
    private void emitFilterSelection(List<MileLioTypeItem> value) {
        mileLioSelectionSubject.emit(value);
        subscribeSelection();
    }

    /**
     * Filter predicate that keeps null lists away from buildFilterObservable and
     * toFilterDataEntities.
     */
    private static Boolean isListPresent(List<MileLioTypeItem> list) {
        return list != null;
    }

    /**
     * Sends the given selection to toggleFilterList as TYPE rows of DOWNLOADED_CHECKLIST; the null
     * third argument matches the one used by both fetch calls.
     */
    private rx.Observable<List<FilterDataEntity>> buildFilterObservable(List<MileLioTypeItem> list) {

        return filterService.toggleFilterList(FilterListType.DOWNLOADED_CHECKLIST, FilterType.TYPE, null, toFilterDataEntities(list));

    }

    /**
     * The list is not read; each toggle result only sets the filter state to FILTER_SELECTION.
     */
    private void notifySelectionChanged(List<FilterDataEntity> list) {
        filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    /**
     * Checks isViewAttached because a result can arrive after the view has gone.
     */
    private void updateFilterLabel(List<FilterDataEntity> list) {
        if (list != null && isViewAttached()) {
            String label = null;
            // The label stays null for an empty list, or when the row count equals the number of
            // MileLioTypeEnum constants; with 4 constants, 4 rows give null and 2 rows give their
            // two names joined by a comma and a space.
            if (!list.isEmpty() && list.size() != MileLioTypeEnum.values().length) {
                label = joinTemplateNames(list);
            }
            getMvpView().updateFilterValue(FilterType.TYPE, label);
        }
    }

    /**
     * Dropping the old subscription first keeps a single pipeline alive across repeated calls.
     */
    private void subscribeSelection() {
        AppUtils2.unsubscribeQuietly(filterSubscription);
        // filter runs before skip(1), so this pipeline drops the first non-null list it sees and
        // nulls never count toward the skip; switchMap abandons a pending toggle when a newer
        // selection arrives.
        filterSubscription = mileLioSelectionSubject.getSubject()
                .filter(list -> isListPresent(list))
                .skip(1)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(this::buildFilterObservable)
                .subscribe(this::notifySelectionChanged);
        attachSubscription(filterSubscription);
    }


    /**
     * Each item becomes a row whose value is its entity id as text, so id 7 gives "7"; the last
     * argument is null.
     */
    private List<FilterDataEntity> toFilterDataEntities(List<MileLioTypeItem> mileLioItems) {
        List<FilterDataEntity> filterDataEntities = new ArrayList<>(mileLioItems.size());
        for (MileLioTypeItem o : mileLioItems) {
            MileLioTypeItem item = o;
            filterDataEntities.add(FilterDataEntity.create(FilterListType.DOWNLOADED_CHECKLIST.getValue(), FilterType.TYPE.getValue(),
                    item.getEntity().id() + "", null));

        }
        return filterDataEntities;
    }

    /**
     * Entries that MileLioTypeEnum.from cannot map are dropped, so the result may be
     * shorter than the input.
     */
    private List<MileLioTypeItem> fromFilterDataEntities(List<FilterDataEntity> filterDataEntities) {
        List<MileLioTypeItem> items = new ArrayList<>(filterDataEntities.size());
        for (FilterDataEntity item : filterDataEntities) {
            MileLioTypeEnum templateType = MileLioTypeEnum.from(item.value());
            if (templateType != null) {
                items.add(new MileLioTypeItem(templateType));
            }
        }
        return items;
    }

    /**
     * Names for values that MileLioTypeEnum.from cannot map are left out, so two rows with one
     * unmapped value give a single name with no separator.
     */
    private String joinTemplateNames(List<FilterDataEntity> list) {
        List<String> templates = new ArrayList<>(list.size());
        for (FilterDataEntity filterDataEntity : list) {
            MileLioTypeEnum templateType = MileLioTypeEnum.from(filterDataEntity.value());
            if (templateType != null) {
                templates.add(resources.getString(templateType.nameResId()));
            }
        }
        return TextUtils.join(", ", templates);
    }

    /**
     * Sends false through the checklist presenter's emitSubmitted; MileLioFragment calls this
     * right after injection.
     */
    public void hideFilterOptions() {
        checklistPresenter.emitSubmitted(Boolean.FALSE);
    }

    /**
     * Each emission of the stored TYPE rows refreshes the filter label through updateFilterLabel.
     */
    @Override
    protected void subscribeFilterTypesView() {
        attachSubscription(filterService
                .fetchFilterEntities(FilterListType.DOWNLOADED_CHECKLIST, FilterType.TYPE, null)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateFilterLabel));
    }

    @Override
    public void attachView(FilterView filterView) {
        super.attachView(filterView);
    }

    /**
     * first() takes only the first emission of the stored rows, so later changes to them do not
     * re-seed the selection; the mapped list goes to emitFilterSelection.
     */
    @Override
    protected void subscribeSubTypes() {
        attachSubscription(filterService
                .fetchFilterEntities(FilterListType.DOWNLOADED_CHECKLIST, FilterType.TYPE, null)
                .first()
                .map(this::fromFilterDataEntities)
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::emitFilterSelection));
    }
}
