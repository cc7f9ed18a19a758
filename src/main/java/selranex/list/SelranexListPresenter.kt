/*
 * Presents the selranex list and keeps its view in step with project, filter and sync changes.
 * Attaching the view starts three streams: the filter-visibility preference, the selected project
 * id and the current project. Each new project id restarts the count syncs, the combined list
 * stream and the list-state stream. The combined list stream switches between filtered and
 * unfiltered data as the filter preference flips, joins it with response types and feeds both the
 * view and listState. listState then decides which of the empty, progress and list views are
 * shown.
 */
package selranex.list

import app.di7.ViewerAnalyticsTracker
import app.assignee.AppContextProvider
import app.prefs.SettingsRepository
import app.res.BoolResources
import app.state.FilterModel
import app.sync.FilterDataProvider
import app.sync.ProjectSelector
import app.sync.SelranexRepository
import app.util.applySchedulersFlowable
import app.util.applySchedulersIoRxV1
import app.util.applySchedulersObservable
import app.util.applySchedulersRxV1
import app.util.attachTo
import app.util.AppUtils.disposeQuietly
import app.util.toRxV1Observable
import app.util.toRxV2Flowable
import app.util.AppUtils2.unsubscribeQuietly
import com.evrinex.bim.docs.data.model.filter.FilterListType
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import dailylog.di.SelranexListModel
import R.BasePresenter
import R.ListMode
import base.SubmittalListState
import tuples.ContainerUserTuple
import io.reactivex.Flowable
import rx.Observable
import rx.Subscription
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Drives the selranex list view. Every subscription it opens is disposed when the view detaches.
 */
