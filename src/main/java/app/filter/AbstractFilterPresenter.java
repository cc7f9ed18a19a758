/*
 * Drives a filter panel for several list types. It reads the saved filter entities for the current
 * list type from FilterDataProvider, turns them into summary strings and quick-filter states for
 * FilterView, and writes the user's choices back. attachView seeds the query, then starts display
 * streams that follow FilterModel's list type and state. When the state becomes FILTER_SELECTED,
 * showFilterForType starts one selection stream for the chosen filter type. That stream waits on a
 * request or subject, saves the answer and moves the state to FILTER_SELECTION or
 * FILTER_NOT_OPENED. Held subscriptions are replaced on each restart and released in detachView.
 */
package app.filter;

import R.BasePresenter;

import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;

import app.sync.ChecklistRepository;
import app.sync.FilterDataFactory;
import app.sync.FilterDataProvider;
import app.sync.FilterHelper;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;

import app.state.FilterModel;
import app.state.ViewerState;

import checklist.filter.ChecklistSignatureItem;
import checklist.filter.ChecklistSignatureSubject;

import app.filter.duedate.FilterDueDateItem;
import app.filter.duedate.FilterDueDateRequest;
import app.filter.createddate.CreatedDateFilterItem;
import app.filter.createddate.FilterRequest;

import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;

import app.prefs.SettingsRepository;
import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import app.di6.ListAttributeData;
import app.di6.ListAttributeStream;
import app.di6.ListType;

import app.io.IoScheduler;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Triple;

import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;

import app.user.UserRequest;

import app.rfi.IssueStatusItem;

import app.issue.model.FilterStatus;

import app.res.ResourceIds2;

import app.rootcause.SelectableIssueSubTypeSubject;

import app.injection.fields.Category;

import tuples.ContainerUserTuple;

import app.relay.ValueRelay;

import logging.Logger;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureStatus;
import com.evrinex.bim.docs.data.model.filter.FilterCreatedDateType;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDueDateType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterQuickAssigneeType;
import com.evrinex.bim.docs.data.model.filter.FilterQuickStatusType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.core.util.Pair;

/**
 * Abstract Filter Presenter.
 * Holds the filters common to all list types; the common members are protected so that
 * child classes can access them.
 */
