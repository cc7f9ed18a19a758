/*
 * Builds RfiPhotoPresenter instances from six javax.inject providers, one for each constructor
 * argument. create and the constructor only store the providers. get resolves each provider and
 * passes the results to newInstance, which calls the presenter constructor with the arguments in
 * the same order. Callers that already hold the dependencies can call newInstance directly.
 */
package app.photos;

import app.prefs.SettingsRepository;
import app.sync.ActionEventBus;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get below narrows the return type to RfiPhotoPresenter.
 */
public final class RfiPhotoPresenterFactory implements Provider {
  /**
   * Each field is stored unresolved so that every get call draws its instance anew.
   */
  private final Provider<RfiDataRepository> rfiManagerProvider;

  private final Provider<SessionUserSync> sessionUserSyncProvider;

  private final Provider<PhotoSelectedSubject> selectedSubjectProvider;

  private final Provider<ActionEventBus> actionStoreProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ToggleStateSubject> toggleStateSubjectProvider;

  public RfiPhotoPresenterFactory(
      Provider<RfiDataRepository> rfiManagerProvider,
      Provider<SessionUserSync> sessionUserSyncProvider,
      Provider<PhotoSelectedSubject> selectedSubjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ToggleStateSubject> toggleStateSubjectProvider) {
    this.rfiManagerProvider = rfiManagerProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.selectedSubjectProvider = selectedSubjectProvider;
    this.actionStoreProvider = actionStoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.toggleStateSubjectProvider = toggleStateSubjectProvider;
  }

  /**
   * Calls get on every provider each time; the presenter is always new, while sharing of its
   * dependencies depends on each provider's scope.
   */
  @Override
  public RfiPhotoPresenter get() {
    return newInstance(
        rfiManagerProvider.get(),
        sessionUserSyncProvider.get(),
        selectedSubjectProvider.get(),
        actionStoreProvider.get(),
        settingsRepositoryProvider.get(),
        toggleStateSubjectProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static RfiPhotoPresenterFactory create(
      Provider<RfiDataRepository> rfiManagerProvider,
      Provider<SessionUserSync> sessionUserSyncProvider,
      Provider<PhotoSelectedSubject> selectedSubjectProvider,
      Provider<ActionEventBus> actionStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ToggleStateSubject> toggleStateSubjectProvider) {
    return new RfiPhotoPresenterFactory(
        rfiManagerProvider,
        sessionUserSyncProvider,
        selectedSubjectProvider,
        actionStoreProvider,
        settingsRepositoryProvider,
        toggleStateSubjectProvider);
  }

  /**
   * context is the ToggleStateSubject handed to the parent presenter.
   */
  public static RfiPhotoPresenter newInstance(
      RfiDataRepository rfiManager,
      SessionUserSync sessionUserSync,
      PhotoSelectedSubject selectedSubject,
      ActionEventBus actionStore,
      SettingsRepository settingsRepository,
      ToggleStateSubject toggleStateSubject) {
    return new RfiPhotoPresenter(
        rfiManager, sessionUserSync, selectedSubject, actionStore, settingsRepository, toggleStateSubject);
  }
}
