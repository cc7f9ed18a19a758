package app.photos;

import app.prefs.SettingsRepository;
import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupPermissionChecker;
import app.sync.SessionUserSync;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import javax.inject.Provider;

/**
 * Builds an IssuePhotoPresenter from eight providers. Every get() asks each provider again and
 * returns a new presenter.
 */
public final class IssuePhotoPresenterFactory implements Provider {
  private final Provider<IssueSyncService> issueManagerProvider;

  private final Provider<SessionUserSync> photoRepositoryProvider;

  private final Provider<MarkupPermissionChecker> issuePermissionsProvider;

  private final Provider<PhotoSelectedSubject> subjectProvider;

  private final Provider<ActionEventBus> actionStoreProvider;

  private final Provider<SettingsRepository> userSessionProvider;

  private final Provider<ToggleStateSubject> sessionProvider;

  private final Provider<IssueEditor> issueFactoryProvider;

  public IssuePhotoPresenterFactory(
      Provider<IssueSyncService> issueManagerProvider,
      Provider<SessionUserSync> photoRepositoryProvider,
      Provider<MarkupPermissionChecker> issuePermissionsProvider,
      Provider<PhotoSelectedSubject> subjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> userSessionProvider,
      Provider<ToggleStateSubject> sessionProvider,
      Provider<IssueEditor> issueFactoryProvider) {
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
      Provider<IssueSyncService> issueManagerProvider,
      Provider<SessionUserSync> photoRepositoryProvider,
      Provider<MarkupPermissionChecker> issuePermissionsProvider,
      Provider<PhotoSelectedSubject> subjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> userSessionProvider,
      Provider<ToggleStateSubject> sessionProvider,
      Provider<IssueEditor> issueFactoryProvider) {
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
   * Builds a presenter from ready instances. The ToggleStateSubject in the seventh slot is
   * handed to the parent presenter.
   */
  public static IssuePhotoPresenter newInstance(
      IssueSyncService issueManager,
      SessionUserSync photoRepository,
      MarkupPermissionChecker issuePermissions,
      PhotoSelectedSubject selectedSubject,
      ActionEventBus actionStore,
      SettingsRepository userSession,
      ToggleStateSubject attachmentRepository,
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
