/*
 * Dagger-style provider that assembles a ChecklistDetailPresenter from 22 dependencies. The
 * constructor, or create, only stores one Provider per dependency, so nothing is resolved until
 * get. get calls each provider's get once, in field order, and hands the results to newInstance,
 * which passes them by position to the presenter constructor. Every get call therefore builds a
 * new presenter, and whether its dependencies are shared depends on how each supplied provider is
 * scoped. Each field is identified by its type parameter; the match with presenter arguments is
 * purely positional.
 */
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
import app.checklist.BooleanSubject;
import app.di7.ViewerAnalyticsTracker;
import app.presenters.FieldIssuesPresenter;
import app.presenters.ChecklistPresenter;
import checklist.ChecklistDetailPresenter;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

/**
 * Implements the raw Provider type, so get returning ChecklistDetailPresenter is a covariant
 * override of Object get().
 */
public final class ChecklistFactory implements javax.inject.Provider {
  /**
   * Supplies the ChecklistRepository that becomes the presenter's first argument.
   */
  private final javax.inject.Provider<ChecklistRepository> sessionProvider;

  private final javax.inject.Provider<IssueSyncService> signatureProvider;

  private final javax.inject.Provider<SessionUserSync> permissionProvider;

  private final javax.inject.Provider<ProjectSelector> storageProvider;

  /**
   * Supplies the FieldIssuesPresenter passed in fifth position.
   */
  private final javax.inject.Provider<FieldIssuesPresenter> bribeRiaProvider;

  /**
   * Supplies a ChecklistPresenter, the type that ChecklistPresenterProvider in this package
   * builds.
   */
  private final javax.inject.Provider<ChecklistPresenter> issueProvider;

  private final javax.inject.Provider<IssueEditState> photoProvider;

  /**
   * Supplies the ConnectivityMonitor passed in eighth position.
   */
  private final javax.inject.Provider<ConnectivityMonitor> attachmentProvider;

  private final javax.inject.Provider<AppContextProvider> userProvider;

  private final javax.inject.Provider<AssigneeListManager> apiProvider;

  private final javax.inject.Provider<IssueEditor> syncProvider;

  private final javax.inject.Provider<DateUtils> imageProvider;

  private final javax.inject.Provider<PhotoSelectedSubject> subjectProvider;

  private final javax.inject.Provider<SettingsRepository> resolverProvider;

  private final javax.inject.Provider<EditRequest> itemProvider;

  private final javax.inject.Provider<PhotoReviewPresenter> dateProvider;

  private final javax.inject.Provider<LocaleProvider> checklistSignatureProvider;

  /**
   * Supplies the ChecklistSignatureFlowStateManager passed in eighteenth position.
   */
  private final javax.inject.Provider<ChecklistSignatureFlowStateManager> localeProvider;

  private final javax.inject.Provider<BooleanSubject> preferenceProvider;

  private final javax.inject.Provider<ViewerAnalyticsTracker> navigationProvider;

  /**
   * SignatureState has no import, so it resolves to a type in app.checklist.ui.
   */
  private final javax.inject.Provider<SignatureState> listProvider;

  /**
   * Last in order; its value reaches the presenter as the final argument.
   */
  private final javax.inject.Provider<ActionEventBus> eventProvider;

