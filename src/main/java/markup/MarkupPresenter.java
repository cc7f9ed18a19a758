/*
 * Drives the markup list for the file open in the viewer. attachView opens streams for the
 * manifest, the selected markup, file versions, the filtered markup page, filter settings and
 * offline state, and each result is pushed to MarkupListView only while it is attached. User
 * actions such as select, discard, retry, sync and filter reset call the sync manager, sheet
 * loader or filter repository through the AppUtils2 transformer. ViewerState supplies the file and
 * current sheet and stores the selected markup, whose changes return through
 * subscribeToSelectedMarkup. The manifest is filled asynchronously and read during selection, and
 * the syncing flag drives the refresh indicator.
 */
package markup;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.filter.IndexedList;
import app.res.AppResourceIds;
import app.sheets.SheetLoader;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.NorviVo;
import app.state.ViewerState;
import app.sync.OfflineRecordRepository;
import app.sync.FilterDataProvider;
import app.sync.FilterHelper;
import app.sync.MarkupSyncManager;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.FileVersionUtils;
import app.util.SheetUtils;
import app.util.Triple;
import app.prefs.SettingsRepository;

import R.BasePresenter;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupUtil;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import errors.ErrorInfo;
import logging.AppLogger;

import rx.Observable;
import rx.Subscription;

public class MarkupPresenter extends BasePresenter<MarkupListView> {
  private final MarkupSyncManager markupRepository;
  private final OfflineRecordRepository versionRepository;
  private final ViewerState markupManager;
  private final ViewerAnalyticsTracker analyticsTracker;
  private final SheetLoader sheetDownloader;
  private final ConnectivityMonitor offlineState;
  private final SettingsRepository filterManager;
  private final AppContextProvider filterSettings;
  private final FilterDataProvider filterRepository;
  private final FilterModel navigator;
  /**
   * markupsSubscription and selectedMarkupSubscription are held here instead of being passed to
   * attachSubscription. Each is cancelled before it is re-created and again in detachView.
   */
  private Subscription markupsSubscription;
  private Subscription selectedMarkupSubscription;
  private Subscription syncSubscription;
  private Subscription retrySubscription;
  private Subscription discardSubscription;
  private Manifest manifest;
  /**
   * Kept on the presenter so that a view attached during a running sync can be shown the refresh
   * indicator by updateSyncView.
   */
  private boolean syncing = false;

  public MarkupPresenter(
      MarkupSyncManager markupRepository,
      OfflineRecordRepository versionRepository,
      ViewerState markupManager,
      ViewerAnalyticsTracker analyticsTracker,
      SheetLoader sheetDownloader,
      ConnectivityMonitor offlineState,
      SettingsRepository filterManager,
      AppContextProvider filterSettings,
      FilterDataProvider filterRepository,
      FilterModel navigator) {
    this.markupRepository = markupRepository;
    this.versionRepository = versionRepository;
    this.markupManager = markupManager;
    this.analyticsTracker = analyticsTracker;
    this.sheetDownloader = sheetDownloader;
    this.offlineState = offlineState;
    this.filterManager = filterManager;
    this.filterSettings = filterSettings;
    this.filterRepository = filterRepository;
    this.navigator = navigator;
  }

  @Override
  public void detachView() {
    super.detachView();
    // Cancels the two streams that were not handed to attachSubscription.
    AppUtils2.unsubscribeAllVarargs(
        selectedMarkupSubscription, markupsSubscription);
  }

  @Override
  public void attachView(MarkupListView view) {
    super.attachView(view);

    AppLogger.Logger.debug("attachView, registering to events");
    subscribeToManifest();
    subscribeToSelectedMarkup();

    // Restores the refresh indicator for the newly attached view from the syncing flag.
    updateSyncView();
    subscribeToFileVersions();
    subscribeToMarkups();
    subscribeToMarkupFilters();
    subscribeToFilterStatus();
    subscribeToOfflineStatus();
  }

  public boolean isSelectionAllowed() {
    // Always false, whatever the presenter state.
    return false;
  }

  public void discardMarkupUpdate(String markupId) {
    // Only the first emission is taken, and success or failure is merely logged. The subscription
    // is not kept, so detaching does not cancel it.
    markupRepository
        .clearMarkupsFor(markupId)
        .compose(AppUtils2.getIoMainTransformer())
        .first()
        .subscribe(MarkupPresenter::onMarkupUpdateSuccess, MarkupPresenter::onMarkupUpdateError);
  }

