/*
 * Drives an issue list view from RxJava streams. On attach it subscribes to sync, list, selection,
 * connectivity, filter-count and event-bus streams and starts a non-forced fetch. The list stream
 * combines the filtered issue page, the saved filters and the search query, narrows the result by
 * search, then joins assignee loading, edit state, the filters-enabled flag and a reload signal
 * before pushing issues and the empty, progress and loading states to the view. The loaded,
 * search, filter and issue flags are shared between the list handler and the fetch callbacks, so
 * each view state depends on which of them ran last. Subclasses supply the issue source, project
 * id, filter type, display and fetch.
 */
package app.issues;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import R.ActivityResultSubject;
import R.BasePresenter;
import R.ListMode;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.filter.IndexedList;
import app.prefs.SettingsRepository;
import app.presenters.BaseIssuePresenter;
import app.state.FilterModel;
import app.state.ViewerMode;
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.FilterHelper;
import app.sync.IssueEditState;
import app.sync.BaseIssuePresenter.EditState;
import app.sync.IssueSyncService;
import tuples.ContainerUserTuple;
import app.util.AppUtils;
import app.util.SearchFilters;
import app.util.Triple;
import app.util.Tuple5;

import rx.subjects.BehaviorSubject;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;

public abstract class IssueListPresenter<T extends BaseIssueEntity, S extends IssueListView<T>>
    extends BasePresenter<S> {

  protected final IssueSyncService issueSyncService;
  protected final BaseIssuePresenter<T> issuePresenter;
  protected final DocumentService documentService;
  protected final AssigneeListManager assigneeListManager;
  protected final SettingsRepository settingsRepository;
  protected final AppContextProvider contextProvider;
  protected final FilterModel filterModel;
  protected final FilterDataProvider filterPreferences;
  private final IssueEditState issueEditor;
  protected final ActivityResultSubject issueEventBus;
  protected final ViewerState viewerState;
  private IssueTypeRepository issueTypeRepository;
  private final IssueSubTypeRepository issueSubTypeRepository;
  private Subscription refreshSubscription;
  private Subscription dataSubscription;
  /**
   * Set when a fetch ends, whether it succeeds or fails, and cleared only by resetDataLoaded;
   * until then the list shows progress instead of the empty state.
   */
  private boolean isDataLoaded = false;
  /**
   * True when the last search pass kept at least one issue.
   */
  private boolean hasSearchResults = false;
  private boolean hasFilteredIssues = false;
  private boolean isFilterApplied = false;
  /**
   * True when the indexed list reports a positive index.
   */
  private boolean hasIssues = false;

  /**
   * Filter list from the previous search pass, kept so a change of filters can be detected.
   */
  private List<FilterDataEntity> lastFilterData;

  /**
   * Starts with an empty query so the combined list stream can emit before the user types, since
   * combineLatest waits for every source.
   */
  private BehaviorSubject<String> searchQuery = BehaviorSubject.create("");

  protected IssueListPresenter(
      IssueSyncService issueSyncService,
      BaseIssuePresenter<T> issuePresenter,
      DocumentService documentService,
      AssigneeListManager assigneeListManager,
      SettingsRepository settingsRepository,
      AppContextProvider contextProvider,
      FilterModel filterModel,
      FilterDataProvider filterPreferences,
      IssueEditState issueEditor,
      ActivityResultSubject issueEventBus,
      ViewerState viewerState,
      IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository) {

    this.issueSyncService = issueSyncService;
    this.issuePresenter = issuePresenter;
    this.documentService = documentService;
    this.assigneeListManager = assigneeListManager;
    this.settingsRepository = settingsRepository;
    this.contextProvider = contextProvider;
    this.filterModel = filterModel;
    this.filterPreferences = filterPreferences;
    this.issueEditor = issueEditor;
    this.issueEventBus = issueEventBus;
    this.viewerState = viewerState;
    this.issueTypeRepository = issueTypeRepository;
    this.issueSubTypeRepository = issueSubTypeRepository;

    // default category
    this.issueTypeRepository.setIssueCategory(IssueType.BribeRia);
  }

  /**
   * Shows the refresh indicator and forces a fetch; onDataLoaded hides it again.
   */
  public void refreshList() {
    setRefreshing(true);
    loadIssues(true);
  }

  public void loadFilterSelection() {
    FilterListType filterListType = getFilterType();
    String filterProjectId = getProjectId();

    // Waits for the first enabled-flag value before saving the default filters for this list type
    // and project.
    filterPreferences.isFilterEnabled(filterListType, filterProjectId)
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(b -> saveFilterSelection(filterListType, filterProjectId, b));
  }

  private void saveFilterSelection(FilterListType listType, String filterProjectId, Boolean b) {
    filterPreferences.saveDefaultFilters(listType, filterProjectId);
  }

  public void openFilterSelection() {
    filterModel.setListType(getFilterType());
    filterModel.setState(FilterModel.FilterState.FILTER_SELECTION);
  }

  public void openIssueDetail(@NonNull T issue) {
    issuePresenter.applySelection(issue.id(), ListMode.LIST);
  }

  public void onSearchQueryChanged(String query) {
    searchQuery.onNext(query);
  }

  @Override
  public void attachView(S mvpView) {
    // subscribeToListData runs before the initial loadIssues, so the list pipeline is listening
    // before the fetch can finish.
    super.attachView(mvpView);

    subscribeToSyncing();
    subscribeToListData();
    subscribeToFilterData();
    // Perform an initial sync of issues, but don't force an update
    loadIssues(false);
    subscribeToConnectivity();
    subscribeToCountUpdates();
    subscribeToSearchEvents();
  }

  @Override
  public void detachView() {
    super.detachView();
    // The list subscription is not held through attachSubscription, so it is ended here
    // explicitly.
    AppUtils.unsubscribeQuietly(dataSubscription);
  }

  protected void resetDataLoaded() {
    this.isDataLoaded = false;
  }

  protected void subscribeToListData() {
    // Ends any earlier pipeline first, so re-subscribing never leaves two pipelines updating the
    // view.
    AppUtils.unsubscribeQuietly(dataSubscription);
    // The inner combine is deduplicated, narrowed by search, then switchMapped, so a newer tuple
    // replaces one still waiting on the initial loading state. The outer combine emits only after
    // every one of its five sources has emitted once.
    dataSubscription = Observable
        .combineLatest(
            Observable
                .combineLatest(
                    filterPreferences
                        .filterPage(getFilterType(), getIssuesObservable(), getProjectId())
                        .distinctUntilChanged(),
                    filterPreferences.fetchFilters(getFilterType(), getProjectId()).distinctUntilChanged(),
                    searchQuery.distinctUntilChanged(),
                    ContainerUserTuple::new)
                .compose(AppUtils.getIoMainTransformer())
                .distinctUntilChanged()
                .map(this::applySearchFilter)
                .switchMap(this::loadSearchResult),
            assigneeListManager.observeLoadedState(),
            issueEditor.observeEditState(),
            settingsRepository.observeFiltersEnabled(),
            getReloadTrigger(),
            Tuple5::new)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onListDataReceived, IssueListPresenter::onListDataError);
  }

  private void onListDataReceived(@NonNull Tuple5<ContainerUserTuple<IndexedList<T>,
      List<FilterDataEntity>, List<T>>, Boolean, EditState, Boolean, Boolean> es) {
    IndexedList<T> indexedList = es.first.getFirst();
    List<FilterDataEntity> filterDataEntityList = es.first.getSecond();
    List<T> filteredIssues = es.first.getThird();

    // Based on the indexed list's index, not on the size of the searched list.
    this.hasIssues = indexedList.getIndex() > 0;

    Boolean shouldShowActivityIndictor =
        es.second;
    EditState editState = es.third;

    // A null or empty filter list counts as no filter applied, even when filters are enabled:
    // the filter page filters nothing then either.
    isFilterApplied = filterDataEntityList != null && !filterDataEntityList.isEmpty()
        && es.fourth;

    // Active filters are counted only when a filter is applied. For example, two saved filters
    // with filters enabled but none active give isFilterApplied true and hasFilteredIssues false.
    hasFilteredIssues = isFilterApplied
        && FilterHelper
        .countActiveFilters(
            contextProvider.getContext().getResources(),
            getFilterType(),
            filterDataEntityList,
            this.settingsRepository,
            issueSubTypeRepository)
        > 0;

    timber.log.Timber.d("getListData.onNext, num of issues: %d", filteredIssues.size());

    if (isViewAttached()) {
      getMvpView().setIssues(filteredIssues, shouldShowActivityIndictor);
      // The empty state needs loading finished, no search hits and no active filter; for example,
      // after loading, a search with zero hits and no active filter shows it.
      getMvpView().setEmptyState(isDataLoaded && !hasSearchResults && !hasFilteredIssues);
      // Progress shows only while nothing has loaded and the index is zero, so issues already in
      // the list hide it before the fetch ends.
      getMvpView()
          .setProgressVisible((!isDataLoaded) && (!hasIssues));

      // The loading state is updated only while a filter is applied; otherwise it keeps its last
      // value.
      if (isFilterApplied) {
        getMvpView().setLoading(
            hasFilteredIssues && !hasSearchResults && (isDataLoaded || hasIssues));
      }
    }

    // After an edit is saved, the latest edited issue is selected again in list mode.
    if (editState == EditState.EDIT_ISSUE_SAVED) {
      issuePresenter.applySelection(issueEditor.getLatestIssue().id(), ListMode.LIST);
    }
  }

  /**
   * By default the filters-enabled stream serves as this signal; subclasses may override it.
   */
  protected Observable<Boolean> getNetworkStatus() {
    return settingsRepository.observeFiltersEnabled();
  }

  private void subscribeToConnectivity() {
    attachSubscription(getNetworkStatus().compose(AppUtils.getIoMainTransformer())
        .subscribe(this::updateFilterVisibility));
  }

  private void updateFilterVisibility(Boolean b) {
    if (isViewAttached()) {
      // The indicator is shown when the flag is true and the list has a filter type.
      getMvpView().setProgressShown(b && getFilterType() != null);
    }
  }

  /**
   * Pairs the saved filters with the enabled flag and skips identical consecutive pairs.
   */
  private void subscribeToCountUpdates() {
    attachSubscription(Observable
        .combineLatest(filterPreferences.fetchFilters(getFilterType(), getProjectId()),
            settingsRepository.observeFiltersEnabled(),
            Pair::new)
        .distinctUntilChanged()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onIssueCountReceived));
  }

  private void onIssueCountReceived(Pair<List<FilterDataEntity>, Boolean> countAndFilters) {
    List<FilterDataEntity> filters = countAndFilters.first;
    //normalFiltersAvailable is used to know if normal filters are enabled
    boolean normalFiltersAvailable = filters != null && !filters.isEmpty()
        && countAndFilters.second;

    // Nothing changes when the filter list is null or empty or filters are disabled. Content is
    // shown only when at least one filter is active.
    if (normalFiltersAvailable && isViewAttached()) {
      int numFilters = FilterHelper.countActiveFilters(
          contextProvider.getContext().getResources(),
          getFilterType(),
          filters, settingsRepository, issueSubTypeRepository);

      getMvpView().setContentShown(numFilters > 0);
    }
  }

  /** Scrolls to the selected issue, or clears the selection, once the initial load allows it. */
  private void subscribeToFilterData() {
    // switchMap drops a selection still waiting on the initial load when a newer one arrives, so
    // only the latest selection reaches the view.
    attachSubscription(issuePresenter.stateStream()
        .distinctUntilChanged()
        .switchMap(this::waitForInitialLoad)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onSelectionChanged));
  }

  /**
   * Emits the selection once, when the loading state first emits; the default state emits at once.
   */
  private Observable<ViewerMode> waitForInitialLoad(ViewerMode selection) {
    return getInitialLoadingState().map(b -> selection).first();
  }

  /**
   * A selection scrolls the list to its issue; no selection clears the list view.
   */
  private void onSelectionChanged(ViewerMode selection) {
    if (isViewAttached()) {
      if (selection.isSelected()) {
        getMvpView().scrollToIssue(selection.getSelectionId());
      } else {
        getMvpView().clearList();
      }
    }
  }

  protected abstract Observable<List<T>> getIssuesObservable();

  protected abstract String getProjectId();

  protected abstract FilterListType getFilterType();

  private Observable<ContainerUserTuple<IndexedList<T>, List<FilterDataEntity>, List<T>>>
      loadSearchResult(
      ContainerUserTuple<IndexedList<T>, List<FilterDataEntity>, List<T>> d) {
    // Passes the tuple through unchanged once the loading state emits.
    return getInitialLoadingState().map(b -> d);
  }

  @NonNull
  private ContainerUserTuple<IndexedList<T>, List<FilterDataEntity>,
      List<T>> applySearchFilter(
      final ContainerUserTuple<IndexedList<T>, List<FilterDataEntity>,
          String> ipc) {
    // The copy's items are searched; the index count of the copy is what reaches hasIssues.
    IndexedList<T> indexedList = ipc.getFirst().copy();
    List<T> allIssues = indexedList.getItems();
    List<FilterDataEntity> filtersCount = ipc.getSecond();

    List<T> searchedIssues = SearchFilters
        .searchSearchables(ipc.getThird(), allIssues);

    timber.log.Timber.d("Search for %s narrowed down the list from %s to %s items",
        ipc.getThird(), allIssues.size(), searchedIssues.size());

    // Zero hits here lets the empty state show once loading is done.
    hasSearchResults = searchedIssues.size() > 0;

    displayIssues(searchedIssues);

    // The selection is checked only when the filters differ from the previous pass; on the first
    // pass lastFilterData is null, so nothing is cleared.
    if (lastFilterData != null && !lastFilterData
        .equals(
            filtersCount)) {
      clearSelectionIfMissing(searchedIssues);
    }
    lastFilterData = filtersCount;

    onListUpdated(searchedIssues);

    // The third slot now carries the searched issues in place of the query string.
    return new ContainerUserTuple<>(indexedList,
        filtersCount,
        searchedIssues);
  }

  protected abstract void displayIssues(final List<T> list);

  protected void onListUpdated(List<T> list) {
    // Empty
  }

  private void subscribeToSearchEvents() {
    // Bus events whose first value is 3 go to onIssueSaved and those with 4 go to
    // onEditIssueStarted; null events are dropped, which matters because both handlers emit null
    // back onto the bus.
    attachSubscription(issueEventBus.getSubject()
        .compose(AppUtils.getIoTransformer())
        .filter(Objects::nonNull)
        .filter(event -> event.first == 3)
        .subscribe(this::onIssueSaved));

    attachSubscription(issueEventBus.getSubject()
        .compose(AppUtils.getIoTransformer())
        .filter(Objects::nonNull)
        .filter(event -> event.first == 4)
        .subscribe(this::onEditIssueStarted));
  }

  /**
   * Clears the viewer's selected file, emits null onto the bus and flushes the pending issue
   * action.
   */
  private void onIssueSaved(Triple<Integer, ?, ?> ignored) {
    viewerState.selectFile(null);
    issueEventBus.emit(null);
    issuePresenter.flushPendingAction();
  }

  /**
   * Does the same as a save, then re-emits the edited issue and marks editing as started.
   */
  private void onEditIssueStarted(Triple<Integer, ?, ?> tripple) {
    viewerState.selectFile(null);
    issueEventBus.emit(null);
    issuePresenter.flushPendingAction();
    issueEditor.reemitIssue();
    issueEditor.setEditState(EditState.EDIT_ISSUE_STARTED);
  }

  public void loadIssues(boolean forceUpdate) {
    AppUtils.unsubscribeQuietly(refreshSubscription);
    // Any earlier fetch is cancelled first, so only the latest one reports back; success and
    // failure both end in onDataLoaded.
    refreshSubscription = fetchIssues(forceUpdate)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onSyncCompleted, this::onSyncError);

    attachSubscription(refreshSubscription);
  }

  protected abstract Observable<Boolean> fetchIssues(boolean forceUpdate);

  /** Notifies the view of data changes on each syncing update. */
  private void subscribeToSyncing() {
    attachSubscription(documentService.observeSyncing().compose(AppUtils.getIoMainTransformer())
        .subscribe(b -> onAttachmentChanged(b)));
  }

  /**
   * The syncing value itself is not used; every emission asks the view to redraw.
   */
  private void onAttachmentChanged(Boolean ignored) {
    onRefreshCompleted();
  }

  /**
   * The default emits true once, so the outer combine isn't held back; an override can emit again
   * to re-run it.
   */
  protected Observable<Boolean> getReloadTrigger() {
    return Observable.just(true);
  }

  /**
   * The default emits at once, so searches and selections pass through without waiting.
   */
  protected Observable<Boolean> getInitialLoadingState() {
    return Observable.just(true);
  }

  private void onSyncCompleted(Boolean b) {
    timber.log.Timber.d("Issues sync completed");
    onDataLoaded();
  }

  private void onSyncError(Throwable e) {
    // A failed fetch still counts as loaded, so progress is cleared and the empty state can show.
    onDataLoaded();
    timber.log.Timber.e(e);
  }

  private static void onListDataError(Throwable throwable) {
    timber.log.Timber.e(throwable, "Failed to get issues");
  }

  private void onRefreshCompleted() {
    if (isViewAttached()) {
      getMvpView().notifyDataChanged();
    }
  }

  private void onDataLoaded() {
    if (isViewAttached()) {
      // Set only while a view is attached, so a fetch that ends after detach leaves isDataLoaded
      // false.
      isDataLoaded = true;
      setRefreshing(false);
      getMvpView().setProgressVisible(false);
      // Unlike the list handler, this skips the isDataLoaded check, since the flag was just set.
      getMvpView().setEmptyState(!hasSearchResults && !hasFilteredIssues);

      if (isFilterApplied) {
        getMvpView().setLoading(hasFilteredIssues && !hasSearchResults && isDataLoaded);
      }
    }
  }

  /**
   * If an existing issue in the list is currently selected, check it is still in the list or else
   * clear the selection.
   */
  private void clearSelectionIfMissing(List<T> list) {

    String editIssueId = issuePresenter.getSelectionId();
    // There is nothing to check without a selection id or an active selection.
    if (AppUtils.isNullOrEmpty(editIssueId) || !issuePresenter.hasActiveSelection()) {
      return;
    }

    // If the issue still exists in the list, the selection remains valid
    for (T issue : list) {
      // Only the server id is compared, so an issue known only by its temporary local id doesn't
      // keep the selection.
      if (Objects.equals(issue.id(), editIssueId)) {
        return;
      }
    }

    issuePresenter.reset();
  }

  private void setRefreshing(boolean loading) {
    if (isViewAttached()) {
      getMvpView().setRefreshing(loading);
    }
  }
}