class SelranexListPresenter(private val projectDataProvider: ProjectSelector,
    private val appContextProvider: AppContextProvider,
    private val appPreferencesProvider: SettingsRepository,
    private val selranexState: SelranexListModel,
    private val selranexDataManager: SelranexRepository,
    private val filterListStateManager: FilterModel,
    private val filterListDataManager: FilterDataProvider,
    private val analyticsManager: ViewerAnalyticsTracker) : BasePresenter<SelranexListView>(),
    SelranexActionListener {

  /**
   * Updated on each distinct current project just before the view is asked to refresh, so the
   * refresh can read the new title.
   */
  var projectTitle : String = ""
    private set

  /**
   * Kept so a new project can dispose the previous list-state stream before opening another,
   * leaving one active at a time.
   */
  private var stateSubscription: Disposable? = null

  /**
   * Replaced by resubscribeCounts on each project change, which cancels the earlier sync run
   * first.
   */
  private var filterCountSubscription: Subscription? = null
  private var refreshSubscription: Subscription? = null
  private var filtersSubscription: Disposable? = null

  /**
   * Shared between the sync, list and state streams: the list stream and the sync stream write to
   * it, and subscribeListState turns its emitted states into view visibility.
   */
  private val listState: SubmittalListState = SubmittalListState()

  fun reloadCounts() {
    listState.setCountsPending(true)
    if (!listState.isCountsPending()) {
      unsubscribeQuietly(refreshSubscription)
      refreshSubscription = subscribeCounts()
    }
  }

  /**
   * Sets the filter list type and state.
   */
  fun resetFilters() {
    filterListStateManager.setListType(FilterListType.SELRANEX)
    filterListStateManager.setState(FilterModel.FilterState.FILTER_SELECTION)
  }

  /**
   * Saves the default selranex filters once the enabled check emits, whatever value it emits;
   * first() limits this to one save, and the subscription is not kept.
   */
  fun applySelranexFilter() {
    filterListDataManager
        .isFilterEnabled(FilterListType.SELRANEX, null)
        .map { filterListDataManager.saveDefaultFilters(FilterListType.SELRANEX, null) }
        .applySchedulersIoRxV1()
        .first()
        .subscribe()
  }

  /**
   * Wraps the analytics call in an Observable so it runs on the schedulers that
   * applySchedulersIoRxV1 applies, not on the caller's thread.
   */
  fun triggerAnalytics() {
    Observable.just(true).map {
      analyticsManager.subscribeSelranexUsers()
      it
    }.applySchedulersIoRxV1().subscribe()
  }

  override fun onSelranexClick(selranex: SelranexEntity) {
    // The selection is recorded in list mode before the click is reported to analytics.
    selranexState.applySelection(selranex.id, ListMode.LIST)
    analyticsManager.subscribeSelranex(selranex)
  }

  override fun attachView(mvpView: SelranexListView?) {
    // Called first so that isViewAttached is already true when the subscriptions below check it.
    super.attachView(mvpView)
    subscribeDataChanges()
    subscribeProjectChanges()
    subscribeFilterEnabled()
  }

  private fun subscribeFilterEnabled() {
    appPreferencesProvider.observeSubmittalsFiltersEnabled().applySchedulersRxV1()
        .subscribe { enabled ->
          if (isViewAttached) mvpView.setFiltersVisible(enabled)
        }
        .attachTo(this)
  }

  private fun subscribeDataChanges() {
    projectDataProvider.selectedProjectId()
        .distinctUntilChanged()
        .map {
          this.resubscribeCounts()
          this.subscribeCombinedList()
          this.subscribeListState()
        }
        .applySchedulersIoRxV1()
        .subscribe()
        .attachTo(this)
  }

  private fun subscribeProjectChanges() {
    projectDataProvider.currentProject()
        .distinctUntilChanged().applySchedulersRxV1()
        .subscribe { project ->
          projectTitle = project.title()
          if (isViewAttached) mvpView.refresh()
        }
        .attachTo(this)
  }

  private fun subscribeListState() {
    disposeQuietly(stateSubscription)

    // Cleared before subscribing so that states from the previous project do not leak into the new
    // one.
    listState.reset()
    stateSubscription = listState.states().toObservable()
        .filter { isViewAttached }.applySchedulersObservable()
        .subscribe { state ->
          var isItemsFilteredOut = false
          // With items, both overlays are hidden. With filters but no items, the empty state shows
          // only when nothing was filtered out. Otherwise loading is assumed and progress is
          // shown.
          if (state.hasItems()) {
            mvpView.setEmptyStateVisible(false)
            mvpView.setProgressVisible(false)
          } else if (state.hasFilters()) {
            isItemsFilteredOut = state.hasFilteredOutItems()
            mvpView.setEmptyStateVisible(!isItemsFilteredOut)
            mvpView.setProgressVisible(false)
          } else {
            mvpView.setProgressVisible(true)
          }

          mvpView.setRecyclerViewVisible(state.hasItems())
          mvpView.setItemsFilteredOutVisible(isItemsFilteredOut)
          mvpView.setRefreshing(state.isRefreshing())
        }
        .attachTo(this)
  }

  /**
   * The repository stream is bridged to RxJava 1 for filterPage, then back to RxJava 2 so it can
   * be used with switchMap.
   */
  private fun filteredSubmittalsObservable() = filterListDataManager.filterPage(
      FilterListType.SELRANEX, selranexDataManager.getSubmittals().toRxV1Observable(), null)
      .toRxV2Flowable()

  private fun subscribeCombinedList() {
    disposeQuietly(filtersSubscription)

    // Switches the data source when the filter state changes.
    val dataSource = appPreferencesProvider.observeSubmittalsFiltersEnabled()
        .distinctUntilChanged()
        .toRxV2Flowable()
        .switchMap { enabled ->
          // If true, emit filtered results.
          if (enabled) {
            filteredSubmittalsObservable().map { result ->
              val list = result.items
              // Example: index 5 with 0 items gives ALL_ITEMS_FILTERED; index 5 with 2 items gives
              // SOME_ITEMS_FILTERED; index 3 with 3 items, or index 0 with 0 items, gives
              // FILTERS_ENABLED.
              val state = when {
                list.isEmpty() && result.index > 0 -> FilterState.ALL_ITEMS_FILTERED
                result.index != list.size -> FilterState.SOME_ITEMS_FILTERED
                else -> FilterState.FILTERS_ENABLED
              }
              Pair(list, state)
            }
          } else {
            // If false, emit all unfiltered data
            selranexDataManager.getSubmittals()
                .map { Pair(it, FilterState.FILTERS_DISABLED) }
          }
        }

    // Emits only after both sources have emitted at least once, then again whenever either of them
    // changes.
    filtersSubscription =
        Flowable.combineLatest(dataSource, selranexDataManager.getResponseTypes()) { ks,
         responses -> ContainerUserTuple(ks.first, ks.second, responses)
    }.applySchedulersFlowable()
        .subscribe { tuple ->
          val submittals = tuple.first
          val filterEnabledState = tuple.second
          val responseTypes = tuple.third

          val noSelection = !selranexState.hasActiveSelection()
          // Select the first selranex when nothing is selected yet.
          if (noSelection && submittals.isNotEmpty() &&
              appContextProvider.isEnabled(BoolResources.autoSelectFirstItem)) {
            selranexState.applySelection(submittals[0].id, ListMode.LIST)
          }
          if (isViewAttached) {
            listState.updateState(
                submittals.isNotEmpty(), filterEnabledState == FilterState.ALL_ITEMS_FILTERED)
            mvpView.showSubmittals(submittals, responseTypes)
            // The filter check mark shows whenever at least one item was hidden by the filters.
            mvpView.setFilterCheckVisible(filterEnabledState == FilterState.ALL_ITEMS_FILTERED ||
                filterEnabledState == FilterState.SOME_ITEMS_FILTERED)
          }
        }
        .attachTo(this)
  }

  private enum class FilterState {
    FILTERS_DISABLED, SOME_ITEMS_FILTERED, FILTERS_ENABLED, ALL_ITEMS_FILTERED
  }

  /**
   * zip emits only after all four syncs have emitted. The selranex sync is delayed by
   * SUBSCRIBE_DELAY_MILLISECONDS, 100 ms, before it marks the counts as loaded.
   */
  private fun subscribeCounts(): Subscription = Observable.zip(
      selranexDataManager.syncSubmittals()
      .delay(SUBSCRIBE_DELAY_MILLISECONDS, TimeUnit.MILLISECONDS)
      .map {
        // Runs on each selranex sync emission, without waiting for the other three syncs.
        listState.markCountsLoaded()
        true
      }, selranexDataManager.syncSubmittalsMetadata(),
      selranexDataManager.syncSelranexSpecs(),
      selranexDataManager.syncItemAttachments()) {
    _, _, _, _ ->
    true
  }.applySchedulersIoRxV1()
      .subscribe()
      .attachTo(this)

  private fun resubscribeCounts() {
    // Cancels the previous sync run so that two runs never update listState at the same time.
    unsubscribeQuietly(filterCountSubscription)
    listState.setCountsLoading(false)
    filterCountSubscription = subscribeCounts()
  }

  companion object {
    private const val SUBSCRIBE_DELAY_MILLISECONDS = 100L
  }
}
