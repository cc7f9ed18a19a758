/*
 * Dagger members injector for IssueStatusFragment: injectMembers takes a presenter from the
 * provider on every call and hands it to the static setter, which writes the package-private
 * presenter field directly.
 */
package app.issues.status2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IssueStatusFragment_MembersInjector implements MembersInjector<IssueStatusFragment> {
    private final Provider<IssueStatusPresenter> presenterProvider;

    public IssueStatusFragment_MembersInjector(Provider<IssueStatusPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(IssueStatusFragment instance) {
        // Whether get() yields a new or shared presenter is decided by the provider's binding.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(IssueStatusFragment instance, IssueStatusPresenter presenter) {
        instance.presenter = presenter;
    }
}
