package app.photos;

import app.prefs.SettingsRepository;
import app.sync.ActionEventBus;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import Q9.a_2;

/**
 * Builds an RfiPhotoPresenter from six providers. Every get() asks each provider again and returns
 * a new presenter.
 */
public final class RfiPhotoPresenterFactory implements a_2 {
  private final a_2<RfiDataRepository> rfiManagerProvider;

  private final a_2<SessionUserSync> photoRepositoryProvider;

  private final a_2<PhotoSelectedSubject> subjectProvider;

  private final a_2<ActionEventBus> actionStoreProvider;

  private final a_2<SettingsRepository> userSessionProvider;

  private final a_2<AttachmentRepository> contextProvider;

  public RfiPhotoPresenterFactory(
      a_2<RfiDataRepository> rfiManagerProvider,
      a_2<SessionUserSync> photoRepositoryProvider,
      a_2<PhotoSelectedSubject> subjectProvider,
      a_2<ActionEventBus> actionStoreProvider,
      a_2<SettingsRepository> userSessionProvider,
      a_2<AttachmentRepository> contextProvider) {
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
      a_2<RfiDataRepository> rfiManagerProvider,
      a_2<SessionUserSync> photoRepositoryProvider,
      a_2<PhotoSelectedSubject> subjectProvider,
      a_2<ActionEventBus> actionStoreProvider,
      a_2<SettingsRepository> userSessionProvider,
      a_2<AttachmentRepository> contextProvider) {
    return new RfiPhotoPresenterFactory(
        rfiManagerProvider,
        photoRepositoryProvider,
        subjectProvider,
        actionStoreProvider,
        userSessionProvider,
        contextProvider);
  }

  /**
   * context is the AttachmentRepository handed to the parent presenter.
   */
  public static RfiPhotoPresenter newInstance(
      RfiDataRepository rfiManager,
      SessionUserSync photoRepository,
      PhotoSelectedSubject selectedSubject,
      ActionEventBus actionStore,
      SettingsRepository userSession,
      AttachmentRepository context) {
    return new RfiPhotoPresenter(
        rfiManager, photoRepository, selectedSubject, actionStore, userSession, context);
  }
}
