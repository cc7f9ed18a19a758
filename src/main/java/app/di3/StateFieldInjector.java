/*
 * Assigns an LbsTreePresenter to the presenter field of a LocationFilterFragment. injectMembers
 * fetches a value from the provider on each call and delegates to the static injectPresenter.
 */
package app.di3;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StateFieldInjector implements MembersInjector<LocationFilterFragment> {
    private final Provider<LbsTreePresenter> presenterProvider;

    public StateFieldInjector(Provider<LbsTreePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LocationFilterFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LocationFilterFragment instance, LbsTreePresenter presenter) {
        instance.presenter = presenter;
    }
}
