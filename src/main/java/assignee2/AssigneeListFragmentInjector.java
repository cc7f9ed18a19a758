package assignee2;

import B.SessionUserSync;

/**
 * Injects the members of an {@link OwnerAssigneeListFragment}.
 */
public final class AssigneeListFragmentInjector implements f9.a_2<OwnerAssigneeListFragment> {

  private final Q9.a_2<SessionUserSync> sessionProvider;
  private final Q9.a_2<OwnerListPresenter> presenterProvider;

  public AssigneeListFragmentInjector(Q9.a_2<SessionUserSync> sessionProvider, Q9.a_2<OwnerListPresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the field directly, so ownerListPresenter must stay visible within this package.
   */
  public static void injectPresenter(OwnerAssigneeListFragment instance, OwnerListPresenter presenter) {
    instance.ownerListPresenter = presenter;
  }
}
