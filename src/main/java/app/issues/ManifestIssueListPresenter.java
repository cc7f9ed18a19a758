/*
 * Issue list presenter for a file open in a viewer whose manifest lists its sheets. The base list
 * pipeline starts only after the viewer's manifest emits and is started again on each later
 * emission. Opening an issue that belongs to another sheet first scrolls to its row, loads that
 * sheet, waits for rendering to report done and only then selects the issue. The stored manifest
 * is shared with findSheetForIssue, so a manifest must have arrived before such an issue is
 * opened.
 */
package app.issues;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import R.ActivityResultSubject;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.prefs.SettingsRepository;
import app.presenters.BaseIssuePresenter;
import app.sheets.SheetLoader;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.util.AppUtils;
import app.util.SheetUtils;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import rx.Observable;
import rx.Subscription;

public abstract class ManifestIssueListPresenter<T extends BaseIssueEntity, S extends IssueListView<T>>
    extends IssueListPresenter<T, S> {

  private final SheetLoader sheetRepository;

  private Subscription manifestSubscription;
  private Subscription sheetLoadSubscription;
  public Subscription sheetAccessSubscription;
  /**
   * Stored from the viewer's manifest stream; findSheetForIssue reads its sheets.
   */
  private Manifest manifest;

  protected ManifestIssueListPresenter(IssueSyncService issueSyncService,
      BaseIssuePresenter<T> issuePresenter,
      DocumentService documentService,
      AssigneeListManager assigneeListManager,
      SettingsRepository settingsRepository,
      AppContextProvider contextProvider,
      FilterModel filterModel,
      FilterDataProvider filterPreferences,
      IssueEditState issueEditor,
      ActivityResultSubject issueEventBus, ViewerState viewerState,
      SheetLoader sheetLoader,
      IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository) {
    super(issueSyncService, issuePresenter, documentService, assigneeListManager,
        settingsRepository, contextProvider, filterModel,
        filterPreferences, issueEditor, issueEventBus, viewerState, issueTypeRepository, issueSubTypeRepository);
    this.sheetRepository = sheetLoader;
  }

  @Override
  protected String getProjectId() {
    // Requires a file to be open in the viewer.
    return viewerState.getFile().projectId();
  }

  @Override
  public void subscribeToListData() {
    // Replaces the base subscription: each manifest emission stores the manifest and re-runs the
    // base list subscription, which ends its own previous pipeline.
    AppUtils.unsubscribeQuietly(manifestSubscription);

    manifestSubscription = loadManifest().compose(AppUtils.getIoMainTransformer())
        .subscribe(this::reloadIssues);
  }

  private Observable<Boolean> loadManifest() {
    return viewerState.getManifest().map(this::storeManifest);
  }

  private Boolean storeManifest(Manifest manifest) {
    this.manifest = manifest;
    return true;
  }

  private void reloadIssues(Boolean ignored) {
    super.subscribeToListData();
  }

  @Override
  public void openIssueDetail(@NonNull T issue) {
    FileEntity file = viewerState.getFile();
    final String fileName = file.fileName();
    BaseIssueAttributes attributes = issue.attrs();
    // The sheet path is taken only for a named file in a normal folder when the issue is on a
    // different sheet from the current one; otherwise the issue is selected directly.
    if (file.getParentFolderType() == FolderType.Normal && fileName != null
        && SheetUtils.isOnDifferentSheet(attributes, viewerState.getCurrentSheet(), fileName)) {

      if (isViewAttached()) {
        // Scrolls first so the row is visible while the sheet loads.
        getMvpView().scrollToIssue(issue.id());
      }
      // Cancels any sheet load still running, so only the most recently opened issue proceeds.
      AppUtils.unsubscribeQuietly(sheetLoadSubscription);
      sheetLoadSubscription = findSheetForIssue(attributes, fileName)
          .compose(AppUtils.getIoMainTransformer())
          .subscribe(b -> openIssueForSheet(issue, b));
    } else {
      super.openIssueDetail(issue);
    }
  }

  private Observable<Boolean> findSheetForIssue(BaseIssueAttributes attributes, String fileName) {
    SheetEntity matchingSheet = SheetUtils.findSheet(
        manifest.sheets,
        attributes,
        fileName
    );
    // With no matching sheet the user is told, and the first sheet of the manifest is loaded
    // instead, which needs at least one sheet.
    if (matchingSheet == null && isViewAttached()) {
      getMvpView().showNoSheetMessage();
    }
    return sheetRepository.createLoadObservable(matchingSheet == null ? manifest.sheets.get(0) : matchingSheet);
  }

  private void openIssueForSheet(T issue, Boolean loaded) {

    // A failed load shows the offline error; a successful one waits for rendering.
    if (!loaded && isViewAttached()) {
      getMvpView().showOfflineError();
    } else if (loaded) {
      subscribeToSheetAccess(issue);
    }
  }

  private void subscribeToSheetAccess(T issue) {
    AppUtils.unsubscribeQuietly(sheetAccessSubscription);
    // Takes the first render value that is null or true, then finishes opening the issue.
    sheetAccessSubscription = viewerState.observeRenderDone()
        .filter(renderDone -> isNullOrTrue(renderDone))
        .first()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(aBoolean -> finishOpenIssue(issue, aBoolean));
  }

  private void finishOpenIssue(T issue, Boolean b) {
    // Only null or true passes the filter, so a null value stops here and only true selects the
    // issue.
    if (b != null) {
      super.openIssueDetail(issue);
    }
  }

  private static Boolean isNullOrTrue(Boolean x) {
    return x == null || x;
  }

  @Override
  public void detachView() {
    // Ends the render-wait and manifest subscriptions before the base detach ends the list
    // pipeline.
    AppUtils.unsubscribeAllVarargs(sheetAccessSubscription, manifestSubscription);
    super.detachView();
  }
}
