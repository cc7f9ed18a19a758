/*
 * Loads checklist templates, lets the user pick one, and switches the screen between the picker
 * and the checklist list. attachView starts a sync of pending checklist actions that toggles a
 * loading flag. It also combines five sources into MileLioCombiner tuples: the filtered template
 * page, the filter list, that flag, the template list and the selected template. Each tuple
 * rebuilds a categorized list, and a debounced result is stored as the selected template in
 * MileLioStore. That store's stream feeds back into the combine, so selecting shows the checklist
 * list and a back press returns to the filter panel.
 */
package milelio.view;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.FilterDataProvider;
import app.sync.FilterHelper;

import app.presenters.ChecklistPresenter;

import R.RefreshPresenter;

import R.BackPressHandler;

import rx.subjects.BehaviorSubject;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatus;
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject;
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum;
import com.evrinex.bim.docs.data.model.filter.FilterListType;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di6.ListAttributeData;
import app.di6.ListAttributeStream;
import app.di6.ListType;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.Tuple10;

import app.state.FilterModel;

import app.assignee.AppContextProvider;

import app.search.SearchTextSubject;

import app.filter.IndexedList;

import app.prefs.SettingsRepository;

import app.injection.fields.Category;

import app.list.ListItem;

import errors.ErrorInfo;

import rx.Observable;
import rx.Subscription;

import app.res.ResourceIds2;

import logging.Logger;

import org.jetbrains.annotations.Nullable;

/**
 * The class Checklist template presenter.
 */
