/*
 * Dagger members injector that takes a SessionUserSync from its provider on each injectMembers
 * call and writes it into the fragment's package-private session field. Other injectors also call
 * the static injectSession for fragment subclasses.
 */
package assignee2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.sync.SessionUserSync;

public final class AssigneeDialogFragmentMembersInjector implements MembersInjector<AssigneeDialogFragment> {
    private final Provider<SessionUserSync> sessionProvider;

    public AssigneeDialogFragmentMembersInjector(Provider<SessionUserSync> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(AssigneeDialogFragment instance) {
        injectSession(instance, sessionProvider.get());
    }

    public static void injectSession(AssigneeDialogFragment instance, SessionUserSync session) {
        instance.session = session;
    }
}
