package app.checklist.ui;

import app.sync.ChecklistRepository;
import app.sync.IssueSyncService;
import app.sync.SessionUserSync;
import app.sync.ProjectSelector;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.ActionEventBus;
import app.state.ConnectivityMonitor;
import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import R.LocaleProvider;
import app.util.DateUtils;
import app.ui.edit.EditRequest;
import app.ui.popup.PhotoReviewPresenter;
import app.checklist.signature.ChecklistSignatureFlowStateManager;
import app.checklist.NavigationController;
import app.events.EventBus;
import app.presenters.FieldIssuesPresenter;
import app.presenters.ChecklistsPresenter;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

/**
 * Creates a new ChecklistDetailPresenter on each get() and asks each of the 22 providers in turn.
 */
public final class ChecklistFactory implements Q9.a_2 {
  private final Q9.a_2<ChecklistRepository> sessionProvider;

  private final Q9.a_2<IssueSyncService> signatureProvider;

  private final Q9.a_2<SessionUserSync> permissionProvider;

  private final Q9.a_2<ProjectSelector> storageProvider;

  private final Q9.a_2<FieldIssuesPresenter> bribeRiaProvider;

  private final Q9.a_2<ChecklistsPresenter> issueProvider;

  private final Q9.a_2<IssueEditState> photoProvider;

  private final Q9.a_2<ConnectivityMonitor> attachmentProvider;

  private final Q9.a_2<AppContextProvider> userProvider;

  private final Q9.a_2<AssigneeListManager> apiProvider;

  private final Q9.a_2<IssueEditor> syncProvider;

  private final Q9.a_2<DateUtils> imageProvider;

  private final Q9.a_2<PhotoSelectedSubject> subjectProvider;

  private final Q9.a_2<SettingsRepository> resolverProvider;

  private final Q9.a_2<EditRequest> itemProvider;

  private final Q9.a_2<PhotoReviewPresenter> dateProvider;

  private final Q9.a_2<LocaleProvider> checklistSignatureProvider;

  private final Q9.a_2<ChecklistSignatureFlowStateManager> localeProvider;

  private final Q9.a_2<NavigationController> preferenceProvider;

  private final Q9.a_2<EventBus> navigationProvider;

  private final Q9.a_2<ListPresenter> listProvider;

  private final Q9.a_2<ActionEventBus> eventProvider;

  public ChecklistFactory(
      Q9.a_2<ChecklistRepository> sessionProvider, Q9.a_2<IssueSyncService> signatureProvider,
      Q9.a_2<SessionUserSync> permissionProvider, Q9.a_2<ProjectSelector> storageProvider, Q9.a_2<FieldIssuesPresenter> bribeRiaProvider, Q9.a_2<ChecklistsPresenter> issueProvider, Q9.a_2<IssueEditState> photoProvider, Q9.a_2<ConnectivityMonitor> attachmentProvider, Q9.a_2<AppContextProvider> userProvider, Q9.a_2<AssigneeListManager> apiProvider,
      Q9.a_2<IssueEditor> syncProvider, Q9.a_2<DateUtils> imageProvider, Q9.a_2<PhotoSelectedSubject> subjectProvider, Q9.a_2<SettingsRepository> resolverProvider, Q9.a_2<EditRequest> itemProvider, Q9.a_2<PhotoReviewPresenter> dateProvider, Q9.a_2<LocaleProvider> checklistSignatureProvider, Q9.a_2<ChecklistSignatureFlowStateManager> localeProvider, Q9.a_2<NavigationController> preferenceProvider, Q9.a_2<EventBus> navigationProvider, Q9.a_2<ListPresenter> listProvider, Q9.a_2<ActionEventBus> eventProvider) {
    // Providers are stored without null checks, so a null provider fails only at the first get().
    this.sessionProvider = sessionProvider;
    this.signatureProvider = signatureProvider;
    this.permissionProvider = permissionProvider;
    this.storageProvider = storageProvider;
    this.bribeRiaProvider = bribeRiaProvider;
    this.issueProvider = issueProvider;
    this.photoProvider = photoProvider;
    this.attachmentProvider = attachmentProvider;
    this.userProvider = userProvider;
    this.apiProvider = apiProvider;
    this.syncProvider = syncProvider;
    this.imageProvider = imageProvider;
    this.subjectProvider = subjectProvider;
    this.resolverProvider = resolverProvider;
    this.itemProvider = itemProvider;
    this.dateProvider = dateProvider;
    this.checklistSignatureProvider = checklistSignatureProvider;
    this.localeProvider = localeProvider;
    this.preferenceProvider = preferenceProvider;
    this.navigationProvider = navigationProvider;
    this.listProvider = listProvider;
    this.eventProvider = eventProvider;
  }

