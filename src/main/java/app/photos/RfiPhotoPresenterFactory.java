package app.photos;

import app.prefs.SettingsRepository;
import app.sync.ActionEventBus;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import javax.inject.Provider;

/**
 * Builds an RfiPhotoPresenter from six providers. Every get() asks each provider again and returns
 * a new presenter.
 */
public final class RfiPhotoPresenterFactory implements Provider {
  private final Provider<RfiDataRepository> rfiManagerProvider;

  private final Provider<SessionUserSync> photoRepositoryProvider;

  private final Provider<PhotoSelectedSubject> subjectProvider;

  private final Provider<ActionEventBus> actionStoreProvider;

  private final Provider<SettingsRepository> userSessionProvider;

  private final Provider<ToggleStateSubject> contextProvider;

  public RfiPhotoPresenterFactory(
      Provider<RfiDataRepository> rfiManagerProvider,
      Provider<SessionUserSync> photoRepositoryProvider,
      Provider<PhotoSelectedSubject> subjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> userSessionProvider,
      Provider<ToggleStateSubject> contextProvider) {
    this.rfiManagerProvider = rfiManagerProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.subjectProvider = subjectProvider;
    this.actionStoreProvider = actionStoreProvider;
    this.userSessionProvider = userSessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RfiPhotoPresenter get() {
    // Argument order must match the RfiPhotoPresenter constructor.
    return newInstance(
        rfiManagerProvider.get(),
        photoRepositoryProvider.get(),
        subjectProvider.get(),
        actionStoreProvider.get(),
        userSessionProvider.get(),
        contextProvider.get());
  }

  public static RfiPhotoPresenterFactory create(
      Provider<RfiDataRepository> rfiManagerProvider,
      Provider<SessionUserSync> photoRepositoryProvider,
      Provider<PhotoSelectedSubject> subjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> userSessionProvider,
      Provider<ToggleStateSubject> contextProvider) {
    return new RfiPhotoPresenterFactory(
        rfiManagerProvider,
        photoRepositoryProvider,
        subjectProvider,
        actionStoreProvider,
        userSessionProvider,
        contextProvider);
  }

  /**
   * context is the ToggleStateSubject handed to the parent presenter.
   */
  public static RfiPhotoPresenter newInstance(
      RfiDataRepository rfiManager,
      SessionUserSync photoRepository,
      PhotoSelectedSubject selectedSubject,
      ActionEventBus actionStore,
      SettingsRepository userSession,
      ToggleStateSubject context) {
    return new RfiPhotoPresenter(
        rfiManager, photoRepository, selectedSubject, actionStore, userSession, context);
  }
}
