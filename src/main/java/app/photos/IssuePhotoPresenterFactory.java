/*
 * Builds IssuePhotoPresenter instances from eight javax.inject providers, one for each constructor
 * argument. create and the constructor only store the providers. get resolves each provider and
 * passes the results to newInstance, which calls the presenter constructor with the arguments in
 * the same order. Callers that already hold the dependencies can call newInstance directly and
 * skip the providers.
 */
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
 * Implements the raw Provider type; get below narrows the return type to IssuePhotoPresenter, so
 * callers that hold this class directly get a typed result.
 */
public final class IssuePhotoPresenterFactory implements Provider {
  /**
   * Each field is stored unresolved so that every get call draws its instance anew from the
   * provider.
   */
  private final Provider<IssueSyncService> issueManagerProvider;

  private final Provider<SessionUserSync> sessionUserSyncProvider;

  private final Provider<MarkupPermissionChecker> issuePermissionsProvider;

  private final Provider<PhotoSelectedSubject> selectedSubjectProvider;

  private final Provider<ActionEventBus> actionStoreProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ToggleStateSubject> toggleStateSubjectProvider;

  private final Provider<IssueEditor> issueFactoryProvider;

  public IssuePhotoPresenterFactory(
      Provider<IssueSyncService> issueManagerProvider,
      Provider<SessionUserSync> sessionUserSyncProvider,
      Provider<MarkupPermissionChecker> issuePermissionsProvider,
      Provider<PhotoSelectedSubject> selectedSubjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ToggleStateSubject> toggleStateSubjectProvider,
      Provider<IssueEditor> issueFactoryProvider) {
    this.issueManagerProvider = issueManagerProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.issuePermissionsProvider = issuePermissionsProvider;
    this.selectedSubjectProvider = selectedSubjectProvider;
    this.actionStoreProvider = actionStoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.toggleStateSubjectProvider = toggleStateSubjectProvider;
    this.issueFactoryProvider = issueFactoryProvider;
  }

  /**
   * Calls get on every provider each time, so whether dependencies are shared between presenters
   * depends on each provider's scope; the presenter itself is always a new object.
   */
  @Override
  public IssuePhotoPresenter get() {
    return newInstance(
        issueManagerProvider.get(),
        sessionUserSyncProvider.get(),
        issuePermissionsProvider.get(),
        selectedSubjectProvider.get(),
        actionStoreProvider.get(),
        settingsRepositoryProvider.get(),
        toggleStateSubjectProvider.get(),
        issueFactoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static IssuePhotoPresenterFactory create(
      Provider<IssueSyncService> issueManagerProvider,
      Provider<SessionUserSync> sessionUserSyncProvider,
      Provider<MarkupPermissionChecker> issuePermissionsProvider,
      Provider<PhotoSelectedSubject> selectedSubjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ToggleStateSubject> toggleStateSubjectProvider,
      Provider<IssueEditor> issueFactoryProvider) {
    return new IssuePhotoPresenterFactory(
        issueManagerProvider,
        sessionUserSyncProvider,
        issuePermissionsProvider,
        selectedSubjectProvider,
        actionStoreProvider,
        settingsRepositoryProvider,
        toggleStateSubjectProvider,
        issueFactoryProvider);
  }

  /**
   * Builds a presenter from ready instances. The ToggleStateSubject in the seventh slot is
   * handed to the parent presenter.
   */
  public static IssuePhotoPresenter newInstance(
      IssueSyncService issueManager,
      SessionUserSync sessionUserSync,
      MarkupPermissionChecker issuePermissions,
      PhotoSelectedSubject selectedSubject,
      ActionEventBus actionStore,
      SettingsRepository settingsRepository,
      ToggleStateSubject toggleStateSubject,
      IssueEditor issueFactory) {
    // The argument order matches the presenter constructor; because all eight parameter types
    // differ, a reordering there fails to compile.
    return new IssuePhotoPresenter(
        issueManager,
        sessionUserSync,
        issuePermissions,
        selectedSubject,
        actionStore,
        settingsRepository,
        toggleStateSubject,
        issueFactory);
  }
}
