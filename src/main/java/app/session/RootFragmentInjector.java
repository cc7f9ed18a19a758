/*
 * Sets the presenter field of a RootFragment from an AppStatePresenter provider. injectMembers
 * fetches a new value on each call and delegates to the static injectPresenter.
 */
package app.session;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootFragmentInjector implements MembersInjector<RootFragment> {
    private final Provider<AppStatePresenter> presenterProvider;

    public RootFragmentInjector(Provider<AppStatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RootFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RootFragment instance, AppStatePresenter presenter) {
        instance.presenter = presenter;
    }
}
