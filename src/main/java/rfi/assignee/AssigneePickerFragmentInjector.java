package rfi.assignee;

import app.presenters.RfiPresenter;
import app.prefs.SettingsRepository;
import app.sync.RfiFormViewModel;

/**
 * Keeps one provider per injected field. The static methods assign the fragment's package-private
 * fields directly.
 */
public final class AssigneePickerFragmentInjector implements f9.a_2<AssigneePickerFragment> {
  private final Q9.a_2<RfiFormViewModel> rfiManagerProvider;

  private final Q9.a_2<SettingsRepository> userRepositoryProvider;

  private final Q9.a_2<SearchPresenter> searchPresenterProvider;

  private final Q9.a_2<RfiPresenter> rfiSessionProvider;

  public AssigneePickerFragmentInjector(Q9.a_2<RfiFormViewModel> rfiManagerProvider,
      Q9.a_2<SettingsRepository> userRepositoryProvider,
      Q9.a_2<SearchPresenter> searchPresenterProvider,
      Q9.a_2<RfiPresenter> rfiSessionProvider) {
    this.rfiManagerProvider = rfiManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.rfiSessionProvider = rfiSessionProvider;
  }

  public static void injectUserRepository(AssigneePickerFragment instance,
      SettingsRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRfiManager(AssigneePickerFragment instance,
      RfiFormViewModel rfiManager) {
    instance.rfiManager = rfiManager;
  }

  public static void injectSearchPresenter(AssigneePickerFragment instance,
      SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void injectRfiSession(AssigneePickerFragment instance,
      RfiPresenter rfiSession) {
    instance.rfiSession = rfiSession;
  }
}