public abstract class AbstractFilterPresenter<S extends FilterStatus,
    T extends BaseSubject<List<IssueStatusItem<S>>>> extends BasePresenter<FilterView>
    implements FilterAdapter.FilterSelectionListener {

    /**
     * These fields hold the streams that can be restarted. Each subscribe method unsubscribes the
     * previous one before assigning a new one, so at most one stream per field is live, and
     * detachView releases all fifteen. Streams started once per attach are handed to
     * attachSubscription instead.
     */
    private rx.Subscription dueDateSubscription;

    private rx.Subscription createdOnDateSubscription;

    private rx.Subscription assigneeSubscription;

    private rx.Subscription markupSubscription;

    private rx.Subscription typeSubscription;

    private rx.Subscription specSectionSubscription;

    private rx.Subscription prioritySubscription;

    private rx.Subscription signaturesSubscription;

    private rx.Subscription userSubscription;

    private rx.Subscription ownerSubscription;

    private rx.Subscription statusSubscription;

    private rx.Subscription subTypeSubscription;

    private rx.Subscription statusListSubscription;

    private rx.Subscription subTypeListSubscription;

    private rx.Subscription resetSubscription;

    /**
     * Shared status selection. emitStatuses seeds it from the saved STATUS filter and
     * emitSelectedItems pushes quick-status picks into it. The stream from
     * subscribeStatus(FilterListType) writes later values back as the STATUS filter.
     */
    private T statusSubject;

    /**
     * Reads and writes filter entities keyed by list type, filter type and query. Reads go through
     * fetchFilterEntities and fetchFilters. Writes go through toggleFilterEntity,
     * toggleFilterList, isFilterSet and saveDefaultFilters.
     */
    protected FilterDataProvider filterService;

    /**
     * Shared panel state. It holds the list-type stream that nearly every pipeline switches on,
     * the FilterState that handleFilterType renders, the chosen FilterType, the query and the date
     * range.
     */
    protected FilterModel filterStore;

    /**
     * Read only by local_initFilterState, to take the open file's project id as the query.
     */
    private ViewerState filterTracker;

    /**
     * Source of the selected spec sections shown by subscribeSpecSections.
     */
    private SelranexRepository filterCache;

    /**
     * Current-user stream. Quick-assignee checks read its first value, and hasCompanyName blocks
     * on it.
     */
    private SessionUserSync userSession;

    /**
     * Source of localized strings and of the Resources handed to FilterHelper and
     * FilterGroupFactory when titles are built.
     */
    protected AppContextProvider resources;

    /**
     * Resolves a saved filter value to an AssigneeEntity through findById, for the owner,
     * created-by and assignee summaries.
     */
    private AssigneeListManager assigneeRepository;

    /**
     * Request objects keyed by hashCode(). A selection stream calls requestResult with the current
     * value, and sendDueDate, sendCreatedDate and sendAssignee deliver quick picks through
     * sendResult with the same key.
     */
    private FilterDueDateRequest dueDateFilterRequest;

    private AssigneeRequest assigneeSelectionRequest;

    private CreatedBySubject createdBySelectionRequest;

    private UserRequest userRequest;

    private OwnerSubject projectUserRequest;

    /**
     * Selectable sub types. emitDataForType seeds it, and subscribeIssueTypes writes later values
     * back as the TYPE filter.
     */
    private SelectableIssueSubTypeSubject issueSubTypeSubject;

    /**
     * Seeded with the cached spec sections by subscribeSpecSections; subscribeSpecSection saves
     * later values.
     */
    private SelranexSpecMultiSelectionSubject specSectionSubject;

    /**
     * Seeded by showPriorities; subscribePriority saves later distinct values.
     */
    private SelranexPriorityMultiSelectionSubject priorityMultiSelectionSubject;

    /**
     * Asks for a nested-list pick. subscribeTemplateOrSubType uses it with the list type's
     * hashCode as key.
     */
    private ListAttributeStream selectableListAttributeStream;

    /**
     * Its isTypesLoaded decides whether handleFilterType offers TYPE. A non-null value also gates
     * the sub-type seed in emitDataForType, and it feeds FilterGroupFactory.buildIssueFilters.
     */
    private IssueTypeRepository issueTypeRepository;

    /**
     * snapshot() gives every known sub type; showSubTypes compares its size with the number of
     * selected ones.
     */
    private IssueSubTypeRepository subTypeRepository;

    /**
     * Feature switches for quick filters, sub location, created-by and owner filters, plus the
     * stored daily-log calendar value that showCreatedDate and deleteFilters use.
     */
    private SettingsRepository featureFlags;

    /**
     * Supplies templates with signatures, which are merged with the saved TEMPLATE_NAME entities
     * to build the template options.
     */
    private final ChecklistRepository checklistRepository;

    /**
     * Passed to FilterHelper.joinTemplateTitles to build the TEMPLATE_NAME summary.
     */
    private final MileLioRepository mapper;

    /**
     * Signature selection. deleteFilters emits an empty list into it, and subscribeSignatures
     * saves later non-null values.
     */
    private final ChecklistSignatureSubject checklistSignatureSubject;

    private ValueRelay<FilterDueDateType> quickDatePublishRelay;

    private ValueRelay<FilterQuickAssigneeType> quickAssigneeBehaviorRelay;

    private FilterRequest createdDateFilterRequest;

    private final DateUtils tagStore;

    /**
     * Only stores collaborators, creates two relays and sets the issue category. No stream starts
     * until attachView.
     */
    public AbstractFilterPresenter(T statusSubject,
                                   FilterDataProvider filterService, FilterModel filterStore,
                                   ViewerState filterTracker,
                                   SelranexRepository filterCache, SessionUserSync userSession,
                                   AppContextProvider resources,
                                   AssigneeListManager assigneeRepository,
                                   FilterDueDateRequest dueDateFilterRequest,
                                   AssigneeRequest assigneeSelectionRequest,
                                   CreatedBySubject createdByRequest, UserRequest userRequest,
                                   OwnerSubject projectUserRequest,
                                   SelranexSpecMultiSelectionSubject specSectionSubject,
                                   SelranexPriorityMultiSelectionSubject priorityMultiSelectionSubject,
                                   SelectableIssueSubTypeSubject issueSubTypeSubject,
                                   ListAttributeStream selectableListAttributeStream,
                                   IssueTypeRepository filterTypeRepository,
                                   IssueSubTypeRepository issueSubTypeData,
                                   SettingsRepository featureFlags,
                                   ChecklistRepository checklistRepository,
                                   MileLioRepository templateMapper,
                                   ChecklistSignatureSubject checklistSignatureSubject,
                                   FilterRequest createdDateFilterRequest,
                                   DateUtils dateUtils) {
        this.statusSubject = statusSubject;
        this.filterService = filterService;
        this.filterStore = filterStore;
        this.filterTracker = filterTracker;
        this.filterCache = filterCache;
        this.userSession = userSession;
        this.resources = resources;
        this.assigneeRepository = assigneeRepository;
        this.dueDateFilterRequest = dueDateFilterRequest;
        this.assigneeSelectionRequest = assigneeSelectionRequest;
        this.createdBySelectionRequest = createdByRequest;
        this.userRequest = userRequest;
        this.projectUserRequest = projectUserRequest;
        this.issueSubTypeSubject = issueSubTypeSubject;
        this.specSectionSubject = specSectionSubject;
        this.priorityMultiSelectionSubject = priorityMultiSelectionSubject;
        this.selectableListAttributeStream = selectableListAttributeStream;
        this.issueTypeRepository = filterTypeRepository;
        this.subTypeRepository = issueSubTypeData;
        this.featureFlags = featureFlags;
        // This switches the issue type repository to BribeRia as a side effect of construction.
        // Any other holder of the same repository sees this category until it sets its own.
        filterTypeRepository.setIssueCategory(IssueType.BribeRia);
        this.checklistRepository = checklistRepository;
        this.mapper = templateMapper;
        this.checklistSignatureSubject = checklistSignatureSubject;
        this.quickDatePublishRelay = ValueRelay.create();
        this.quickAssigneeBehaviorRelay = ValueRelay.create();
        this.createdDateFilterRequest = createdDateFilterRequest;
        this.tagStore = dateUtils;
    }

    /**
     * Keeps the SUB_TYPE summary in step with the list type. ofType passes only FilterListType
     * values, so a null list type is dropped, and distinctUntilChanged skips a repeat of the same
     * type. switchMap drops the previous list type's fetch once a new one arrives.
     */
    protected void subscribeFilterTypesView() {
        attachSubscription(filterStore.getListTypeObservable()
                .ofType(FilterListType.class)
                .distinctUntilChanged()
                .switchMap(this::subscribeSubTypesOf)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showSubTypes));
    }

    /**
     * Tags the SUB_TYPE entities with their list type so showSubTypes receives both.
     */
    private rx.Observable<Pair<FilterListType, List<FilterDataEntity>>> subscribeSubTypesOf(FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, FilterType.SUB_TYPE, filterStore.getQuery())
                .map(entities -> pairSubTypes(filterListType, entities));
    }

    private static Pair<FilterListType, List<FilterDataEntity>> pairSubTypes(FilterListType type,
                                                                            List<FilterDataEntity> entities) {
        return new Pair<>(type, entities);
    }

    /**
     * Shows nothing when every known sub type is selected. With a snapshot of 5 sub types and 5
     * matching entities the value is null. Three of five, no match at all, or a missing snapshot
     * gives the joined titles instead. A null list or a detached view leaves the summary as it is.
     */
    private void showSubTypes(Pair<FilterListType, List<FilterDataEntity>> listPair) {
        List<FilterDataEntity> entities = listPair.second;
        if (entities != null && isViewAttached()) {
            List<IssueSubTypeEntity> subTypeEntities =
                    FilterHelper.findSubTypeEntities(subTypeRepository, entities);
            String selectedSubTypes;

            if (AppUtils2.isEmptyCollection(subTypeEntities)
                    || subTypeRepository.snapshot() == null
                    || subTypeRepository.snapshot().size() != subTypeEntities.size()) {
                selectedSubTypes = FilterHelper.joinSelectedSubTypes(resources.getResources(), subTypeRepository, entities);
            } else {
                selectedSubTypes = null;
            }
            getMvpView().updateFilterValue(FilterType.SUB_TYPE, selectedSubTypes);
        }
    }

    /**
     * Steps back one level: from an open filter (FILTER_SELECTED) to the filter list, and from any
     * other state to closed. It always returns true, so the back press counts as handled.
     */
    public boolean onBackPressed() {
        if (filterStore.getState() == FilterModel.FilterState.FILTER_SELECTED) {
            filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        } else {
            filterStore.setState(FilterModel.FilterState.FILTER_NOT_OPENED);
        }
        return true;
    }

    /**
     * Ignored when no view is attached. The type is stored before the state changes, because
     * handleFilterType reacts to the state and showFilterForType then reads getFilterType.
     */
    @Override
    public void onFilterSelected(FilterType filterType) {
        if (isViewAttached()) {
            filterStore.setFilterType(filterType);
            filterStore.setState(FilterModel.FilterState.FILTER_SELECTED);
        }
    }

    /**
     * local_initFilterState runs first so the query is in the store before any stream reads it.
     * The due-date, created-date and assignee display streams are started once for each filter
     * type they cover, and each tracks its own saved value.
     */
    @Override
    public void attachView(FilterView view) {
        super.attachView(view);
        local_initFilterState();

        subscribeDueDateView(FilterType.DUE_DATE);
        subscribeDueDateView(FilterType.SCHEDULE_DATE);

        subscribeCreatedDate(FilterType.CREATED_ON_DATE);
        subscribeCreatedDate(FilterType.CREATED_ON_DATE_WITH_CALENDAR);
        subscribeCreatedDate(FilterType.UPDATED_ON_DATE);

        subscribeAssigneeStream(FilterType.ASSIGNEE);
        subscribeAssigneeStream(FilterType.USER_ASSIGNEE);

        subscribeStatus();

        subscribeSubTypes();

        subscribeSpecSections();

        subscribePriorityView();

        subscribeTemplateFilters();

        subscribeSignaturesView();

        subscribeAssigneeForView();

        subscribeAssigneeView();

        subscribeUserAndFilter();

        subscribeFilterListTypes();

        subscribeFilterTypesView();

        subscribeFilterCount();
    }

    /**
     * Unlike the other list-type streams, this one has no distinctUntilChanged, so every list-type
     * emission, a repeat included, recounts the active filters.
     */
    private void subscribeFilterCount() {
        attachSubscription(filterStore.getListTypeObservable()
                .ofType(FilterListType.class)
                .switchMap(this::loadAllFilters)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateFilterCount));
    }

    /**
     * Fetches every saved filter of the list type, not the entities of a single filter type.
     */
    private rx.Observable<Pair<FilterListType, List<FilterDataEntity>>> loadAllFilters(FilterListType type) {
        return filterService.fetchFilters(type, filterStore.getQuery())
                .map(entities -> pairListTypeFilters(type, entities));
    }

    private static Pair<FilterListType, List<FilterDataEntity>> pairListTypeFilters(FilterListType type,
                                                                                    List<FilterDataEntity> entities) {
        return new Pair<>(type, entities);
    }

    /**
     * Enables Apply only when FilterHelper counts at least one active filter for the list type;
     * zero active filters disables it.
     */
    private void updateFilterCount(Pair<FilterListType, List<FilterDataEntity>> entry) {
        FilterListType type = entry.first;
        List<FilterDataEntity> values = entry.second;
        int selectedCount = FilterHelper.countActiveFilters(resources.getResources(), type, values, featureFlags, subTypeRepository);
        getMvpView().setApplyEnabled(selectedCount > 0);
    }

    /**
     * The STATUS counterpart of subscribeFilterTypesView. It feeds the status summary and, for
     * field issues, the quick status button.
     */
    private void subscribeFilterListTypes() {
        attachSubscription(filterStore.getListTypeObservable()
                .ofType(FilterListType.class)
                .distinctUntilChanged()
                .switchMap(this::pairStatuses)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showStatuses));
    }

    private rx.Observable<Pair<FilterListType, List<FilterDataEntity>>> pairStatuses(FilterListType filterListType) {
        return filterService
                .fetchFilterEntities(filterListType, FilterType.STATUS, filterStore.getQuery())
                .map(itemList -> pairStatusFilters(filterListType, itemList));
    }

    private static Pair<FilterListType, List<FilterDataEntity>> pairStatusFilters(FilterListType type,
                                                                                  List<FilterDataEntity> entities) {
        return new Pair<>(type, entities);
    }

    /**
     * For example, when a list type's getTotalStatuses is 7, seven found statuses give a null
     * summary while four give the joined titles. A null list or a detached view changes nothing.
     */
    private void showStatuses(Pair<FilterListType, List<FilterDataEntity>> listPair) {
        FilterListType filterListType = listPair.first;
        List<FilterDataEntity> entities = listPair.second;
        if (entities != null && isViewAttached()) {
            Set statusItems = FilterHelper.findStatuses(entities);
            String selectedStatuses;
            // If we have selected all statuses then we do not need to show
            // any statuses, so make the selected status empty.
            if (AppUtils2.isEmptyCollection(statusItems)
                    || filterListType.getTotalStatuses() != statusItems.size()) {
                selectedStatuses = FilterHelper.joinStatusItemTitles(resources.getResources(), entities);
            } else {
                selectedStatuses = null;
            }
            getMvpView().updateFilterValue(FilterType.STATUS, selectedStatuses);

            // Only FIELD_ISSUE with quick filters on gets the quick status button, derived from
            // the saved entities by statusButtonFor.
            if (filterListType == FilterListType.FIELD_ISSUE && featureFlags.isQuickFiltersEnabled()) {
                getMvpView().updateFilterState(filterListType,
                        FilterType.STATUS,
                        statusButtonFor(entities),
                        null, null,
                        null, hasCompanyName());
            }
        }
    }

    /**
     * Blocks the calling thread until the user stream emits, then reports whether the user's
     * company has a name. Every updateFilterState call in this class passes this result.
     */
    private boolean hasCompanyName() {
        return userSession.getCurrentUser().toBlocking().first().company().name() != null;
    }

    /**
     * Return the Status button based on selected filter count
     */
    private FilterQuickStatusType.StatusButton statusButtonFor(List<FilterDataEntity> entities) {
        int count = entities.size();
        FilterQuickStatusType.StatusButton currentQuickStatus = FilterQuickStatusType
                .StatusButton.NOT_APPLICABLE;

        // Keyed by value, so the membership checks below compare values. A repeated value keeps
        // only its last entity, while count still counts list entries.
        Map<String, FilterDataEntity> filterDataEntityMap = new HashMap<>();
        for (FilterDataEntity filterDataEntity : entities) {
            filterDataEntityMap.put(filterDataEntity.value(), filterDataEntity);
        }

        // Only four sizes map to a button. Size 0 is ANY. Size 1 is OPEN when that value is
        // OPEN's. Size 2 is IN_REVIEW when both READY_TO_INSPECT and WORK_COMPLETE are present.
        // Size 7 is UNRESOLVED when neither VOID nor CLOSED is among them. Any other size, for
        // example 3, or a failed check stays NOT_APPLICABLE.
        switch (count) {
            case 0: {
                currentQuickStatus = FilterQuickStatusType.StatusButton.ANY;
            }
            break;
            case 1: {
                FilterDataEntity filterDataEntity =
                        FilterQuickStatusType.findByType(FilterQuickStatusType.OPEN);
                if (filterDataEntityMap.containsKey(filterDataEntity.value())) {
                    currentQuickStatus = FilterQuickStatusType.StatusButton.OPEN;
                }
            }
            break;
            case 2:
                FilterDataEntity firstFilterDataEntity =
                        FilterQuickStatusType.findByType(FilterQuickStatusType.READY_TO_INSPECT);
                if (filterDataEntityMap.containsKey(firstFilterDataEntity.value())) {
                    FilterDataEntity secondFilterDataEntity =
                            FilterQuickStatusType.findByType(FilterQuickStatusType.WORK_COMPLETE);
                    if (filterDataEntityMap.containsKey(secondFilterDataEntity.value())) {
                        currentQuickStatus = FilterQuickStatusType.StatusButton.IN_REVIEW;
                    }
                }
                break;
            case 7:
                FilterDataEntity firstFilterDataEntityForClosed =
                        FilterQuickStatusType.findByType(FilterQuickStatusType.VOID);
                if (!filterDataEntityMap.containsKey(firstFilterDataEntityForClosed.value())) {
                    FilterDataEntity secondFilterDataEntity =
                            FilterQuickStatusType.findByType(FilterQuickStatusType.CLOSED);
                    if (!filterDataEntityMap.containsKey(secondFilterDataEntity.value())) {
                        currentQuickStatus = FilterQuickStatusType.StatusButton.UNRESOLVED;
                    }
                }
                break;
            default:
                break;
        }
        return currentQuickStatus;
    }

    /**
     * Shows the saved OWNER by its display title, or null when nothing is saved or the id is not
     * found.
     */
    private void subscribeAssigneeView() {
        attachSubscription(local_loadOwnerUsers().compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showOwner));
    }

    private void showOwner(AssigneeEntity assignee) {
        if (isViewAttached()) {
            getMvpView()
                    .updateFilterValue(FilterType.OWNER,
                            assignee != null ? assignee.getDisplayTitle(null) : null);
        }
    }

    /**
     * Each list-type emission refetches the OWNER entities and uses only the first. An empty list,
     * a null value or an empty string maps to null. subscribeOwnerFilter reuses this stream as the
     * starting value of the owner request.
     */
    private rx.Observable<AssigneeEntity> local_loadOwnerUsers() {
        return filterStore.getListTypeObservable()
                .switchMap(this::local_loadOwnerFilter)
                .map(AbstractFilterPresenter::local_primaryFilterOrNull)
                .map(this::local_resolveOwner);
    }

    private rx.Observable<List<FilterDataEntity>> local_loadOwnerFilter(FilterListType type) {
        return filterService.fetchFilterEntities(type, FilterType.OWNER, filterStore.getQuery());
    }

    private static FilterDataEntity local_primaryFilterOrNull(List<FilterDataEntity> entities) {
        return !AppUtils2.isEmptyCollection(entities) ? entities.get(0) : null;
    }

    private AssigneeEntity local_resolveOwner(FilterDataEntity entity) {
        String value = entity != null ? entity.value() : null;
        return !AppUtils2.isNullOrEmpty(value) ? assigneeRepository.findById(value) : null;
    }

    /**
     * Casts to UserEntity, so the saved owner must be a user or null. The request is keyed by this
     * presenter's hashCode.
     */
    private rx.Observable<AssigneeEntity> local_requestProjectUser(AssigneeEntity assignee) {
        return projectUserRequest.requestResult(hashCode(),
                (UserEntity) assignee);
    }

    /**
     * Pairs the picked owner with each list-type emission, so every emitted list type gets the
     * same owner written.
     */
    private rx.Observable<Pair<FilterListType, AssigneeEntity>> local_ownerResult(AssigneeEntity assignee) {
        return filterStore.getListTypeObservable()
                .map(type -> pairOwnerWithListType(assignee, type));
    }

    private static Pair<FilterListType, AssigneeEntity> pairOwnerWithListType(AssigneeEntity assignee,
                                                                              FilterListType type) {
        return new Pair<>(type, assignee);
    }

    /**
     * A picked owner is saved as the OWNER filter under its oxygenId; no pick calls isFilterSet
     * instead. Either way the state returns to FILTER_SELECTION, which handleFilterType renders as
     * the filter list with a cleared panel.
     */
    private rx.Observable<Boolean> ownerFilterResult(Pair<FilterListType, AssigneeEntity> pair) {
        FilterListType listType = pair.first;
        AssigneeEntity owner = pair.second;
        String query = filterStore.getQuery();
        rx.Observable<Boolean> observable;
        if (owner != null) {
            observable = filterService.toggleFilterEntity(listType, FilterType.OWNER, query,
                    FilterDataFactory.createFilter(listType, FilterType.OWNER, owner.oxygenId(), query))
                    .map(AbstractFilterPresenter::ownerSaved);
        } else {
            observable = filterService.isFilterSet(listType, FilterType.OWNER, query);
        }
        return observable.map(this::markOwnerSelected);
    }

    private static Boolean ownerSaved(FilterDataEntity entity) {
        return Boolean.TRUE;
    }

    private Boolean markOwnerSelected(Boolean ignored) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        return ignored;
    }

    /**
     * The CREATED_BY summary, built the same way as the OWNER one but from the created-by
     * entities.
     */
    private void subscribeAssigneeForView() {
        attachSubscription(loadCreatedByUser().compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showCreatedBy));
    }

    private void showCreatedBy(AssigneeEntity assignee) {
        if (isViewAttached()) {
            getMvpView()
                    .updateFilterValue(FilterType.CREATED_BY,
                            assignee != null ? assignee.getDisplayTitle(null) : null);
        }
    }

    /**
     * Shared by the CREATED_BY summary and by both created-by selection streams, which use its
     * value as the preselected user.
     */
    private rx.Observable<AssigneeEntity> loadCreatedByUser() {
        return filterStore.getListTypeObservable()
                .switchMap(this::loadCreatedByFilter)
                .map(AbstractFilterPresenter::primaryFilterEntity)
                .map(this::resolveAssigneeEntity);
    }

    private rx.Observable<List<FilterDataEntity>> loadCreatedByFilter(FilterListType type) {
        return filterService.fetchFilterEntities(type, FilterType.CREATED_BY, filterStore.getQuery());
    }

    private static FilterDataEntity primaryFilterEntity(List<FilterDataEntity> entities) {
        return !AppUtils2.isEmptyCollection(entities) ? entities.get(0) : null;
    }

    private AssigneeEntity resolveAssigneeEntity(FilterDataEntity entity) {
        String value = entity != null ? entity.value() : null;
        return !AppUtils2.isNullOrEmpty(value) ? assigneeRepository.findById(value) : null;
    }

    /**
     * This request is keyed by the list type's hashCode, not the presenter's. After the selection
     * is saved, the state becomes FILTER_NOT_OPENED and the panel closes.
     */
    private void subscribeTemplateOrSubType(FilterListType filterListType, FilterType filterType) {
        // typeSubscription is shared by SUB_TYPE and TEMPLATE_NAME, so opening one cancels a
        // pending pick for the other.
        AppUtils2.unsubscribeQuietly(typeSubscription);

        rx.Observable<ListAttributeData> selectableListAttributeObservable;
        // TEMPLATE_NAME options are built from checklist templates. Any other type, such as
        // SUB_TYPE, is built by FilterGroupFactory.buildIssueFilters from issue types and sub
        // types. Both are titled and shown as nested lists.
        if (filterType == FilterType.TEMPLATE_NAME) {
            selectableListAttributeObservable = loadTemplateOptions(filterListType, filterType)
                    .map(this::templateNameOption);
        } else {
            selectableListAttributeObservable = loadFilterOptionsMapped(filterListType, filterType)
                    .map(this::subTypeOption);
        }

        // After the pick, the work runs on the IO scheduler, so the save and the state changes
        // happen off the main thread.
        attachSubscription(typeSubscription = selectableListAttributeStream
                .requestResult(filterListType.hashCode(), selectableListAttributeObservable)
                .observeOn(IoScheduler.getScheduler())
                .switchMap(selectableAttribute -> createFilterValues(filterListType, filterType, selectableAttribute))
                .subscribe(this::markFilterNotOpened));
    }

    private ListAttributeData templateNameOption(List<Category> selectables) {
        return new ListAttributeData(resources.getString(ResourceIds2.templateListTitle), selectables, false,
                ListType.NestedList);
    }

    private ListAttributeData subTypeOption(List<Category> selectables) {
        return new ListAttributeData(resources.getString(ResourceIds2.subTypeListTitle), selectables, false,
                ListType.NestedList);
    }

    /**
     * Makes one entity per picked value for this list type, filter type and query. An empty pick
     * calls isFilterSet rather than toggleFilterList. Both paths set FILTER_SELECTION before
     * markFilterNotOpened sets FILTER_NOT_OPENED, so the state passes through the list before the
     * panel closes.
     */
    private rx.Observable<Boolean> createFilterValues(FilterListType listType, FilterType type,
                                                      ListAttributeData selected) {
        List<FilterDataEntity> entities = new ArrayList<>();

        // The raw cast treats each picked element as a String. A non-string element would throw
        // ClassCastException inside this loop.
        for (String entity : (List<String>) (List) selected.getList()) {
            entities.add(FilterDataEntity
                    .create(listType.getValue(), type.getValue(),
                            entity, filterStore.getQuery()));
        }

        rx.Observable<Boolean> updateObservable;
        if (entities.size() == 0) {
            updateObservable = filterService.isFilterSet(listType, type, filterStore.getQuery());
        } else {
            updateObservable = filterService
                    .toggleFilterList(listType, type, filterStore.getQuery(), entities)
                    .map(AbstractFilterPresenter::subTypeSaved);
        }

        return updateObservable.map(this::markFilterSelected);
    }

    private static Boolean subTypeSaved(List entities) {
        return Boolean.TRUE;
    }

    private Boolean markFilterSelected(Boolean ignored) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        return Boolean.TRUE;
    }

    private void markFilterNotOpened(Boolean success) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_NOT_OPENED);
    }

    /**
     * Not handed to attachSubscription, so only detachView, deleteFilters or the next call
     * releases it. skip(1) drops the first value the subject delivers; only later values reach
     * statusFilterResult.
     */
    private void subscribeStatus(FilterListType filterListType) {
        AppUtils2.unsubscribeQuietly(statusListSubscription);

        statusListSubscription = statusSubject.getSubject()
                .observeOn(IoScheduler.getScheduler())
                .skip(1)
                .switchMap(categories -> statusFilterResult(filterListType, categories))
                .subscribe(this::markFilterSelectedAgain);
    }

    /**
     * A non-null list replaces the STATUS filter with the entities from
     * FilterDataFactory.statusFilters and yields true. A null list writes nothing and yields
     * false. The subscriber sets FILTER_SELECTION for either result.
     */
    private rx.Observable<Boolean> statusFilterResult(FilterListType filterListType,
                                                      List<IssueStatusItem<S>> categories) {
        if (categories != null) {
            String query = filterStore.getQuery();
            return filterService.toggleFilterList(filterListType, FilterType.STATUS, query,
                    FilterDataFactory.statusFilters(filterListType, query, categories))
                    .map(AbstractFilterPresenter::statusSaved);
        }
        return rx.Observable.just(Boolean.FALSE);
    }

    private static Boolean statusSaved(List entities) {
        return Boolean.TRUE;
    }

    private void markFilterSelectedAgain(Boolean success) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    /**
     * Subscribe specification sections so that we can select/unselect from here.
     */
    private void subscribeSpecSections() {
        // Each cached list is pushed into specSectionSubject before it reaches the view, so the
        // subject already holds the saved sections when subscribeSpecSection starts.
        attachSubscription(filterCache.getSpecSections()
                .map(this::emitSpecSections)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showSpecSections));
    }

    private List<SelranexSpecEntity> emitSpecSections(List<SelranexSpecEntity> specItems) {
        specSectionSubject.emit(specItems);
        return specItems;
    }

    /**
     * Example: no sections gives null, one section gives its own title, and three give the
     * specSectionCount string formatted with 3.
     */
    private void showSpecSections(List<SelranexSpecEntity> selectedSpecs) {
        if (isViewAttached()) {
            String selectedItem = null;
            if (selectedSpecs.size() == 1) {
                selectedItem = selectedSpecs.get(0)
                        .getDisplayTitle(resources.getResources());
            } else if (selectedSpecs.size() > 1) {
                selectedItem = resources.getFormattedString(ResourceIds2.specSectionCount,
                        selectedSpecs.size());
            }
            getMvpView()
                    .updateFilterValue(FilterType.SELRANEX_SPEC_SECTION, selectedItem);
        }
    }

    /**
     * Combines the saved value with the list type. distinctUntilChanged relies on Pair equality,
     * so an unchanged value and list type is not redrawn.
     */
    private void subscribeCreatedDate(FilterType type) {
        attachSubscription(rx.Observable
                .combineLatest(loadCreatedDateOptions(type), filterStore
                        .getListTypeObservable(), Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(pair -> showCreatedDate(type, pair)));
    }

    /**
     * ALL_TIME shows the generic all label instead of its own title. Only
     * CREATED_ON_DATE_WITH_CALENDAR also sends the daily-log quick state and, for SELECTDATERANGE,
     * shows the date filter with the stored calendar value.
     */
    private void showCreatedDate(FilterType type, Pair<CreatedDateFilterItem, FilterListType> pair) {
        CreatedDateFilterItem createdDateFilterValue = pair.first;
        FilterListType filterListType = pair.second;
        if (createdDateFilterValue != null && isViewAttached()) {
            String selectedItem = FilterCreatedDateType.ALL_TIME.equals(createdDateFilterValue.getEntity()) ?
                    resources.getString(ResourceIds2.allFilterValue) :
                    createdDateFilterValue.getDisplayTitle(null);
            getMvpView().updateFilterValue(type, selectedItem);
            if (type.equals(FilterType.CREATED_ON_DATE_WITH_CALENDAR)) {
                if (filterListType == FilterListType.DAILY_LOGS && featureFlags.isQuickFiltersEnabled()) {
                    getMvpView().updateFilterState(filterListType,
                            FilterType.CREATED_ON_DATE_WITH_CALENDAR,
                            null, null, createdDateFilterValue,
                            null, hasCompanyName());
                }
                if (FilterCreatedDateType.SELECTDATERANGE.equals(createdDateFilterValue.getEntity())) {
                    getMvpView().showDateFilter(null, featureFlags.getDailyLogCalendarFilterValue());
                }
            }
        }
    }

    private rx.Observable<CreatedDateFilterItem> loadCreatedDateOptions(FilterType type) {
        return filterStore.getListTypeObservable()
                .switchMap(filterListType -> loadCreatedDateFilter(type, filterListType))
                .map(this::toCreatedDateValue);
    }

    private rx.Observable<FilterDataEntity> loadCreatedDateFilter(FilterType type, FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, type, filterStore.getQuery())
                .map(entities -> createdDateFilterOrDefault(filterListType, type, entities));
    }

    /**
     * When nothing is saved, an ALL_TIME entity is built in memory so the stream still emits a
     * value. That entity is not written to the store.
     */
    private FilterDataEntity createdDateFilterOrDefault(FilterListType filterListType, FilterType type, List<FilterDataEntity> selected) {
        return !AppUtils2.isEmptyCollection(selected) ? selected.get(0) : FilterDataEntity.create(
                filterListType.getValue(), type.getValue(), FilterCreatedDateType.ALL_TIME.id(),
                filterStore.getQuery());
    }

    /**
     * Maps the stored id back to its enum with findByString, then pairs the enum with its
     * localized title.
     */
    private CreatedDateFilterItem toCreatedDateValue(FilterDataEntity entity) {
        FilterCreatedDateType type = FilterCreatedDateType.findByString(entity.value());
        return new CreatedDateFilterItem(type, resources.getString(type.value()));
    }

    /**
     * The due-date counterpart of subscribeCreatedDate, started in attachView for both DUE_DATE
     * and SCHEDULE_DATE.
     */
    private void subscribeDueDateView(FilterType type) {
        attachSubscription(rx.Observable
                .combineLatest(loadDueDateOptions(type), filterStore
                        .getListTypeObservable(), Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(pair -> showDueDate(type, pair)));
    }

    private rx.Observable<FilterDueDateItem> loadDueDateOptions(FilterType type) {
        return filterStore.getListTypeObservable()
                .switchMap(filterListType -> loadDueDateFilter(type, filterListType))
                .map(this::toDueDateValue);
    }

    private rx.Observable<FilterDataEntity> loadDueDateFilter(FilterType type, FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, type, filterStore.getQuery())
                .map(entities -> dueDateFilterOrDefault(filterListType, type, entities));
    }

    /**
     * Falls back to ALL_TIME when nothing is saved. showDueDate, however, compares against the
     * list type's own default due-date type, so the all label appears only when the value equals
     * that default.
     */
    private FilterDataEntity dueDateFilterOrDefault(FilterListType filterListType, FilterType type, List<FilterDataEntity> selected) {
        return !AppUtils2.isEmptyCollection(selected) ? selected.get(0) : FilterDataEntity.create(
                filterListType.getValue(), type.getValue(), FilterDueDateType.ALL_TIME.id(),
                filterStore.getQuery());
    }

    private FilterDueDateItem toDueDateValue(FilterDataEntity entity) {
        FilterDueDateType type = FilterDueDateType.findByString(entity.value());
        return new FilterDueDateItem(type, resources.getString(type.value()));
    }

    /**
     * For the three checklist list types with quick filters on, the value is also sent as the
     * quick due-date state.
     */
    private void showDueDate(FilterType type, Pair<FilterDueDateItem, FilterListType> pair) {
        FilterDueDateItem dueDateFilterValue = pair.first;
        FilterListType filterListType = pair.second;
        if (dueDateFilterValue != null && isViewAttached()) {
            String selectedItem = filterListType.getDefaultFilterDueDateType().equals(dueDateFilterValue.getEntity()) ?
                    resources.getString(ResourceIds2.allFilterValue) :
                    dueDateFilterValue.getDisplayTitle(null);
            getMvpView().updateFilterValue(type, selectedItem);

            if (filterListType == FilterListType.CHECKLIST || filterListType ==
                    FilterListType.DOWNLOADED_CHECKLIST ||
                    filterListType == FilterListType.AVAILABLE_CHECKLIST) {
                if (featureFlags.isQuickFiltersEnabled()) {
                    getMvpView().updateFilterState(filterListType, type,
                            null,
                            dueDateFilterValue, null, null, hasCompanyName());
                }
            }
        }
    }

    /**
     * The saved owner seeds projectUserRequest. Each answer waits 100 ms, is paired with the list
     * type and then saved by ownerFilterResult. The resulting booleans are discarded; the state
     * change is the only effect.
     */
    private void subscribeOwnerFilter() {
        AppUtils2.unsubscribeQuietly(ownerSubscription);
        ownerSubscription = local_loadOwnerUsers()
                .switchMap(this::local_requestProjectUser)
                .delay(100L, TimeUnit.MILLISECONDS)
                .switchMap(this::local_ownerResult)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(this::ownerFilterResult)
                .subscribe();
    }

    /**
     * Serves both ASSIGNEE and USER_ASSIGNEE, and the chosen type is captured for the write. The
     * saved assignee seeds assigneeSelectionRequest. Each answer waits 100 ms and is paired with
     * the list type and the current user before createdByFilter saves it.
     */
    private void subscribeAssignee(FilterType currentFilterType) {
        AppUtils2.unsubscribeQuietly(assigneeSubscription);

        assigneeSubscription = loadAssigneeOptions(currentFilterType)
                .switchMap(this::local_requestAssigneeRequest)
                .delay(100L, TimeUnit.MILLISECONDS)
                .switchMap(this::local_createdByStream)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(triple -> createdByFilter(currentFilterType, triple))
                .subscribe();
    }

    /**
     * For each list type, the current user's first value is added so that quickAssigneeType can
     * compare the pick against it.
     */
    private rx.Observable<Triple<FilterListType, AssigneeEntity, UserEntity>> local_createdByStream(AssigneeEntity assignee) {
        return filterStore.getListTypeObservable()
                .switchMap(filterListType -> local_pairWithUser(assignee, filterListType));
    }

    private rx.Observable<Triple<FilterListType, AssigneeEntity, UserEntity>> local_pairWithUser(AssigneeEntity assignee,
                                                                                               FilterListType filterListType) {
        return userSession.getCurrentUser()
                .first()
                .map(userEntity -> newAssigneeEntry(filterListType, assignee, userEntity));
    }

    private static Triple<FilterListType, AssigneeEntity, UserEntity> newAssigneeEntry(FilterListType type, AssigneeEntity entity, UserEntity user) {
        return new Triple<>(type, entity, user);
    }

    /**
     * Keyed by hashCode(), which matches the key sendAssignee uses for quick picks.
     */
    private rx.Observable<AssigneeEntity> local_requestAssigneeRequest(AssigneeEntity assigneeEntity) {
        return assigneeSelectionRequest.requestResult(hashCode(), assigneeEntity);
    }

    /**
     * Subscribe selranex priority so that we can do filtering of selranex.
     */
    private void subscribePriorityView() {
        // Priority filters are read with a null query, and selranexPriorityResult also writes
        // them with null. The selection is therefore the same for every query.
        attachSubscription(
                filterStore.getListTypeObservable()
                        .switchMap(this::loadPriorityFilter)
                        .map(FilterHelper::findSelranexPriorities)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::showPriorities));
    }

    /**
     * Pushes the saved priorities into the subject before updating the view, so the subject holds
     * them even when no view is attached.
     */
    private void showPriorities(List selectedPriorities) {
        priorityMultiSelectionSubject.emit(selectedPriorities);
        if (isViewAttached()) {
            getMvpView()
                    .updateFilterValue(FilterType.SELRANEX_PRIORITY,
                            FilterHelper.joinPriorityTitles(resources.getResources(),
                                    selectedPriorities));
        }
    }

    private rx.Observable<List<FilterDataEntity>> loadPriorityFilter(FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, FilterType.SELRANEX_PRIORITY, null);
    }

    /**
     * Nulls are filtered out before skip(1), so the first non-null list is the one dropped.
     * distinctUntilChanged then skips a list equal to the previous one. Each save sets
     * FILTER_SELECTION. Signatures are written with a null query, matching the read in
     * loadSignaturesFilter.
     */
    private void subscribeSignatures(FilterListType filterListType) {
        AppUtils2.unsubscribeQuietly(signaturesSubscription);

        attachSubscription(signaturesSubscription = checklistSignatureSubject.getSubject()
                .filter(AbstractFilterPresenter::isNotNull)
                .skip(1)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoTransformer())
                .switchMap(signatures -> signaturesFilter(filterListType, (List<ChecklistSignatureItem>) (List) signatures))
                .subscribe(this::markSelection));
    }

    private void markSelection(Object item) {
        filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    private rx.Observable signaturesFilter(FilterListType filterListType,
                                           List<ChecklistSignatureItem> signatures) {
        rx.Observable observable;

        // An empty selection clears the signature filter.
        if (signatures.isEmpty()) {
            observable = filterService.isFilterSet(filterListType, FilterType.SIGNATURES,
                    null);
        } else {
            observable = filterService.
                    toggleFilterList(filterListType, FilterType.SIGNATURES,
                            null, toSignatureFilters(signatures, filterListType));
        }

        return observable;
    }

    /**
     * Builds one entity per item, valued by the signature status id as a string and with a null
     * query. A status id of 3, for example, becomes the value "3".
     */
    private List<FilterDataEntity> toSignatureFilters(List<ChecklistSignatureItem> signatures, FilterListType type) {
        List<FilterDataEntity> dataEntities = new ArrayList<>();

        for (ChecklistSignatureItem signature : signatures) {
            ChecklistSignatureStatus status = signature.getEntity();
            dataEntities.add(FilterDataEntity
                    .create(type.getValue(), FilterType.SIGNATURES.getValue(),
                            String.valueOf(status.getId()), null));
        }

        return dataEntities;
    }

    private static Boolean isNotNull(List aList) {
        return aList != null;
    }

    private void subscribeSignaturesView() {
        attachSubscription(filterStore.getListTypeObservable()
                .switchMap(this::loadSignaturesFilter)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showSignatures));
    }

    private rx.Observable<List<FilterDataEntity>> loadSignaturesFilter(FilterListType type) {
        return filterService.fetchFilterEntities(type, FilterType.SIGNATURES, null);
    }

    /**
     * An empty list clears the summary to null; nothing is drawn while the view is detached.
     */
    private void showSignatures(List<FilterDataEntity> selectedSignatures) {
        if (isViewAttached() && selectedSignatures.size() > 0) {
            getMvpView()
                    .updateFilterValue(FilterType.SIGNATURES,
                            FilterHelper.joinSignatureTitles(selectedSignatures,
                                    resources.getResources()));
        } else if (isViewAttached()) {
            getMvpView().updateFilterValue(FilterType.SIGNATURES, null);
        }
    }

    /**
     * Re-renders the panel whenever the state or the list type changes. Pair equality skips
     * identical repeats.
     */
    private void subscribeUserAndFilter() {
        attachSubscription(rx.Observable
                .combineLatest(filterStore.getStateObservable(),
                        filterStore.getListTypeObservable(),
                        Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleFilterType));
    }

    /**
     * Returns early on a null state, a null list type or a detached view. The visible filters come
     * from a copy of the list type's filter list, so the removals below never change the list
     * type's own list.
     */
    private void handleFilterType(Pair<FilterModel.FilterState, FilterListType> pair) {
        FilterModel.FilterState state = pair.first;
        FilterListType filterListType = pair.second;

        if (state == null || filterListType == null || !isViewAttached()) {
            return;
        }
        List<FilterType> filterList = new ArrayList<>(filterListType.getFilterList());
        // TYPE is offered only once issue types are loaded. With no repository, it stays in the
        // list.
        if (filterList.contains(FilterType.TYPE)) {
            if (issueTypeRepository != null && !issueTypeRepository.isTypesLoaded()) {
                filterList.remove(FilterType.TYPE);
            }
        }
        // LOCATION and SUB_LOCATION are exclusive: the flag keeps one and drops the other.
        if (featureFlags.isFilterBySubLocationEnabled()) {
            filterList.remove(FilterType.LOCATION);
        } else {
            filterList.remove(FilterType.SUB_LOCATION);
        }
        // For field issues, CREATED_BY and OWNER each depend on their own feature flag; other list
        // types keep them whenever their filter list has them.
        if (filterListType == FilterListType.FIELD_ISSUE && !featureFlags.isIssuesCreatedByFilterEnabled()) {
            filterList.remove(FilterType.CREATED_BY);
        }

        if (filterListType == FilterListType.FIELD_ISSUE && !featureFlags.isIssuesOwnerFilterEnabled()) {
            filterList.remove(FilterType.OWNER);
        }

        getMvpView().setFilterTypes(filterList);

        // FILTER_SELECTED opens the chosen filter, and FILTER_SELECTION shows the list with a
        // cleared panel. Other states, such as FILTER_NOT_OPENED, only log a warning after the
        // filter list has been set.
        switch (state) {
            case FILTER_SELECTED:
                showFilterForType(filterListType);
                break;

            case FILTER_SELECTION:
                getMvpView().clearFilterPanel();
                break;

            default:
                Logger.warn("Filter list type %s not exist", filterListType.toString());
                break;
        }
    }

    /**
     * Each case starts its selection stream before its panel is shown. STATUS and TYPE start
     * nothing here, because their write-back streams already run from the seeding in attachView.
     * An unknown type only logs.
     */
    protected void showFilterForType(FilterListType filterListType) {
        FilterType filterType = filterStore.getFilterType();
        switch (filterType) {
            case STATUS:
                getMvpView().showFilterList(filterListType);
                break;

            case ASSIGNEE:
            case USER_ASSIGNEE:
                subscribeAssignee(filterType);
                getMvpView().showAssigneeFilter(filterType);
                break;

            case TYPE:
                getMvpView().showExtraFilter();
                break;

            case SUB_TYPE:
                subscribeTemplateOrSubType(filterListType, filterType);
                getMvpView().showStringResourceFilter(ResourceIds2.subTypeFilterTitle);
                break;

            case TEMPLATE_NAME:
                subscribeTemplateOrSubType(filterListType, filterType);
                getMvpView().showStringResourceFilter(ResourceIds2.templateFilterTitle);
                break;

            case DUE_DATE:
            case SCHEDULE_DATE:
                subscribeDueDate(filterType);
                getMvpView().showNumberFilter(filterType.getTitle());
                break;

            case CREATED_ON_DATE_WITH_CALENDAR:
            case CREATED_ON_DATE:
            case UPDATED_ON_DATE:
                subscribeCreatedOnDate(filterType);
                getMvpView().showCalendarFilter(filterType.getTitle(), filterType);
                break;

            case SELRANEX_SPEC_SECTION:
                subscribeSpecSection();
                getMvpView().showCustomFilter();
                break;

            case SELRANEX_PRIORITY:
                subscribePriority();
                getMvpView().showDefaultFilter();
                break;

            case SIGNATURES:
                subscribeSignatures(filterListType);
                getMvpView().showUserFilter();
                break;

            // MARKUP gets the search panel with the current query and saves through
            // subscribeMarkupCreatedBy. Other list types get the creator panel and the stream that
            // also sends the quick-assignee state.
            case CREATED_BY:
                if (filterListType == FilterListType.MARKUP) {
                    subscribeMarkupCreatedBy();
                    getMvpView().showSearchFilter(filterStore.getQuery());
                } else {
                    subscribeCreatedBy();
                    getMvpView().showCreatorFilter(filterType);
                }
                break;

            case OWNER:
                subscribeOwnerFilter();
                getMvpView().showOwnerFilter(filterType);
                break;

            default:
                Logger.warn("Filter type %s not exist", filterType.toString());
                break;
        }
    }

    /**
     * Casts to UserEntity, so the created-by value must be a user or null.
     */
    private rx.Observable<UserEntity> local_requestUserEntity(AssigneeEntity assignee) {
        return userRequest.requestResult(hashCode(),
                (UserEntity) assignee);
    }

    private rx.Observable<Pair<FilterListType, UserEntity>> userWithListType(UserEntity creator) {
        return filterStore.getListTypeObservable()
                .map(filterListType -> pairUserWithListType(creator, filterListType));
    }

    private static Pair<FilterListType, UserEntity> pairUserWithListType(UserEntity user, FilterListType type) {
        return new Pair<>(type, user);
    }

    private Boolean markSelectedKeep(Boolean ignored) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        return ignored;
    }

    /**
     * first() takes the saved statuses of the first list type only. emitStatuses then seeds the
     * subject and starts the write-back stream for that list type. Calling this again, as
     * deleteFilters does, reseeds from the store.
     */
    private void subscribeStatus() {
        AppUtils2.unsubscribeQuietly(statusSubscription);
        statusSubscription = filterStore.getListTypeObservable()
                .switchMap(this::loadStatusFilter)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::emitStatuses);
    }

    private rx.Observable<Pair<FilterListType, List<FilterDataEntity>>> loadStatusFilter(FilterListType type) {
        return filterService.fetchFilterEntities(type, FilterType.STATUS, filterStore.getQuery())
                .map(entities -> pairStatusItems(type, entities));
    }

    private static Pair<FilterListType, List<FilterDataEntity>> pairStatusItems(FilterListType type,
                                                                                List<FilterDataEntity> entities) {
        return new Pair<>(type, entities);
    }

    /**
     * Converts the entities to status items and seeds the subject before the write-back stream for
     * this list type subscribes.
     */
    private void emitStatuses(Pair<FilterListType, List<FilterDataEntity>> listPair) {
        FilterListType filterListType = listPair.first;
        List<FilterDataEntity> entities = listPair.second;
        statusSubject.emit(FilterHelper.findStatusItems(resources.getResources(), entities));
        subscribeStatus(filterListType);
    }

    /**
     * The same one-shot seeding, for sub types. It takes the first list type only; emitDataForType
     * then seeds issueSubTypeSubject and starts subscribeIssueTypes.
     */
    protected void subscribeSubTypes() {
        AppUtils2.unsubscribeQuietly(subTypeSubscription);

        subTypeSubscription = filterStore.getListTypeObservable()
                .switchMap(this::loadSubTypeOptions)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::emitDataForType);
    }

    private rx.Observable<Pair<FilterListType, List<FilterDataEntity>>> loadSubTypeOptions(FilterListType type) {
        return filterService.fetchFilterEntities(type, FilterType.SUB_TYPE, filterStore.getQuery())
                .map(subTypes -> pairTypeListItems(type, subTypes));
    }

    private static Pair<FilterListType, List<FilterDataEntity>> pairTypeListItems(FilterListType type, List<FilterDataEntity> subTypes) {
        return new Pair<>(type, subTypes);
    }

    /**
     * The subject is seeded only when issueTypeRepository is non-null, but the write-back stream
     * starts either way.
     */
    private void emitDataForType(Pair<FilterListType, List<FilterDataEntity>> listPair) {
        FilterListType filterListType = listPair.first;
        List<FilterDataEntity> entities = listPair.second;

        if (issueTypeRepository != null) {
            issueSubTypeSubject.emit(FilterHelper
                    .toSelectableSubTypes(resources.getResources(), subTypeRepository, entities));
        }
        subscribeIssueTypes(filterListType);
    }

    /**
     * skip(1) drops the first value the subject delivers. Later values are saved as TYPE filters,
     * and each result sets FILTER_SELECTION.
     */
    private void subscribeIssueTypes(FilterListType filterListType) {
        AppUtils2.unsubscribeQuietly(subTypeListSubscription);

        subTypeListSubscription = issueSubTypeSubject.getSubject()
                .compose(AppUtils2.getIoTransformer())
                .skip(1)
                .switchMap(selected -> typeFilterResult(filterListType, selected))
                .subscribe(this::markTypeSelected);
    }

    /**
     * Three outcomes: null writes nothing and yields true; an empty list calls isFilterSet; a
     * non-empty list replaces the TYPE filter with FilterDataFactory.typeFilters.
     */
    private rx.Observable<Boolean> typeFilterResult(FilterListType filterListType, List selected) {
        if (selected != null) {
            String query = filterStore.getQuery();
            if (selected.size() == 0) {
                return filterService.isFilterSet(filterListType, FilterType.TYPE, query);
            }
            return filterService.toggleFilterList(filterListType, FilterType.TYPE, query,
                    FilterDataFactory.typeFilters(filterListType, query, selected))
                    .map(AbstractFilterPresenter::typeSaved);
        }
        return rx.Observable.just(Boolean.TRUE);
    }

    private static Boolean typeSaved(Object entities) {
        return Boolean.TRUE;
    }

    private void markTypeSelected(Boolean success) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    /**
     * Keys the entities by value, and toMap keeps the last entity for a repeated value. The map is
     * passed with both repositories to FilterGroupFactory.buildIssueFilters.
     */
    private rx.Observable<List<Category>> mapByValue(List<FilterDataEntity> entities) {
        return rx.Observable
                .from(entities)
                .toMap(FilterDataEntity::value, AbstractFilterPresenter::identityFilterValue)
                .map(this::mapFilterValues);
    }

    private List<Category> mapFilterValues(Map<String, FilterDataEntity> stringFilterDataEntityMap) {
        return FilterGroupFactory.buildIssueFilters(resources.getResources(), stringFilterDataEntityMap,
                issueTypeRepository, subTypeRepository);
    }

    private static FilterDataEntity identityFilterValue(FilterDataEntity it) {
        return it;
    }

    /**
     * The TEMPLATE_NAME summary reads with a null query, while loadTemplateOptions reads the
     * options with the store's query.
     */
    private void subscribeTemplateFilters() {
        attachSubscription(filterStore.getListTypeObservable()
                .switchMap(this::loadTemplateFilters)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showTemplateNames));
    }

    private rx.Observable<List<FilterDataEntity>> loadTemplateFilters(FilterListType type) {
        return filterService.fetchFilterEntities(type, FilterType.TEMPLATE_NAME, null);
    }

    /**
     * A non-empty list becomes the joined template titles; otherwise the summary is set to null.
     */
    private void showTemplateNames(List<FilterDataEntity> selectedTemplates) {
        if (isViewAttached() && selectedTemplates.size() > 0) {
            getMvpView().updateFilterValue(FilterType.TEMPLATE_NAME,
                    FilterHelper.joinTemplateTitles(selectedTemplates, mapper));
        } else {
            getMvpView().updateFilterValue(FilterType.TEMPLATE_NAME, null);
        }
    }

    /**
     * Fetches the saved TEMPLATE_NAME entities, keys them by value, then merges them with the
     * checklist templates. switchMap restarts the template load whenever the saved entities
     * change.
     */
    private rx.Observable<List<Category>> loadTemplateOptions(FilterListType filterListType, FilterType filterType) {
        return filterService.fetchFilterEntities(filterListType, filterType, filterStore.getQuery())
                .switchMap(this::templateOptions);
    }

    private rx.Observable<List<Category>> templateOptions(List<FilterDataEntity> entities) {
        return rx.Observable.from(entities)
                .toMap(FilterDataEntity::value, AbstractFilterPresenter::identityTemplateValue)
                .switchMap(this::loadTemplateMap)
                .map(this::mergeTemplates);
    }

    private static FilterDataEntity identityTemplateValue(FilterDataEntity it) {
        return it;
    }

    /**
     * Templates arrive as a raw List and are carried alongside the selection map into
     * FilterGroupFactory.buildChecklistFilters.
     */
    private rx.Observable<Pair<Map<String, FilterDataEntity>, List>> loadTemplateMap(Map<String, FilterDataEntity> selectedEntities) {
        return checklistRepository.getTemplatesWithSignatures().map(templates -> pairMapList(selectedEntities, templates));
    }

    private static Pair<Map<String, FilterDataEntity>, List> pairMapList(Map<String, FilterDataEntity> filterDataEntityMap, List mileLioEntities) {
        return new Pair<>(filterDataEntityMap, mileLioEntities);
    }

    private List<Category> mergeTemplates(Pair<Map<String, FilterDataEntity>, List> pair) {
        return FilterGroupFactory.buildChecklistFilters(resources.getResources(), pair.first, pair.second);
    }

    private rx.Observable<List<Category>> loadFilterOptionsMapped(FilterListType filterListType, FilterType filterType) {
        return filterService.
                fetchFilterEntities(filterListType, filterType, filterStore.getQuery())
                .switchMap(this::mapByValue);
    }

    /**
     * The MARKUP variant of created-by. The saved creator seeds userRequest, and each answer is
     * saved through createdByFilterResult without any quick-assignee state.
     */
    private void subscribeMarkupCreatedBy() {
        AppUtils2.unsubscribeQuietly(markupSubscription);
        markupSubscription = loadCreatedByUser()
                .switchMap(this::local_requestUserEntity)
                .delay(100L, TimeUnit.MILLISECONDS)
                .switchMap(this::userWithListType)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(this::local_createdByResult)
                .subscribe();
    }

    /**
     * A null user passes a null id, which makes createdByFilterResult call isFilterSet.
     */
    private rx.Observable<Boolean> local_createdByResult(Pair<FilterListType, UserEntity> pair) {
        return createdByFilterResult(pair.first, pair.second != null ? pair.second.oxygenId() : null,
                FilterType.CREATED_BY);
    }

    private Boolean markFilterSelectedReturn(Boolean ignored) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        return ignored;
    }

    /**
     * Runs after the delete. It saves the list type's default filters, stops the status
     * write-back, and restarts the status and sub-type seeding so both subjects reflect the
     * defaults. It then clears the stored date range and calendar value, resets the view's date
     * filter and empties the signature selection.
     */
    private void deleteFilters(FilterListType filterListType) {
        filterService.saveDefaultFilters(filterListType, filterStore.getQuery());
        AppUtils2.unsubscribeQuietly(statusListSubscription);
        subscribeStatus();
        subscribeSubTypes();

        filterStore.setDateRange(null);

        featureFlags.setDailyLogCalendarFilterValue(null);

        getMvpView().showDateFilter(null, null);

        checklistSignatureSubject.emit(Collections.emptyList());

        Logger.debug("Filters deleted successfully.");
    }

    private rx.Observable<FilterListType> deleteFiltersFor(FilterListType filterListType) {
        // FilterDataProvider.isFilterEnabled is its delete of the list's filters
        // (filterDao.deleteFilter).
        return filterService.isFilterEnabled(filterListType, filterStore.getQuery())
                .map(deleted -> keepListType(filterListType, deleted));
    }

    /**
     * The delete result is dropped; only the list type is passed on to deleteFilters.
     */
    private static FilterListType keepListType(FilterListType type, Boolean deleted) {
        return type;
    }

    /**
     * first() takes only the current list type, and the held resetSubscription cancels a reset
     * that is still running.
     */
    public void resetFilters() {
        AppUtils2.unsubscribeQuietly(resetSubscription);
        resetSubscription = filterStore.getListTypeObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .switchMap(this::deleteFiltersFor)
                .subscribe(this::deleteFilters);
    }

    /**
     * Releases all fifteen held subscriptions before super.detachView().
     */
    @Override
    public void detachView() {
        AppUtils2.unsubscribeAllVarargs(statusSubscription, subTypeSubscription,
                statusListSubscription, subTypeListSubscription, resetSubscription, dueDateSubscription,
                assigneeSubscription, markupSubscription, typeSubscription, specSectionSubscription,
                prioritySubscription, signaturesSubscription, userSubscription, ownerSubscription,
                createdOnDateSubscription);

        super.detachView();
    }

    /**
     * Quick due-date pick. subscribeDueDate first blocks for the saved value and registers a
     * DUE_DATE request under hashCode(). The pick is then sent with the same key 20 ms later, on
     * the IO transformer.
     */
    void assignDueDate(FilterDueDateType quickDateType) {
        subscribeDueDate(FilterType.DUE_DATE);
        rx.Observable.just(Boolean.TRUE).delay(20L, TimeUnit.MILLISECONDS)
                .doOnCompleted(() -> sendDueDate(quickDateType))
                .compose(AppUtils2.getIoTransformer())
                .subscribe();
    }

    /**
     * Quick created-date pick, in the same order as assignDueDate but for
     * CREATED_ON_DATE_WITH_CALENDAR.
     */
    void assignCreatedDate(FilterCreatedDateType filterType) {
        subscribeCreatedOnDate(FilterType.CREATED_ON_DATE_WITH_CALENDAR);
        rx.Observable.just(Boolean.TRUE).delay(20L, TimeUnit.MILLISECONDS)
                .doOnCompleted(() -> sendCreatedDate(filterType))
                .compose(AppUtils2.getIoTransformer())
                .subscribe();
    }

    /**
     * Quick assignee pick. The ASSIGNEE stream is started first, and each current-user emission
     * then sends a pick 20 ms later with the same key.
     */
    void assignAssignee(FilterQuickAssigneeType filterType) {
        subscribeAssignee(FilterType.ASSIGNEE);
        userSession.getCurrentUser()
                .delay(20L, TimeUnit.MILLISECONDS)
                .doOnNext(user -> sendAssignee(filterType, user))
                .compose(AppUtils2.getIoTransformer())
                .subscribe();
    }

    /**
     * The button's selected items go into statusSubject, where the running stream from
     * subscribeStatus(FilterListType) saves them as the STATUS filter.
     */
    void emitSelectedItems(FilterQuickStatusType.StatusButton statuses) {
        statusSubject.emit(new ArrayList<>(statuses.getSelectedItems()));
    }

    /**
     * The item title is the enum's name(), not the localized string used in the summaries.
     */
    private void sendDueDate(FilterDueDateType quickDateType) {
        dueDateFilterRequest.sendResult(hashCode(), new FilterDueDateItem(quickDateType,
                quickDateType.name()));
    }

    private void sendCreatedDate(FilterCreatedDateType filterType) {
        createdDateFilterRequest.sendResult(hashCode(), new CreatedDateFilterItem(filterType,
                filterType.name()));
    }

    /**
     * ME sends the user itself, and MY_COMPANY blocks for the user's company from fetchCompany.
     * Any other type sends null, which createdByFilter saves through isFilterSet as no assignee.
     */
    private void sendAssignee(FilterQuickAssigneeType filterType, UserEntity user) {
        AssigneeEntity assignee = null;

        switch (filterType) {
            case ME:
                assignee = user;
                break;

            case MY_COMPANY:
                assignee = (AssigneeEntity) companyForUser(user).toBlocking().first();
                break;
            default:
                break;
        }

        assigneeSelectionRequest.sendResult(hashCode(), assignee);
    }

    private rx.Observable<CompanyEntity> companyForUser(UserEntity user) {
        return filterService.fetchCompany(user.projectId(), user.company().name());
    }

    private FilterQuickAssigneeType quickAssigneeType(AssigneeEntity assignee, UserEntity userEntity) {
        FilterQuickAssigneeType assigneeType;

        if (assignee == null) {
            assigneeType = FilterQuickAssigneeType.ANY;
        } else {
            // Example with a current user in company A: an assignee user with the same id gives
            // ME; another user whose company name is A gives MY_COMPANY; a COMPANY assignee whose
            // nameRaw is A also gives MY_COMPANY. Other user types give NOT_APPLICABLE, and a null
            // assignee gives ANY.
            switch (assignee.getUserType()) {
                case USER:
                    if (assignee.getId().equals(userEntity.getId())) {
                        assigneeType = FilterQuickAssigneeType.ME;
                    } else {
                        UserEntity user = (UserEntity) assignee;
                        if (user.company().name() != null &&
                                user.company().name().equals(userEntity.company().name())) {
                            assigneeType = FilterQuickAssigneeType.MY_COMPANY;
                        } else if (assignee.nameRaw().equals(userEntity.company().name())) {
                            // Users that match no other rule are also compared like a company.
                            assigneeType = FilterQuickAssigneeType.MY_COMPANY;
                        } else {
                            assigneeType = FilterQuickAssigneeType.NOT_APPLICABLE;
                        }
                    }
                    break;
                case COMPANY:
                    if (assignee.nameRaw().equals(userEntity.company().name())) {
                        assigneeType = FilterQuickAssigneeType.MY_COMPANY;
                    } else {
                        assigneeType = FilterQuickAssigneeType.NOT_APPLICABLE;
                    }
                    break;
                default:
                    assigneeType = FilterQuickAssigneeType.NOT_APPLICABLE;
            }
        }
        return assigneeType;
    }

    /**
     * Closes the panel through the state alone; no filter is written.
     */
    public void clearNotOpened() {
        this.filterStore.setState(FilterModel.FilterState.FILTER_NOT_OPENED);
    }

    /**
     * combineLatest waits until all three sources have emitted. The user source takes only its
     * first value, so a later user change is not seen here.
     */
    private void subscribeAssigneeStream(FilterType type) {
        attachSubscription(rx.Observable
                .combineLatest(loadAssigneeOptions(type), filterStore.getListTypeObservable(),
                        userSession.getCurrentUser().first(), ContainerUserTuple::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(tuple -> showAssignee(type, tuple)));
    }

    /**
     * The tuple is untyped, so its parts are cast in the order given to ContainerUserTuple:
     * assignee, list type, user. The quick-assignee state is sent for the checklist list types,
     * field issues and daily logs when quick filters are on.
     */
    private void showAssignee(FilterType type, ContainerUserTuple tuple) {
        AssigneeEntity assignee = (AssigneeEntity) tuple.getFirst();
        FilterListType filterListType = (FilterListType) tuple.getSecond();
        UserEntity user = (UserEntity) tuple.getThird();
        if (isViewAttached()) {
            getMvpView().updateFilterValue(type,
                    assignee != null ? assignee.getDisplayTitle(null) : null);
            if ((filterListType == FilterListType.CHECKLIST || filterListType == FilterListType.AVAILABLE_CHECKLIST
                    || filterListType == FilterListType.DOWNLOADED_CHECKLIST
                    || filterListType == FilterListType.FIELD_ISSUE
                    || filterListType == FilterListType.DAILY_LOGS) && featureFlags.isQuickFiltersEnabled()) {
                getMvpView().updateFilterState(filterListType, type,
                        null, null, null,
                        quickAssigneeType(assignee, user), hasCompanyName());
            }
        }
    }

    private rx.Observable<AssigneeEntity> loadAssigneeOptions(FilterType type) {
        return filterStore.getListTypeObservable()
                .switchMap(filterListType -> loadAssigneeOptionsFor(type, filterListType))
                .map(AbstractFilterPresenter::firstFilterEntity)
                .map(this::resolveAssignee);
    }

    private rx.Observable<List<FilterDataEntity>> loadAssigneeOptionsFor(FilterType filterType,
                                                                         FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, filterType, filterStore.getQuery());
    }

    private static FilterDataEntity firstFilterEntity(List<FilterDataEntity> entities) {
        return !AppUtils2.isEmptyCollection(entities) ? entities.get(0) : null;
    }

    private AssigneeEntity resolveAssignee(FilterDataEntity entity) {
        String value = entity != null ? entity.value() : null;
        return !AppUtils2.isNullOrEmpty(value) ? assigneeRepository.findById(value) : null;
    }

    /**
     * Writes through createdByFilterResult using the given filter type. For daily logs with quick
     * filters on, the quick state is first sent as USER_ASSIGNEE, whatever that type is.
     */
    private rx.Observable<Boolean> createdByFilter(FilterType type, Triple<FilterListType, AssigneeEntity, UserEntity> pair) {
        FilterListType filterListType = pair.first;
        AssigneeEntity assignee = pair.second;
        UserEntity user = pair.third;

        String id = assignee != null ? assignee.oxygenId() : null;

        if (filterListType == FilterListType.DAILY_LOGS && featureFlags.isQuickFiltersEnabled()) {
            getMvpView().updateFilterState(filterListType, FilterType.USER_ASSIGNEE,
                    null, null, null,
                    quickAssigneeType(assignee, user), hasCompanyName());
        }

        return createdByFilterResult(filterListType, id, type);
    }

    /**
     * A non-null id saves one entity of the given type, for example id u1 becomes
     * createFilter(listType, type, "u1", query), and yields true. A null id calls isFilterSet.
     * Both paths end in FILTER_SELECTION.
     */
    private rx.Observable<Boolean> createdByFilterResult(FilterListType filterListType,
                                                         String id,
                                                         FilterType filterType) {
        String query = filterStore.getQuery();
        rx.Observable<Boolean> observable = id != null
                ? filterService.toggleFilterEntity(filterListType, filterType,
                query,
                FilterDataFactory.createFilter(filterListType, filterType, id, query))
                .map(AbstractFilterPresenter::assigneeSaved)
                : filterService.isFilterSet(filterListType, filterType, query);

        return observable.map(this::markFilterSelectedReturn);
    }

    private static Boolean assigneeSaved(FilterDataEntity entity) {
        return Boolean.TRUE;
    }

    /**
     * Non-markup CREATED_BY. It follows the shape of subscribeAssignee, but is keyed through
     * createdBySelectionRequest and saved by createdByResult.
     */
    private void subscribeCreatedBy() {
        AppUtils2.unsubscribeQuietly(userSubscription);
        userSubscription = loadCreatedByUser()
                .switchMap(this::requestCreatedBy)
                .delay(100L, TimeUnit.MILLISECONDS)
                .switchMap(this::ownerStreamOf)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(this::createdByResult)
                .subscribe();
    }

    /**
     * The daily-log quick state is sent only when an assignee was picked. A null pick goes to
     * isFilterSet. Both paths end in FILTER_SELECTION.
     */
    private rx.Observable<Boolean> createdByResult(Triple<FilterListType, AssigneeEntity, UserEntity> pair) {
        FilterListType listType = pair.first;
        AssigneeEntity assignee = pair.second;
        UserEntity user = pair.third;
        String query = filterStore.getQuery();
        rx.Observable<Boolean> observable;
        if (assignee != null) {
            observable = filterService.toggleFilterEntity(listType, FilterType.CREATED_BY, query,
                    FilterDataFactory.createFilter(listType, FilterType.CREATED_BY, assignee.oxygenId(),
                            query))
                    .map(AbstractFilterPresenter::createdBySaved);
            if (listType == FilterListType.DAILY_LOGS && featureFlags.isQuickFiltersEnabled()) {
                getMvpView()
                        .updateFilterState(listType, FilterType.USER_ASSIGNEE,
                                null, null, null, quickAssigneeType(assignee, user), hasCompanyName());
            }
        } else {
            observable = filterService.isFilterSet(listType, FilterType.CREATED_BY, query);
        }
        return observable.map(this::markSelectedKeep);
    }

    private static Boolean createdBySaved(FilterDataEntity entity) {
        return Boolean.TRUE;
    }

    private rx.Observable<Triple<FilterListType, AssigneeEntity, UserEntity>> ownerStreamOf(AssigneeEntity assignee) {
        return filterStore.getListTypeObservable()
                .switchMap(type -> pairUserType(assignee, type));
    }

    private rx.Observable<AssigneeEntity> requestCreatedBy(AssigneeEntity assignee) {
        return createdBySelectionRequest.requestResult(hashCode(), assignee);
    }

    private rx.Observable<Triple<FilterListType, AssigneeEntity, UserEntity>> pairUserType(AssigneeEntity assignee, FilterListType type) {
        return userSession.getCurrentUser()
                .first()
                .map(user -> newCreatedByEntry(type, assignee, user));
    }

    private static Triple<FilterListType, AssigneeEntity, UserEntity> newCreatedByEntry(FilterListType listType, AssigneeEntity assignee, UserEntity user) {
        return new Triple<>(listType, assignee, user);
    }

    /**
     * Spec sections are always written for SELRANEX with a null query. After saving, the panel
     * closes.
     */
    private void subscribeSpecSection() {
        AppUtils2.unsubscribeQuietly(specSectionSubscription);
        specSectionSubscription = specSectionSubject.getSubject()
                .compose(AppUtils2.getIoTransformer())
                .skip(1)
                .switchMap(specs -> specSectionResult((List<SelranexSpecEntity>) (List) specs))
                .subscribe(this::markNotOpenedAgain);
    }

    /**
     * A null value writes nothing and yields false. Any list, even an empty one, replaces the
     * spec-section filter with FilterDataFactory.specFilters.
     */
    private rx.Observable<Boolean> specSectionResult(List<SelranexSpecEntity> specSections) {
        if (specSections != null) {
            return filterService
                    .toggleFilterList(FilterListType.SELRANEX,
                            FilterType.SELRANEX_SPEC_SECTION, null,
                            FilterDataFactory.specFilters(specSections))
                    .map(AbstractFilterPresenter::specSectionSaved);
        }
        return rx.Observable.just(Boolean.FALSE);
    }

    private static Boolean specSectionSaved(List entities) {
        return Boolean.TRUE;
    }

    private void markNotOpenedAgain(Boolean ignored) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_NOT_OPENED);
    }

    /**
     * Subscribes priority list to subject.
     */
    private void subscribePriority() {
        // distinctUntilChanged after skip(1) drops a list equal to the previous one. Saved lists
        // flow on to markPriorityNotOpened, which closes the panel; a null value reaches it as
        // null.
        AppUtils2.unsubscribeQuietly(prioritySubscription);
        prioritySubscription = priorityMultiSelectionSubject.getSubject()
                .compose(AppUtils2.getIoTransformer())
                .skip(1)
                .distinctUntilChanged()
                .switchMap(this::selranexPriorityResult)
                .subscribe(this::markPriorityNotOpened);
    }

    private rx.Observable<List> selranexPriorityResult(List priorities) {
        if (priorities != null) {
            return filterService
                    .toggleFilterList(FilterListType.SELRANEX,
                            FilterType.SELRANEX_PRIORITY, null,
                            FilterDataFactory.priorityFilters(priorities))
                    .map(saved -> returnFirst(priorities, saved));
        }
        return rx.Observable.just(null);
    }

    private static List returnFirst(List someList, Object ignored) {
        return someList;
    }

    private void markPriorityNotOpened(List priorities) {
        this.filterStore.setState(FilterModel.FilterState.FILTER_NOT_OPENED);
    }

    /**
     * Blocks the calling thread for the first saved due-date value, which seeds
     * dueDateFilterRequest under hashCode(). Each answer waits 100 ms, is paired with each
     * list-type emission and is saved through dueDateResult.
     */
    private void subscribeDueDate(FilterType type) {
        AppUtils2.unsubscribeQuietly(dueDateSubscription);

        FilterDueDateItem dueDateFilterValue =
                loadDueDateOptions(type).toBlocking().first();

        dueDateSubscription = dueDateFilterRequest.requestResult(hashCode(), dueDateFilterValue)
                .delay(100L, TimeUnit.MILLISECONDS)
                .switchMap(this::dueDateWithTypes)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(pair -> dueDateFilterResult(type, pair))
                .subscribe();
    }

    private rx.Observable<Boolean> dueDateFilterResult(FilterType type, Pair<FilterDueDateItem, FilterListType> pair) {
        return dueDateResult(pair.first, pair.second, type);
    }

    /**
     * Saves the picked enum's id() as the entity of the given type under the current query, then
     * sets FILTER_SELECTION.
     */
    private rx.Observable<Boolean> dueDateResult(FilterDueDateItem dueDateItem, FilterListType filterListType, FilterType type) {
        String query = filterStore.getQuery();
        return filterService.
                toggleFilterEntity(filterListType, type, query,
                        FilterDataFactory.createFilter(filterListType, type,
                                dueDateItem.getEntity().id(), query))
                .map(this::markDueDateSelected);
    }

    private Boolean markDueDateSelected(FilterDataEntity entity) {
        filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        return Boolean.TRUE;
    }

    /**
     * Same shape as subscribeDueDate. The starting value it blocks for is also kept and passed to
     * createdDateSelectionResult with each answer.
     */
    private void subscribeCreatedOnDate(FilterType type) {
        AppUtils2.unsubscribeQuietly(createdOnDateSubscription);
        CreatedDateFilterItem createdDateFilterItem =
                loadCreatedDateOptions(type).toBlocking().first();
        createdOnDateSubscription = createdDateFilterRequest.requestResult(hashCode(), createdDateFilterItem)
                .delay(100L, TimeUnit.MILLISECONDS)
                .switchMap(this::dateResult)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(pair -> createdDateSelectionResult(createdDateFilterItem, type, pair))
                .subscribe();
    }

    private rx.Observable<Pair<CreatedDateFilterItem, FilterListType>> dateResult(CreatedDateFilterItem filterItem) {
        return filterStore.getListTypeObservable()
                .map(filterListType -> pairDateType(filterItem, filterListType));
    }

    private rx.Observable<Pair<FilterDueDateItem, FilterListType>> dueDateWithTypes(FilterDueDateItem filterDueDateItem) {
        return filterStore.getListTypeObservable()
                .map(filterListType -> pairDueDate(filterDueDateItem, filterListType));
    }

    /**
     * A null answer yields true without writing. For daily logs with quick filters on, the quick
     * state is sent first. The SELECTDATERANGE check uses the value held when the panel opened,
     * not the answer; when it matches, the stored date range is shown before the answer is saved.
     */
    private rx.Observable<Boolean> createdDateSelectionResult(CreatedDateFilterItem createdDateFilterItem, FilterType type,
                                                              Pair<CreatedDateFilterItem, FilterListType> pair) {
        CreatedDateFilterItem selectedItem = pair.first;
        if (selectedItem != null) {
            FilterListType filterListType = pair.second;
            if (filterListType == FilterListType.DAILY_LOGS && featureFlags.isQuickFiltersEnabled()) {
                getMvpView().updateFilterState(filterListType,
                        FilterType.CREATED_ON_DATE_WITH_CALENDAR, null, null,
                        selectedItem, null, hasCompanyName());

                if (FilterCreatedDateType.SELECTDATERANGE.equals(createdDateFilterItem.getEntity())) {
                    Pair<Date, Date> dateRange = filterStore.getDateRangeObservable().toBlocking().first();
                    getMvpView().showDateFilter(dateRange, null);
                    // The stored filter is reset to all time before the new selection is saved.
                    FilterCreatedDateType allTime = FilterCreatedDateType.ALL_TIME;
                    createdDateFilterResult(new CreatedDateFilterItem(allTime, resources.getString(allTime.value())),
                            filterListType, type).toBlocking().first();
                }
            }
            return createdDateFilterResult(selectedItem, filterListType, type);
        }
        return rx.Observable.just(Boolean.TRUE);
    }

    /**
     * The created-date counterpart of dueDateResult: it saves the item's enum id and sets
     * FILTER_SELECTION.
     */
    private rx.Observable<Boolean> createdDateFilterResult(CreatedDateFilterItem createdDateItem, FilterListType filterListType, FilterType type) {
        String query = filterStore.getQuery();
        return filterService.
                toggleFilterEntity(filterListType, type, query,
                        FilterDataFactory.createFilter(filterListType, type,
                                createdDateItem.getEntity().id(), query))
                .map(this::markCreatedDateSelected);
    }

    private Boolean markCreatedDateSelected(FilterDataEntity entity) {
        filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        return Boolean.TRUE;
    }

    private static Pair<CreatedDateFilterItem, FilterListType> pairDateType(CreatedDateFilterItem item, FilterListType type) {
        return new Pair<>(item, type);
    }

    private static Pair<FilterDueDateItem, FilterListType> pairDueDate(FilterDueDateItem item, FilterListType type) {
        return new Pair<>(item, type);
    }

    /**
     * Copies the query into the store: the project id of the viewer's open file, as the viewer's
     * lists key their filters, or null outside the viewer. Every fetch and write in this presenter
     * reads it from the store.
     */
    private void local_initFilterState() {
        filterStore.setQuery(filterTracker.getFile() != null ? filterTracker.getFile().projectId() : null);
    }
}
