/*
 * Dagger members injector for OwnerAssigneeListFragment. On each call, injectMembers takes one
 * presenter from its provider and assigns it through the static helper, which writes the
 * fragment's ownerListPresenter field directly.
 */
package assignee2;

import app.sync.SessionUserSync;

/**
 * Injects the members of an {@link OwnerAssigneeListFragment}.
 */
public final class AssigneeListFragmentInjector implements dagger.MembersInjector<OwnerAssigneeListFragment> {

  private final javax.inject.Provider<SessionUserSync> sessionProvider;
  private final javax.inject.Provider<OwnerListPresenter> presenterProvider;

  public AssigneeListFragmentInjector(javax.inject.Provider<SessionUserSync> sessionProvider, javax.inject.Provider<OwnerListPresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OwnerAssigneeListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OwnerAssigneeListFragment instance, OwnerListPresenter presenter) {
    // A direct field write, so the fragment's field must not be private and both classes must
    // share the package.
    instance.ownerListPresenter = presenter;
  }
}