public class MileLioPresenter extends RefreshPresenter<MileLioView> implements
        BackPressHandler {
    private final ChecklistRepository checklistRepository;
    private final MileLioStore mileLioStore;
    private final ListAttributeStream listAttributeStream;
    private final AppContextProvider appContextProvider;
    private final SearchTextSubject searchSubject;
    private final FilterModel filterModel;
    protected final FilterDataProvider filterService;
    private final SettingsRepository settingsRepository;
    private final MileLioSyncStatusSubject syncStatusSubject;
    private final DateUtils dateUtils;
    private final ChecklistPresenter checklistPresenter;

    /**
     * Kept apart from attached subscriptions so it can be cancelled when a template is selected,
     * and in detachView.
     */
    private @Nullable Subscription refreshSubscription;
    /**
     * Starts true, and a BehaviorSubject replays its latest value, so the combine can emit before
     * the first sync ends. loadTemplates and getSyncObservable set it true, and
     * onTemplatesLoadedFinished sets it false.
     */
    private BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create(Boolean.TRUE);
    /**
     * Cleared at the start of each combined emission and set by buildTemplateItems, so the
     * assigned category is added at most once per build.
     */
    private boolean templatesAppended = false;
    /**
     * Last text from setSearchText, sent again after every combined emission.
     */
    private String searchText = null;

    /**
     * Instantiates a new Checklist template presenter.
     *
     * @param checklistRepositoryIn  the checklist repository in
     * @param mileLioStoreIn         the mile lio store in
     * @param listAttributeStreamIn  the list attribute stream in
     * @param appContextProviderIn   the app context provider in
     * @param searchSubjectIn        the search subject in
     * @param filterModelIn          the filter model in
     * @param filterServiceIn        the filter service in
     * @param settingsRepositoryIn   the settings repository in
     * @param syncStatusSubjectIn    the sync status subject in
     * @param dateUtilsIn            the date utils in
     * @param checklistPresenterIn   the checklist presenter in
     */
    public MileLioPresenter(final ChecklistRepository checklistRepositoryIn,
                                      final MileLioStore mileLioStoreIn,
                                      final ListAttributeStream listAttributeStreamIn,
                                      final AppContextProvider appContextProviderIn,
                                      final SearchTextSubject searchSubjectIn,
                                      final FilterModel filterModelIn,
                                      final FilterDataProvider filterServiceIn,
                                      final SettingsRepository settingsRepositoryIn,
                                      final MileLioSyncStatusSubject syncStatusSubjectIn,
                                      final DateUtils dateUtilsIn,
                                      final ChecklistPresenter checklistPresenterIn) {
        this.checklistRepository = checklistRepositoryIn;
        this.mileLioStore = mileLioStoreIn;
        this.listAttributeStream = listAttributeStreamIn;
        this.appContextProvider = appContextProviderIn;
        this.searchSubject = searchSubjectIn;
        this.filterModel = filterModelIn;
        this.filterService = filterServiceIn;
        this.settingsRepository = settingsRepositoryIn;
        this.syncStatusSubject = syncStatusSubjectIn;
        this.dateUtils = dateUtilsIn;
        this.checklistPresenter = checklistPresenterIn;
    }

    /**
     * Builds one Category per template type, in MileLioTypeEnum order, and skips types with no
     * match; the assigned category goes first. Example: filtered [A type1, B type2, C type1] and
     * active [C]. The type1 pass adds Type1[A, C] and then inserts Assigned[C] at index 0. The
     * type2 pass adds Type2[B]. The result is [Assigned[C], Type1[A, C], Type2[B]]. With no
     * filtered templates, only the assigned category appears.
     */
    private ListAttributeData buildTemplateItems(
            final List<MileLioEntity> filteredTemplates,
            final List<MileLioEntity> activeTemplates) {
        ListItem templateItem;
        final List items = new ArrayList<>();

        for (final MileLioTypeEnum type : MileLioTypeEnum.values()) {
            if (!filteredTemplates.isEmpty()) {
                final List<ListItem> templateList = new ArrayList<>();

                for (final MileLioEntity template : filteredTemplates) {
                    if (template.attrs().mileLioTypeRaw().id() != type.id()) {
                        continue;
                    }

                    templateItem = new ListItem(template.attrs().title(), template.id(), 0, false);
                    templateList.add(templateItem);
                }

                if (!AppUtils2.isEmptyCollection(templateList)) {
                    items.add(new Category(appContextProvider.getString(type.nameResId()), templateList));
                }
            }

            // The assigned templates category is added once, at the top of the list
            if (!AppUtils2.isEmptyCollection(activeTemplates) && !templatesAppended) {
                final List<ListItem> templateList = new ArrayList<>();

                for (final MileLioEntity template : activeTemplates) {
                    templateItem = new ListItem(template.attrs().title(), template.id(), 0, false);
                    templateList.add(templateItem);
                }

                items.add(0, new Category(appContextProvider.getString(ResourceIds2.filter_assigned_template_list_label), templateList));
                templatesAppended = true;
            }
        }

        return new ListAttributeData(appContextProvider.getString(ResourceIds2.checklist_templates_title_label), items, true,
                ListType.NestedList);
    }

    private void subscribeTemplates() {
        // combineLatest waits until all five sources have emitted once and then emits on any
        // change. The argument order must match the slot order MileLioCombiner casts to.
        // distinctUntilChanged drops repeated filter lists and loading flags.
        final Observable<Tuple10> o = Observable.combineLatest(
                filterService.filterPage(FilterListType.CHECKLIST_TEMPLATES,
                        checklistRepository.getTemplatesWithSignatures(), null),
                filterService.fetchFilters(FilterListType.CHECKLIST_TEMPLATES, null).distinctUntilChanged(),
                loadingSubject.distinctUntilChanged(),
                checklistRepository.getChecklistTemplates(),
                mileLioStore.observeTemplate(),
                new MileLioCombiner());

        attachSubscription(o
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onTemplatesCombined));
    }

    private void onTemplatesCombined(final Tuple10 o) {

        // Emissions that arrive while no view is attached are dropped without touching any state.
        if (isViewAttached()) {
            templatesAppended = false;

            final IndexedList indexedList = (IndexedList) o.first;
            final boolean isLoading = (Boolean) o.third;
            final List filteredChecklists = indexedList.getItems();

            final List fetchedTemplates = (List) o.fourth;
            // Assigned templates are the fetched templates that also appear in the filtered page,
            // compared by equals and kept in fetched order. Example: fetched [A, B, C] and
            // filtered [C, A] give [A, C].
            final List activeTemplates = new ArrayList<>(
                    fetchedTemplates);
            activeTemplates.retainAll(filteredChecklists);

            // Emptiness is taken before sorting. The sort works in place on the list from
            // getItems, so its elements must be Comparable. It runs after retainAll, which keeps
            // activeTemplates in fetched order.
            final boolean isEmpty = filteredChecklists.size() == 0;
            Collections.sort(filteredChecklists);

            // Counted from the filter list in the second slot, and any active filter changes how
            // the empty state is shown below.
            int numChecklistFilters =
                    FilterHelper.countActiveFilters(appContextProvider.getResources(), FilterListType
                                    .CHECKLIST_TEMPLATES,
                            (List) o.second, settingsRepository, null);
            final boolean hasFilter = numChecklistFilters > 0;

            if (!isEmpty) {
                final Observable<ListAttributeData> result = listAttributeStream.requestResult(1000,
                        Observable.just(buildTemplateItems(filteredChecklists, activeTemplates)));
                // A template tapped while the list refreshes is still waited for, not dropped.
                if (refreshSubscription == null || refreshSubscription.isUnsubscribed()) {
                    // Equal results are dropped, and debounce forwards a result only after 500 ms
                    // with no newer one, so a burst of results selects only the last.
                    refreshSubscription = result
                            .distinctUntilChanged()
                            .compose(AppUtils2.getIoMainTransformer())
                            .debounce(500, TimeUnit.MILLISECONDS)
                            .subscribe(this::onTemplateItemsLoaded);
                }

                getMvpView().showTemplatePicker();
            }

            // While loading with no active filter, only the empty label follows isEmpty. Otherwise
            // the label is hidden and the header and footer follow isEmpty. Example: loading, 0
            // filters and an empty page give setEmptyShown(true). Loaded with an empty page gives
            // setEmptyShown(false) and setEmptyVisible(true).
            if (isLoading && !hasFilter) {
                getMvpView().setEmptyShown(isEmpty);
            } else {
                getMvpView().setEmptyShown(false);
                getMvpView().setEmptyVisible(isEmpty);
            }

            if (searchText != null) {
                setSearchText(searchText);
            }

            // A selected template switches to the checklist list
            if (o.fifth == null) {
                getMvpView().showFilterPanel();
            } else {
                // Stops the debounced chain so no later result selects another template while one
                // is set.
                AppUtils2.unsubscribeQuietly(refreshSubscription);
                getMvpView().showChecklistList();
            }
        }
    }

    private void onTemplateItemsLoaded(final ListAttributeData attributeData) {
        // Takes the first list entry as a ListItem, loads its entity by id, keeps only the first
        // value and stores it through onTemplateSelected.
        final ListItem item = (ListItem) attributeData.getList().get(0);
        checklistRepository.getMileLio(item.getId()).first().compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onTemplateSelected);
    }

    @Override
    protected void trackSyncError(final long timeStamp, final Throwable throwable) {
        ErrorHandler.showErrorOnView(this, throwable, ResourceIds2.error_syncing_template_error_message,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    @Override
    protected void trackSyncSuccess(final long syncId) {
        // Do nothing.
    }

    @Override
    protected Observable<?> getSyncObservable() {
        // With a view, this flags loading and returns the pending checklist action sync. Without
        // one, it emits a single true so subscribers still get one value and loading ends.
        if (getMvpView() != null) {
            loadingSubject.onNext(true);
            return checklistRepository.syncPendingChecklistActions();
        }
        return Observable.just(true);
    }

    private void subscribeSyncStatus() {
        // Subscribes only when template sync is enabled, and pairs each latest status with the
        // latest template list.
        if (isSyncing()) {
            attachSubscription(Observable.combineLatest(syncStatusSubject.getSubject(),
                    checklistRepository.getTemplatesWithSignatures(), Pair::new)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(pair -> onSyncStatusChanged(pair)));
        }
    }

    private void onSyncStatusChanged(final Pair statusChecklistsPair) {
        final MileLioSyncStatus status = (MileLioSyncStatus) statusChecklistsPair.first;

        // Null statuses are ignored, as are a detached view and statuses for a project other than
        // the selected one.
        if (status == null) {
            return;
        }

        final String projectId = settingsRepository.getSelectedProjectIdOrNull();

        if (!isViewAttached() || !status.isSameProject(projectId)) {
            return;
        }

        if (status instanceof MileLioSyncStatus.SyncingWithData) {
            final MileLioSyncStatus.SyncingWithData syncing =
                    (MileLioSyncStatus.SyncingWithData) status;

            // A full sync replaces the first count with the size of the template list, or 0 when
            // the list is null, and keeps the total, project and partial flag. With 12 templates
            // and a total of 40, the view gets 12 and 40. Partial syncs are shown unchanged.
            if (!syncing.isPartialSync()) {
                final MileLioSyncStatus.SyncingWithData updatedStatus =
                        new MileLioSyncStatus.SyncingWithData(statusChecklistsPair.second != null ? ((List) statusChecklistsPair.second).size() : 0,
                        syncing.getTotalInstancesCount(), syncing.getProjectId(), syncing.isPartialSync());
                getMvpView().showSyncStatus(updatedStatus);
            } else {
                getMvpView().showSyncStatus(status);
            }
        } else {
            getMvpView().showSyncStatus(status);

            if (status instanceof MileLioSyncStatus.NotSyncing) {
                getMvpView().showSyncStatus(status);
            }
        }
    }

    /**
     * Storing the template makes observeTemplate emit. That reaches onTemplatesCombined through
     * the combine and switches the view to the checklist list.
     */
    private void onTemplateSelected(final MileLioEntity template) {
        Logger.d("Checklist template selected: %s", template);
        mileLioStore.setTemplate(template);
    }

    @Override
    public boolean handleBackPress(final boolean isInternal) {
        // Consumes the press only by clearing a selected template, which makes the combine show
        // the filter panel again.
        if (mileLioStore.hasTemplate()) {
            mileLioStore.setTemplate(null);
            return true;
        }

        return false;
    }

    @Override
    public void attachView(final MileLioView mvpView) {
        super.attachView(mvpView);

        subscribeSyncStatus();
        loadTemplates();
        subscribeTemplates();
        subscribeFilterCount();
    }

    @Override
    public void detachView() {
        super.detachView();
        // refreshSubscription is not an attached subscription, so it is cancelled here separately.
        AppUtils2.unsubscribeQuietly(refreshSubscription);
    }

    private void loadTemplates() {
        // Loading goes true before the sync starts and back to false on each value the sync
        // observable emits.
        loadingSubject.onNext(true);
        attachSubscription(getSyncObservable().compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onTemplatesLoadedFinished));
    }

    private void onTemplatesLoadedFinished(final Object object) {
        loadingSubject.onNext(false);
    }

    private void subscribeFilterCount() {
        // A filters subscription separate from the combine, used only for the filter indicator.
        attachSubscription(filterService.fetchFilters(FilterListType.CHECKLIST_TEMPLATES, null).distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onFilterCountChanged));
    }

    /**
     * Counts the active filters and shows the filter indicator when any are active.
     */
    private void onFilterCountChanged(final List filterAttributeList) {
        // Nothing is counted or shown while filters are disabled.
        if (!hasFilterEnabled()) {
            return;
        }
        int numChecklistFilters =
                FilterHelper.countActiveFilters(appContextProvider.getResources(), FilterListType.CHECKLIST_TEMPLATES,
                        filterAttributeList, settingsRepository, null);
        if (isViewAttached()) {
            getMvpView().setSearchVisible(numChecklistFilters > 0);

        }
    }

    /**
     * Get sync status text string.
     *
     * @param status the status
     * @return the string
     */
    public String getSyncStatusText(final MileLioSyncStatus status) {
        // Formatting is left to the status object, which is given the date utilities and the app
        // context.
        return status.getStatusStringForStatusType(dateUtils, appContextProvider.getContext());
    }

    /**
     * Apply filters.
     */
    public void applyFilters() {
        // Puts the shared filter model into filter selection for the template filter list, and is
        // called from the fragment's filter row click.
        filterModel.setListType(FilterListType.CHECKLIST_TEMPLATES);
        filterModel.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    /**
     * Clear accepted filter.
     */
    public void clearAcceptedFilter() {
        checklistPresenter.emitSubmitted(false);
    }

    /**
     * Has filter enabled boolean.
     *
     * @return the boolean
     */
    public boolean hasFilterEnabled() {
        // Blocks the calling thread until the settings stream emits its first value.
        return settingsRepository.observeFiltersEnabled().toBlocking().first();
    }

    /**
     * Is syncing boolean.
     *
     * @return the boolean
     */
    public Boolean isSyncing() {
        return settingsRepository.isChecklistTemplatesOssSyncEnabled();
    }

    /**
     * Clear search.
     */
    public void clearSearch() {
        // Emits null to search subscribers but leaves searchText as is, so onTemplatesCombined
        // sends the old text again on its next run.
        searchSubject.emit(null);
    }

    /**
     * Set search text.
     *
     * @param newText the new text
     */
    public void setSearchText(final String newText) {
        // Keeps the text for sending again after rebuilds, and emits it to search subscribers at
        // once.
        searchText = newText;
        searchSubject.emit(newText);
    }
}
