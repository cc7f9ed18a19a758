package rfi.assignee;

import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;
import app.presenters.RfiPresenter;
import app.sync.RfiFormViewModel;
import app.sync.SessionUserSync;

/**
 * Each static method sets one field. AssigneeListFragment.onCreate reads rfiSession, rfiManager,
 * assigneeRepository and appContext right after injectAssigneeList, so all of them must be set by
 * then.
 */
public final class AssigneeListFragmentInjector implements f9.a_2<AssigneeListFragment> {
  private final Q9.a_2<AssigneeListPresenter> presenterProvider;

  private final Q9.a_2<SessionUserSync> appContextProvider;

  private final Q9.a_2<RfiPresenter> rfiSessionProvider;

  private final Q9.a_2<SettingsRepository> userRepositoryProvider;

  private final Q9.a_2<RfiFormViewModel> rfiManagerProvider;

  private final Q9.a_2<AssigneeListManager> assigneeRepositoryProvider;

  /**
   * The constructor only stores the providers in argument order and does no other work.
   */
  public AssigneeListFragmentInjector(Q9.a_2<AssigneeListPresenter> presenterProvider,
      Q9.a_2<SessionUserSync> appContextProvider, Q9.a_2<RfiPresenter> rfiSessionProvider,
      Q9.a_2<SettingsRepository> userRepositoryProvider,
      Q9.a_2<RfiFormViewModel> rfiManagerProvider,
      Q9.a_2<AssigneeListManager> assigneeRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appContextProvider = appContextProvider;
    this.rfiSessionProvider = rfiSessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rfiManagerProvider = rfiManagerProvider;
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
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