  @Override 
  public ChecklistDetailPresenter get() {
    // The order follows newInstance's parameters. All 22 types differ, so swapping two arguments
    // fails to compile.
    return newInstance(
        sessionProvider.get(),
        signatureProvider.get(),
        permissionProvider.get(),
        storageProvider.get(),
        bribeRiaProvider.get(),
        issueProvider.get(),
        photoProvider.get(),
        attachmentProvider.get(),
        userProvider.get(),
        apiProvider.get(),
        syncProvider.get(),
        imageProvider.get(),
        subjectProvider.get(),
        resolverProvider.get(),
        itemProvider.get(),
        dateProvider.get(),
        checklistSignatureProvider.get(),
        localeProvider.get(),
        preferenceProvider.get(),
        navigationProvider.get(),
        listProvider.get(),
        eventProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ChecklistFactory create(
      Q9.a_2<ChecklistRepository> sessionProvider, Q9.a_2<IssueSyncService> signatureProvider,
      Q9.a_2<SessionUserSync> permissionProvider, Q9.a_2<ProjectSelector> storageProvider, Q9.a_2<FieldIssuesPresenter> bribeRiaProvider, Q9.a_2<ChecklistsPresenter> issueProvider, Q9.a_2<IssueEditState> photoProvider, Q9.a_2<ConnectivityMonitor> attachmentProvider, Q9.a_2<AppContextProvider> userProvider, Q9.a_2<AssigneeListManager> apiProvider,
      Q9.a_2<IssueEditor> syncProvider, Q9.a_2<DateUtils> imageProvider, Q9.a_2<PhotoSelectedSubject> subjectProvider, Q9.a_2<SettingsRepository> resolverProvider, Q9.a_2<EditRequest> itemProvider, Q9.a_2<PhotoReviewPresenter> dateProvider, Q9.a_2<LocaleProvider> checklistSignatureProvider, Q9.a_2<ChecklistSignatureFlowStateManager> localeProvider, Q9.a_2<NavigationController> preferenceProvider, Q9.a_2<EventBus> navigationProvider, Q9.a_2<ListPresenter> listProvider, Q9.a_2<ActionEventBus> eventProvider) {
    return new ChecklistFactory(
        sessionProvider, signatureProvider, permissionProvider, storageProvider, bribeRiaProvider, issueProvider, photoProvider, attachmentProvider, userProvider, apiProvider, syncProvider, imageProvider, subjectProvider, resolverProvider, itemProvider, dateProvider, checklistSignatureProvider, localeProvider, preferenceProvider, navigationProvider, listProvider, eventProvider);
  }

  /**
   * Builds the presenter from instances that are already resolved, bypassing the providers. The
   * arguments go to the constructor in the same order.
   */
  public static ChecklistDetailPresenter newInstance(
      ChecklistRepository session, IssueSyncService signature,
      SessionUserSync permission, ProjectSelector storage, FieldIssuesPresenter bribeRia, ChecklistsPresenter issue, IssueEditState photo, ConnectivityMonitor attachment, AppContextProvider user, AssigneeListManager api,
      IssueEditor sync, DateUtils image, PhotoSelectedSubject subject, SettingsRepository resolver, EditRequest item, PhotoReviewPresenter date, LocaleProvider checklistSignature, ChecklistSignatureFlowStateManager locale, NavigationController preference, EventBus navigation, ListPresenter list, ActionEventBus event) {
    return new ChecklistDetailPresenter(
        session, signature, permission, storage, bribeRia, issue, photo, attachment, user, api, sync, image, subject, resolver, item, date, checklistSignature, locale, preference, navigation, list, event);
  }
}
