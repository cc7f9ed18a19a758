/*
 * A Dagger members injector that assigns CalloutFragment's presenter and navigator from their
 * providers. Each injectMembers call takes one instance from each provider and writes it straight
 * into a field; this works only because the static helpers share the fragment's package and the
 * fields are package-private.
 */
package app.callout.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.util.ImageLoader;

public final class CalloutFragmentMembersInjector implements MembersInjector<CalloutFragment> {
    private final Provider<CalloutPresenter> presenterProvider;
    private final Provider<ImageLoader> navigatorProvider;

    public CalloutFragmentMembersInjector(Provider<CalloutPresenter> presenterProvider, Provider<ImageLoader> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(CalloutFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectPresenter(CalloutFragment instance, CalloutPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(CalloutFragment instance, ImageLoader navigator) {
        instance.navigator = navigator;
    }
}