  /**
   * Stores each provider without calling it, so no dependency is created before get.
   */
  public ChecklistFactory(
      javax.inject.Provider<ChecklistRepository> sessionProvider, javax.inject.Provider<IssueSyncService> signatureProvider,
      javax.inject.Provider<SessionUserSync> permissionProvider, javax.inject.Provider<ProjectSelector> storageProvider, javax.inject.Provider<FieldIssuesPresenter> bribeRiaProvider, javax.inject.Provider<ChecklistPresenter> issueProvider, javax.inject.Provider<IssueEditState> photoProvider, javax.inject.Provider<ConnectivityMonitor> attachmentProvider, javax.inject.Provider<AppContextProvider> userProvider, javax.inject.Provider<AssigneeListManager> apiProvider,
      javax.inject.Provider<IssueEditor> syncProvider, javax.inject.Provider<DateUtils> imageProvider, javax.inject.Provider<PhotoSelectedSubject> subjectProvider, javax.inject.Provider<SettingsRepository> resolverProvider, javax.inject.Provider<EditRequest> itemProvider, javax.inject.Provider<PhotoReviewPresenter> dateProvider, javax.inject.Provider<LocaleProvider> checklistSignatureProvider, javax.inject.Provider<ChecklistSignatureFlowStateManager> localeProvider, javax.inject.Provider<BooleanSubject> preferenceProvider, javax.inject.Provider<ViewerAnalyticsTracker> navigationProvider, javax.inject.Provider<SignatureState> listProvider, javax.inject.Provider<ActionEventBus> eventProvider) {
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

  /**
   * Resolves all providers again on every call, so two calls give two separate presenters.
   */
  @Override 
  public ChecklistDetailPresenter get() {
    // All 22 argument types differ, so putting a provider in the wrong slot fails to compile
    // unless one type is assignable to another.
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
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ChecklistFactory create(
      javax.inject.Provider<ChecklistRepository> sessionProvider, javax.inject.Provider<IssueSyncService> signatureProvider,
      javax.inject.Provider<SessionUserSync> permissionProvider, javax.inject.Provider<ProjectSelector> storageProvider, javax.inject.Provider<FieldIssuesPresenter> bribeRiaProvider, javax.inject.Provider<ChecklistPresenter> issueProvider, javax.inject.Provider<IssueEditState> photoProvider, javax.inject.Provider<ConnectivityMonitor> attachmentProvider, javax.inject.Provider<AppContextProvider> userProvider, javax.inject.Provider<AssigneeListManager> apiProvider,
      javax.inject.Provider<IssueEditor> syncProvider, javax.inject.Provider<DateUtils> imageProvider, javax.inject.Provider<PhotoSelectedSubject> subjectProvider, javax.inject.Provider<SettingsRepository> resolverProvider, javax.inject.Provider<EditRequest> itemProvider, javax.inject.Provider<PhotoReviewPresenter> dateProvider, javax.inject.Provider<LocaleProvider> checklistSignatureProvider, javax.inject.Provider<ChecklistSignatureFlowStateManager> localeProvider, javax.inject.Provider<BooleanSubject> preferenceProvider, javax.inject.Provider<ViewerAnalyticsTracker> navigationProvider, javax.inject.Provider<SignatureState> listProvider, javax.inject.Provider<ActionEventBus> eventProvider) {
    return new ChecklistFactory(
        sessionProvider, signatureProvider, permissionProvider, storageProvider, bribeRiaProvider, issueProvider, photoProvider, attachmentProvider, userProvider, apiProvider, syncProvider, imageProvider, subjectProvider, resolverProvider, itemProvider, dateProvider, checklistSignatureProvider, localeProvider, preferenceProvider, navigationProvider, listProvider, eventProvider);
  }

  /**
   * Builds the presenter from already-resolved dependencies and bypasses providers entirely; each
   * call creates a new ChecklistDetailPresenter.
   */
  public static ChecklistDetailPresenter newInstance(
      ChecklistRepository session, IssueSyncService signature,
      SessionUserSync permission, ProjectSelector storage, FieldIssuesPresenter bribeRia, ChecklistPresenter issue, IssueEditState photo, ConnectivityMonitor attachment, AppContextProvider user, AssigneeListManager api,
      IssueEditor sync, DateUtils image, PhotoSelectedSubject subject, SettingsRepository resolver, EditRequest item, PhotoReviewPresenter date, LocaleProvider checklistSignature, ChecklistSignatureFlowStateManager locale, BooleanSubject preference, ViewerAnalyticsTracker navigation, SignatureState list, ActionEventBus event) {
    // Argument order must match the ChecklistDetailPresenter constructor exactly, since values are
    // passed by position.
    return new ChecklistDetailPresenter(
        session, signature, permission, storage, bribeRia, issue, photo, attachment, user, api, sync, image, subject, resolver, item, date, checklistSignature, locale, preference, navigation, list, event);
  }
}
