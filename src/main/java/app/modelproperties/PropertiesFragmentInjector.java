/*
 * Assigns a PropertiesPresenter to the fragment's presenter field. injectMembers asks the provider
 * for a presenter on each call, and injectPresenter lets a caller set the field directly.
 */
package app.modelproperties;

public final class PropertiesFragmentInjector implements dagger.MembersInjector<PropertiesFragment> {
    private final javax.inject.Provider<PropertiesPresenter> presenterProvider;

    public PropertiesFragmentInjector(javax.inject.Provider<PropertiesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PropertiesFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PropertiesFragment instance, PropertiesPresenter presenter) {
        instance.presenter = presenter;
    }
}
