package assignee2;

import B.SessionUserSync;

/**
 * Injects the members of an {@link AssigneeListFragment}.
 */
public final class AssigneeListFragmentMembersInjector implements f9.a_2<AssigneeListFragment> {

  private final Q9.a_2<AssigneePresenter> presenterProvider;
  private final Q9.a_2<SessionUserSync> sessionProvider;

  public AssigneeListFragmentMembersInjector(Q9.a_2<AssigneePresenter> presenterProvider, Q9.a_2<SessionUserSync> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * These static setters write package-visible fields directly, so presenter and session must not
   * become private.
   */
  public static void injectPresenter(AssigneeListFragment instance, AssigneePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(AssigneeListFragment instance, SessionUserSync session) {
    instance.session = session;
  }
}
