/*
 * Members injector for AssigneeListFragment2. On each injectMembers call it sets the session field
 * through AssigneeDialogFragmentMembersInjector.injectSession, then sets assigneeListPresenter
 * from the presenter provider. Passing the fragment to injectSession requires
 * AssigneeListFragment2 to be an AssigneeDialogFragment.
 */
package assignee2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.sync.SessionUserSync;

public final class AssigneeListPresenterMembersInjector implements MembersInjector<AssigneeListFragment2> {
    private final Provider<SessionUserSync> sessionProvider;
    private final Provider<AssigneeListPresenter> presenterProvider;

    public AssigneeListPresenterMembersInjector(Provider<SessionUserSync> sessionProvider, Provider<AssigneeListPresenter> presenterProvider) {
        this.sessionProvider = sessionProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AssigneeListFragment2 instance) {
        AssigneeDialogFragmentMembersInjector.injectSession(instance, sessionProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AssigneeListFragment2 instance, AssigneeListPresenter presenter) {
        instance.assigneeListPresenter = presenter;
    }
}
