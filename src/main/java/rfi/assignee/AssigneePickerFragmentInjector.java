/*
 * A Dagger members injector for AssigneePickerFragment. The constructor keeps one provider for
 * each of the fragment's four package-private fields. injectMembers takes one value from each
 * provider and passes it to the matching static method, which only assigns that field. Each field
 * is set by exactly one call, so the order in injectMembers has no effect on the result.
 */
package rfi.assignee;

import app.presenters.RfiPresenter;
import app.prefs.SettingsRepository;
import app.sync.RfiFormViewModel;

public final class AssigneePickerFragmentInjector implements dagger.MembersInjector<AssigneePickerFragment> {
  private final javax.inject.Provider<RfiFormViewModel> rfiManagerProvider;

  private final javax.inject.Provider<SettingsRepository> userRepositoryProvider;

  private final javax.inject.Provider<SearchPresenter> searchPresenterProvider;

  private final javax.inject.Provider<RfiPresenter> rfiSessionProvider;

  public AssigneePickerFragmentInjector(javax.inject.Provider<RfiFormViewModel> rfiManagerProvider,
      javax.inject.Provider<SettingsRepository> userRepositoryProvider,
      javax.inject.Provider<SearchPresenter> searchPresenterProvider,
      javax.inject.Provider<RfiPresenter> rfiSessionProvider) {
    this.rfiManagerProvider = rfiManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.rfiSessionProvider = rfiSessionProvider;
  }

  @Override
  public void injectMembers(AssigneePickerFragment instance) {
    // A provider that returns null leaves its field null; searchPresenter in particular is what
    // createPresenter hands back.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRfiManager(instance, rfiManagerProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
    injectRfiSession(instance, rfiSessionProvider.get());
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