  public void clearFilter() {
    // The enabled flag is read once, but resetMarkupFilter saves the default filters whatever its
    // value.
    String projectId = markupManager.getFile().projectId();
    filterRepository
        .isFilterEnabled(FilterListType.MARKUP, projectId)
        .compose(AppUtils2.getIoMainTransformer())
        .first()
        .subscribe(p -> resetMarkupFilter(projectId, p));
  }

  public void openFilterSelection() {
    navigator.setListType(FilterListType.MARKUP);
    navigator.setState(FilterModel.FilterState.FILTER_SELECTION);
  }

  public void onMarkupSelected(@NonNull MarkupEntity entity) {
    analyticsTracker.trackMarkupOpened(entity);
    String markupId = entity.id();
    if (markupId.equals(markupManager.getSelectedMarkupId())) {
      // Markup is already selected, only the selection source changes.
      markupManager.setNorviVoSource(NorviVo.NorviVoSource.INTERNAL);
      return;
    }
    FileEntity file = markupManager.getFile();
    String fileName = file.fileName();
    MarkupAttributes attrs = entity.attrs();

    // Only a markup on a sheet of a file in a Normal folder with a non-null name goes through the
    // sheet availability check. Every other markup is selected at once.
    if (file.getParentFolderType() == FolderType.Normal
        && fileName != null
        && SheetUtils.matchesSheet(attrs, markupManager.getCurrentSheet(), fileName)) {
      SheetEntity sheetEntity =
          SheetUtils.findSheetEntity(manifest.sheets, attrs, fileName);
      // When no sheet matches, the access error is shown and the markup is not selected.
      if (sheetEntity == null) {
        if (isViewAttached()) {
          getMvpView().showAccessError();
        }
        return;
      }

      // Selection waits for the loader's Boolean answer. True selects the markup, false shows the
      // offline error, and an error goes to onOfflineCheckError.
      sheetDownloader
          .createLoadObservable(sheetEntity)
          .compose(AppUtils2.getIoMainTransformer())
          .subscribe(
              s -> onSheetAvailabilityChecked(markupId, s),
              this::onOfflineCheckError);
    } else {
      selectMarkup(markupId);
    }
  }

  public void discardMarkup(MarkupEntity entity) {
    // A markup whose id isNewMarkup accepts only gets a confirmation dialog here. Any other markup
    // is removed from the repository by its id.
    if (MarkupEntity.isNewMarkup(entity.id())) {
      if (isViewAttached()) {
        getMvpView().showDeleteDialog(entity.id());
      }
    } else {
      // Any earlier discard still running is cancelled, so at most one removal from this presenter
      // is in flight.
      AppUtils2.unsubscribeQuietly(discardSubscription);

      discardSubscription =
          markupRepository
              .removeMarkupByUrn(entity.id())
              .compose(AppUtils2.getIoMainTransformer())
              .first()
              .subscribe(MarkupPresenter::onDiscardSuccess, MarkupPresenter::onDiscardError);

      attachSubscription(discardSubscription);
    }
  }

  public void retryMarkupAction(MarkupEntity entity) {
    AppLogger.Logger.debug("Retry markup action. markupId = %s", entity.id());

    // As with discard, a newer retry cancels the previous one, and only the first emission of
    // syncMarkups is handled.
    AppUtils2.unsubscribeQuietly(retrySubscription);

    retrySubscription =
        markupRepository.syncMarkups(entity.id())
            .compose(AppUtils2.getIoMainTransformer())
            .first()
            .subscribe(MarkupPresenter::onRetrySuccess, MarkupPresenter::onRetryError);

    attachSubscription(retrySubscription);
  }

