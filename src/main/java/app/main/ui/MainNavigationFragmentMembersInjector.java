/*
 * Hands a MainNavigationPresenter to a MainNavigationFragment by writing the fragment's
 * package-private presenter field directly.
 */
package app.main.ui;

import app.injection.Injector;

import provision.InstanceProvider;

public final class MainNavigationFragmentMembersInjector implements Injector<MainNavigationFragment> {
    private final InstanceProvider<MainNavigationPresenter> presenter;

    public MainNavigationFragmentMembersInjector(InstanceProvider<MainNavigationPresenter> presenterProvider) {
        presenter = presenterProvider;
    }

    /**
     * Injects the presenter into the given fragment.
     */
    public static void injectPresenter(MainNavigationFragment instance, MainNavigationPresenter presenter) {
        // Replaces any presenter already set on the fragment.
        instance.presenter = presenter;
    }
}
