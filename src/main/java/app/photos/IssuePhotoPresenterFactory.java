package app.photos;

import app.prefs.SettingsRepository;
import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupPermissionChecker;
import app.sync.SessionUserSync;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import Q9.a_2;

/**
 * Builds an IssuePhotoPresenter from eight providers. Every get() asks each provider again and
 * returns a new presenter.
 */
public final class IssuePhotoPresenterFactory implements a_2 {
  private final a_2<IssueSyncService> issueManagerProvider;

  private final a_2<SessionUserSync> photoRepositoryProvider;

  private final a_2<MarkupPermissionChecker> issuePermissionsProvider;

  private final a_2<PhotoSelectedSubject> subjectProvider;

  private final a_2<ActionEventBus> actionStoreProvider;

  private final a_2<SettingsRepository> userSessionProvider;

  private final a_2<AttachmentRepository> sessionProvider;

  private final a_2<IssueEditor> issueFactoryProvider;

  public IssuePhotoPresenterFactory(
      a_2<IssueSyncService> issueManagerProvider,
      a_2<SessionUserSync> photoRepositoryProvider,
      a_2<MarkupPermissionChecker> issuePermissionsProvider,
      a_2<PhotoSelectedSubject> subjectProvider,
      a_2<ActionEventBus> actionStoreProvider,
      a_2<SettingsRepository> userSessionProvider,
      a_2<AttachmentRepository> sessionProvider,
      a_2<IssueEditor> issueFactoryProvider) {
    this.issueManagerProvider = issueManagerProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.issuePermissionsProvider = issuePermissionsProvider;
    this.subjectProvider = subjectProvider;
    this.actionStoreProvider = actionStoreProvider;
    this.userSessionProvider = userSessionProvider;
    this.sessionProvider = sessionProvider;
    this.issueFactoryProvider = issueFactoryProvider;
  }

  @Override
  public IssuePhotoPresenter get() {
    // Argument order must match the IssuePhotoPresenter constructor, where the issue service comes
    // before the user sync.
    return newInstance(
        issueManagerProvider.get(),
        photoRepositoryProvider.get(),
        issuePermissionsProvider.get(),
        subjectProvider.get(),
        actionStoreProvider.get(),
        userSessionProvider.get(),
        sessionProvider.get(),
        issueFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor; the providers are kept, not resolved.
   */
  public static IssuePhotoPresenterFactory create(
      a_2<IssueSyncService> issueManagerProvider,
      a_2<SessionUserSync> photoRepositoryProvider,
      a_2<MarkupPermissionChecker> issuePermissionsProvider,
      a_2<PhotoSelectedSubject> subjectProvider,
      a_2<ActionEventBus> actionStoreProvider,
      a_2<SettingsRepository> userSessionProvider,
      a_2<AttachmentRepository> sessionProvider,
      a_2<IssueEditor> issueFactoryProvider) {
    return new IssuePhotoPresenterFactory(
        issueManagerProvider,
        photoRepositoryProvider,
        issuePermissionsProvider,
        subjectProvider,
        actionStoreProvider,
        userSessionProvider,
        sessionProvider,
        issueFactoryProvider);
  }

  /**
   * Builds a presenter from ready instances. The AttachmentRepository in the seventh slot is
   * handed to the parent presenter.
   */
  public static IssuePhotoPresenter newInstance(
      IssueSyncService issueManager,
      SessionUserSync photoRepository,
      MarkupPermissionChecker issuePermissions,
      PhotoSelectedSubject selectedSubject,
      ActionEventBus actionStore,
      SettingsRepository userSession,
      AttachmentRepository attachmentRepository,
      IssueEditor issueFactory) {
    return new IssuePhotoPresenter(
        issueManager,
        photoRepository,
        issuePermissions,
        selectedSubject,
        actionStore,
        userSession,
        attachmentRepository,
        issueFactory);
  }
}
