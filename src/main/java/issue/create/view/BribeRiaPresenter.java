/*
 * Drives the BribeRia create modal by giving the create-issue base its route, initial status,
 * issue type and the stream that gates the drawer. On attach it either skips or starts a sync of
 * field issue types and root causes, depending on IssueDisplayHelper.shouldShowAction, and logs
 * once the first result arrives. Draft creation, edit-state handling, and opening and closing the
 * modal all come from CreateIssuePresenter.
 */
package issue.create.view;

import app.assignee.AppContextProvider;
import app.issues.format.IssueDisplayHelper;
import app.modal.ModalType;
import app.modal.ModalView;
import app.presenters.FieldIssuesPresenter;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

import rx.Observable;

public class BribeRiaPresenter extends CreateIssuePresenter<BribeRiaEntity> {

  /**
   * Stored here as well as in the base, because attachView passes it to
   * IssueDisplayHelper.shouldShowAction.
   */
  private final FieldIssuesPresenter projectContext;
  private final IssueSyncService issueSyncer;
  private final SettingsRepository rootCauseRepository;
  private final ProjectSelector configRepository;
  private final ConnectivityMonitor fieldTypeRepository;

  public BribeRiaPresenter(FieldIssuesPresenter projectContext,
                             AppContextProvider resourceProvider,
                             IssueEditState issueEditor,
                             IssueEditor issueRepository,
                             DrawerLockedSubject drawerState,
                             IssueSyncService issueSyncer,
                             ConnectivityMonitor fieldTypeRepository,
                             SettingsRepository rootCauseRepository,
                             FilterModel filterState,
                             ProjectSelector configRepository,
                             DocumentSourceStore navigator) {
    super(projectContext, resourceProvider, filterState, issueEditor, issueRepository, drawerState,
        navigator);
    this.issueSyncer = issueSyncer;
    this.fieldTypeRepository = fieldTypeRepository;
    this.rootCauseRepository = rootCauseRepository;
    this.configRepository = configRepository;
    this.projectContext = projectContext;
  }

  /**
   * Method-reference target for the subscription made in attachView.
   */
  private static void logSyncResult(Boolean isOk) {
    timber.log.Timber.d("Field issue types and root causes synced successfully");
  }

  @Override public void attachView(ModalView modalView) {
    // super.attachView runs first: it resets the create-screen flag and subscribes to edit and
    // filter state before the sync below starts.
    super.attachView(modalView);
    // When shouldShowAction is true, no sync is started and a single true is emitted instead;
    // otherwise syncFieldIssuesOnStart supplies the result stream.
    Observable<Boolean> identityResults =
        IssueDisplayHelper.shouldShowAction(issueEditor, projectContext) ? Observable.just(true)
            : IssueSyncService.syncFieldIssuesOnStart(rootCauseRepository, fieldTypeRepository,
                issueSyncer);
    // first() keeps one result and then completes, so the log line is written at most once per
    // attach, on the scheduler set by the AppUtils2 IO transformer.
    attachSubscription(identityResults.first()
        .compose(AppUtils2.getIoTransformer())
        .subscribe(BribeRiaPresenter::logSyncResult));
  }

  @Override
  protected Observable<Boolean> drawerLockChanges() {
    // The bribeRiaEnabled stream from configRepository feeds the base's drawer-lock handling for
    // this panel.
    return configRepository.bribeRiaEnabled();
  }

  @Override
  protected ModalType getScreenRoute() {
    return ModalType.CREATE_FIELD_ISSUE;
  }

  @Override
  protected BaseIssueStatus getInitialStatus() {
    // Drafts built by the base's createDraftIssue start with this status.
    return BribeRiaStatus.OPEN;
  }

  @Override
  protected IssueType getIssueType() {
    return IssueType.BribeRia;
  }
}