  public void syncMarkups() {

    FileEntity file = markupManager.getFile();
    AppUtils2.unsubscribeQuietly(syncSubscription);

    // The flag is set before subscribing so the indicator shows at once. Both onSyncSuccess and
    // onSyncError clear it again.
    setSyncing(true);
    syncSubscription =
        markupRepository
            .reloadMarkupVersion(file.urn(), true)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onSyncSuccess, this::onSyncError);
  }

  // ==================================   PRIVATE   ===============================================

  private void onSheetAvailabilityChecked(String markupId, Boolean available) {
    // False with a view attached shows the offline error. True selects the markup even if the view
    // has detached, since the selection lives in ViewerState. False with no view does nothing.
    if (!available && isViewAttached()) {
      getMvpView().showOfflineError();
    } else if (available) {
      selectMarkup(markupId);
    }
  }

  private void onOfflineCheckError(Throwable throwable) {
    AppLogger.Logger.error(throwable,
        "Couldn't get offline data availability, assuming data not available");
    // After a failed check the offline error is shown only when the network is reported
    // unavailable. Otherwise the markup is silently left unselected.
    if (isViewAttached() && !offlineState.isNetworkAvailable()) {
      getMvpView().showOfflineError();
    }
  }

  private static void onDiscardSuccess(Boolean success) {
    AppLogger.Logger.debug("Discard markup success.");
  }

  private static void onDiscardError(Throwable error) {
    AppLogger.Logger.error(error, "Discard markup failed.");
  }

  private static void onRetrySuccess(Boolean success) {
    AppLogger.Logger.debug("Retry markup action success.");
  }

  private static void onRetryError(Throwable error) {
    AppLogger.Logger.error(error, "Retry markup action failed.");
  }

  private void onSyncSuccess(Boolean success) {
    AppLogger.Logger.debug("markups sync completed");
    setSyncing(false);
  }

  private void onSyncError(Throwable throwable) {
    setSyncing(false);
    ErrorHandler.showErrorOnView(
        this, throwable, AppResourceIds.MARKUP_SYNC_ERROR,
        ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
  }

  private void subscribeToMarkupFilters() {
    // Emits once both sources have emitted and again whenever either changes. distinctUntilChanged
    // drops a pair equal to the previous one, so repeated identical updates do not reach the view.
    attachSubscription(
        Observable.combineLatest(
            filterManager.observeFiltersEnabled(),
            filterRepository.fetchFilters(FilterListType.MARKUP, markupManager.getFile().projectId()),
            Pair::new)
            .distinctUntilChanged()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onFilterResult));
  }

  private void onFilterResult(Pair p) {
    // Only an enabled filter state counts. For example, enabled with two active markup filters
    // shows the content, enabled with none hides it, and disabled leaves the view unchanged.
    if ((boolean) p.first && isViewAttached()) {
      List filters = (List) p.second;
      final int filterCount = FilterHelper.countActiveFilters(filterSettings.getResources(),
          FilterListType.MARKUP, filters, filterManager, null);
      getMvpView().setContentShown(filterCount > 0);
    }
  }

  private void subscribeToFilterStatus() {
    attachSubscription(
        filterManager.observeFiltersEnabled()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onFilterStatusChanged));
  }

  private void onFilterStatusChanged(Boolean filtersEnabled) {
    if (isViewAttached()) {
      // The progress indicator follows the filters-enabled flag directly.
      getMvpView().setProgressShown(filtersEnabled);
    }
  }

  private void subscribeToSelectedMarkup() {
    AppUtils2.unsubscribeQuietly(selectedMarkupSubscription);
    selectedMarkupSubscription = markupManager.getSelectedMarkup()
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::onSelectedMarkupChanged);
  }

  private void onSelectedMarkupChanged(NorviVo selectedMarkup) {
    if (isViewAttached()) {
      String markupId = selectedMarkup.getSelectedMarkupId();
      // This sentinel id clears the list selection. Any other id is selected and scrolled into
      // view.
      if (markupId.equals("$$$_NO_SELECTION")) {
        getMvpView().clearSelection();
      } else {
        getMvpView().selectMarkup(markupId);
        getMvpView().scrollToMarkup(markupId);
      }
    }
  }

  private void subscribeToOfflineStatus() {
    attachSubscription(offlineState
        .offlineStream()
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::onOfflineStatusChanged));
  }

  private void onOfflineStatusChanged(Boolean available) {
    if (isViewAttached()) {
      // The value from offlineStream is passed straight to setReadOnly.
      getMvpView().setReadOnly(available);
    }
  }

  private void subscribeToFileVersions() {
    attachSubscription(
        versionRepository
            .getFileVersions(markupManager.getFile())
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onFileVersionsLoaded));
  }

  @SuppressWarnings("unchecked")
  private void onFileVersionsLoaded(List<FileVersionEntity> versions) {
    // Versions are turned into a map keyed by an integer before the attach check. The work is done
    // even when no view is attached.
    Map<Integer, FileVersionEntity> fileVersions = FileVersionUtils.toVersionMap(versions);
    if (isViewAttached()) {
      getMvpView().setVersions(fileVersions);
    }
  }

  /**
   * Fetch Markups list from database using markupRepository.
   */
  private void subscribeToMarkups() {
    // The file is captured once at subscribe time, so every later page is shown against this file
    // even if ViewerState's file changes.
    final FileEntity entity = markupManager.getFile();
    AppUtils2.unsubscribeQuietly(markupsSubscription);
    // Nothing is shown until the filtered page, the enabled flag and the filter list have each
    // emitted at least once. After that, any of the three changing produces a new Triple.
    markupsSubscription =
        Observable.combineLatest(
            filterRepository.filterPage(
                FilterListType.MARKUP,
                markupRepository.observeMarkups(markupManager.getFile()),
                markupManager.getFile().projectId()
            ),
            filterManager.observeFiltersEnabled(),
            filterRepository.fetchFilters(FilterListType.MARKUP, markupManager.getFile().projectId()),
            Triple::new)
            .distinctUntilChanged()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(t -> onMarkupsLoaded(entity, t), MarkupPresenter::onMarkupsError);
  }

  private void onMarkupsLoaded(FileEntity file, Triple t) {
    @SuppressWarnings("unchecked") IndexedList<MarkupEntity> pager = (IndexedList<MarkupEntity>) t.first;
    List<MarkupEntity> markupList = pager.getItems();
    boolean filtersEnabled = (boolean) t.second;
    List filters = (List) t.third;
    // Filters count as active only when they are enabled and at least one markup filter is active.
    boolean hasFilters = filtersEnabled && FilterHelper.countActiveFilters(filterSettings.getResources(),
        FilterListType.MARKUP, filters, filterManager, null) > 0;
    AppLogger.Logger.debug("Got new markups from db (%d markups)", markupList.size());
    if (isViewAttached()) {
      // Sorts the pager's own list in place, before it is shown and before thumbnails load.
      Collections.sort(markupList, MarkupUtil.getMarkupsDateComparator());
      getMvpView().showMarkups(file, markupList);
      boolean hasMarkups = markupList.size() > 0;
      boolean hasResults = pager.getIndex() > 0;
      // This reduces to: no active filters, and either a zero page index or no markups. For
      // example, no filters with index 3 and 0 markups is visible, no filters with index 3 and 5
      // markups is hidden, and any active filter hides it.
      getMvpView().setListVisible((!hasResults && !hasFilters)
          || (hasResults && !hasMarkups && !hasFilters));
      loadThumbnails(markupList);
      // When filters are disabled the progress state is left as it was. Otherwise it shows only
      // for an empty list under active filters.
      if (filtersEnabled) {
        getMvpView().setProgressVisible(!hasMarkups && hasFilters);
      }
    }
  }

  private static void onMarkupsError(Throwable throwable) {
    AppLogger.Logger.error(throwable, "Failed to get markups.");
  }

  @SuppressWarnings("unused")
  private static void onMarkupUpdateSuccess(Boolean success) {
    AppLogger.Logger.debug("Discard markup update success.");
  }

  private static void onMarkupUpdateError(Throwable error) {
    AppLogger.Logger.debug("Discard markup update failed.");
  }

  @SuppressWarnings("unused")
  private void resetMarkupFilter(String projectId, Boolean enabled) {
    // The enabled flag is ignored, and default markup filters are saved for the project in every
    // case.
    filterRepository.saveDefaultFilters(FilterListType.MARKUP, projectId);
  }

  private void setSyncing(boolean syncing) {
    this.syncing = syncing;
    updateSyncView();
  }

  private void updateSyncView() {
    if (isViewAttached()) {
      if (syncing) {
        getMvpView().showRefreshing();
      } else {
        getMvpView().hideRefreshing();
      }
    }
  }

  private void selectMarkup(String markupId) {
    // Writes the selection to ViewerState with an INTERNAL source. The list then updates through
    // the getSelectedMarkup stream, not directly.
    markupManager.setSelectedNorviVo(
        new NorviVo(markupId, NorviVo.NorviVoSource.INTERNAL));
  }

  private void setManifest(Manifest manifest) {
    this.manifest = manifest;
  }

  private void subscribeToManifest() {
    attachSubscription(markupManager.getManifest()
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::setManifest));
  }

  private void loadThumbnails(List<MarkupEntity> markups) {
    // Opens one attached subscription per markup for every list emission, so each new page reloads
    // all previews.
    for (MarkupEntity markup : markups) {
      loadThumbnail(markup);
    }
  }

  private void loadThumbnail(MarkupEntity markupEntity) {
    attachSubscription(
        markupRepository
            .loadPreviewBytes(markupManager.getFile(), markupEntity)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(bytes -> showThumbnail(markupEntity, bytes),
                MarkupPresenter::onThumbnailError
            ));
  }

  private void showThumbnail(MarkupEntity markupEntity, byte[] bytes) {
    // Null bytes are only logged, and the view keeps any thumbnail it already had for that id.
    if (bytes != null) {
      if (isViewAttached()) {
        getMvpView().setThumbnail(markupEntity.id(), bytes);
      }
    } else {
      AppLogger.Logger.debug("Failed to decode thumbnail from response");
    }
  }

  private static void onThumbnailError(Throwable throwable) {
    AppLogger.Logger.error(throwable, "Failed to load a markup svg.");
  }
}
