package ui.briberia;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.LbsLocationList;
import R.ActivityResultSubject;
import app.issues.IssueListView;
import app.issues.ManifestIssueListPresenter;
import app.presenters.FieldIssuesPresenter;
import app.prefs.SettingsRepository;
import app.sheets.SheetLoader;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Presenter for the list of field issues.
 */
public class BribeRiaPresenter extends ManifestIssueListPresenter<BribeRiaEntity, IssueListView<BribeRiaEntity>> {

  private LbsLocationList lbsLocationList;
  private ConnectivityMonitor connectivityMonitor;

  public BribeRiaPresenter(ViewerState viewerState, IssueSyncService issueSyncService,
      FieldIssuesPresenter fieldIssuesPresenter,
      DocumentService documentService,
      AssigneeListManager assigneeListManager,
      LbsLocationList lbsLocationList,

      SettingsRepository settingsRepository,
      AppContextProvider appContextProvider,
      FilterModel filterModel,
      FilterDataProvider filterDataProvider,
      IssueEditState issueEditState,
      ActivityResultSubject activityResultSubject,
      ConnectivityMonitor connectivityMonitor,
      SheetLoader sheetLoader,
      IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository) {
    // The super constructor takes viewerState after activityResultSubject, not first.
    // lbsLocationList and connectivityMonitor are not passed up and are kept only in this class.
    super(issueSyncService, fieldIssuesPresenter, documentService, assigneeListManager,
        settingsRepository, appContextProvider, filterModel, filterDataProvider, issueEditState,
        activityResultSubject, viewerState, sheetLoader, issueTypeRepository, issueSubTypeRepository);
    this.lbsLocationList = lbsLocationList;
    this.connectivityMonitor = connectivityMonitor;
  }

  /**
   * The metadata sync is subscribed before the base subscriptions. Its outcome is only logged, so
   * a failed sync raises nothing further here.
   */
  @Override public void attachView(IssueListView<BribeRiaEntity> view) {
    // 1. sync the field issue metadata.
    attachSubscription(IssueSyncService.syncAttachmentsOnStart(settingsRepository, connectivityMonitor, issueSyncService)
        .subscribe(BribeRiaPresenter::logMetadataSynced, BribeRiaPresenter::logMetadataSyncError));
    // 2. call super
    super.attachView(view);
  }

  /**
   * The Boolean is ignored, so any emitted value is logged as a success, false included.
   */
  private static void logMetadataSynced(Boolean success) {
    timber.log.Timber.d("Field issue metadata synced successfully");
  }

  private static void logMetadataSyncError(Throwable error) {
    timber.log.Timber.e(error, "Field issue metadata synced failed");
  }

  @Override
  protected void displayIssues(List<BribeRiaEntity> items) {
    // Sorts in place by BribeRiaEntity's natural order, so items must be mutable and its
    // elements comparable.
    Collections.sort(items);
  }

  @Override
  protected Observable<Boolean> fetchIssues(boolean sync) {
    // Syncs only the file the viewer holds and always passes false as the last argument.
    return issueSyncService.syncFileIssues(IssueType.BribeRia, viewerState.getFile(), false);
  }

  @Override
  protected FilterListType getFilterType() {
    return FilterListType.FIELD_ISSUE;
  }

  @Override
  protected Observable<List<BribeRiaEntity>> getIssuesObservable() {
    return issueSyncService.loadFileFieldIssues(viewerState.getFile());
  }

  @Override
  protected Observable<Boolean> getReloadTrigger() {
    // The list reloads as lbsLocationList's locations load.
    return lbsLocationList.observeLoaded();
  }
}
