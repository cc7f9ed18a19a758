/*
 * A Dagger members injector that fills the six package-private fields of AssigneeListFragment. The
 * constructor keeps one provider per field. injectMembers asks each provider for a value and
 * passes it to the matching static inject method, which only assigns that field. Each field has
 * its own provider and is set once, so the order of the calls in injectMembers does not change the
 * result. The static methods can also be called alone to set a single field.
 */
package rfi.assignee;

import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;
import app.presenters.RfiPresenter;
import app.sync.RfiFormViewModel;
import app.sync.SessionUserSync;

public final class AssigneeListFragmentInjector implements dagger.MembersInjector<AssigneeListFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again for the
   * values to assign.
   */
  private final javax.inject.Provider<AssigneeListPresenter> presenterProvider;

  private final javax.inject.Provider<SessionUserSync> appContextProvider;

  private final javax.inject.Provider<RfiPresenter> rfiSessionProvider;

  private final javax.inject.Provider<SettingsRepository> userRepositoryProvider;

  private final javax.inject.Provider<RfiFormViewModel> rfiManagerProvider;

  private final javax.inject.Provider<AssigneeListManager> assigneeRepositoryProvider;

  public AssigneeListFragmentInjector(javax.inject.Provider<AssigneeListPresenter> presenterProvider,
      javax.inject.Provider<SessionUserSync> appContextProvider, javax.inject.Provider<RfiPresenter> rfiSessionProvider,
      javax.inject.Provider<SettingsRepository> userRepositoryProvider,
      javax.inject.Provider<RfiFormViewModel> rfiManagerProvider,
      javax.inject.Provider<AssigneeListManager> assigneeRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appContextProvider = appContextProvider;
    this.rfiSessionProvider = rfiSessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rfiManagerProvider = rfiManagerProvider;
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
  }

  @Override
  public void injectMembers(AssigneeListFragment instance) {
    // get() is called once per field per injection; a provider that returns null leaves that field
    // null, and the fragment's onCreate reads rfiSession and rfiManager right after injection.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAssigneeRepository(instance, assigneeRepositoryProvider.get());
    injectRfiManager(instance, rfiManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRfiSession(instance, rfiSessionProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectUserRepository(AssigneeListFragment instance,
      SettingsRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAssigneeRepository(AssigneeListFragment instance,
      AssigneeListManager assigneeRepository) {
    instance.assigneeRepository = assigneeRepository;
  }

  public static void injectRfiManager(AssigneeListFragment instance,
      RfiFormViewModel rfiManager) {
    instance.rfiManager = rfiManager;
  }

  public static void injectPresenter(AssigneeListFragment instance,
      AssigneeListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRfiSession(AssigneeListFragment instance,
      RfiPresenter rfiSession) {
    instance.rfiSession = rfiSession;
  }

  public static void injectAppContext(AssigneeListFragment instance, SessionUserSync appContext) {
    instance.appContext = appContext;
  }
}
