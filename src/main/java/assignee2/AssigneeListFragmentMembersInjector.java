/*
 * Dagger members injector for AssigneeListFragment. Each injectMembers call asks both providers
 * for a value, presenter first and then session, and writes them into the fragment's
 * package-private fields. AssigneeListFragment.onCreate runs this injection before it builds its
 * adapter from the injected session.
 */
package assignee2;

import app.sync.SessionUserSync;

/**
 * Injects the members of an {@link AssigneeListFragment}.
 */
public final class AssigneeListFragmentMembersInjector implements dagger.MembersInjector<AssigneeListFragment> {

  private final javax.inject.Provider<AssigneePresenter> presenterProvider;
  private final javax.inject.Provider<SessionUserSync> sessionProvider;

  public AssigneeListFragmentMembersInjector(javax.inject.Provider<AssigneePresenter> presenterProvider, javax.inject.Provider<SessionUserSync> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(AssigneeListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectPresenter(AssigneeListFragment instance, AssigneePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(AssigneeListFragment instance, SessionUserSync session) {
    instance.session = session;
  }
}
