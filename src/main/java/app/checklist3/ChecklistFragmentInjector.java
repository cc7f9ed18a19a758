/*
 * Sets the package-private presenter field of ChecklistFragment. Each injectMembers call asks
 * presenterProvider for a presenter and assigns it through the static injectPresenter, which can
 * also be called directly with a ready presenter.
 */
package app.checklist3;

import app.prefs.SettingsRepository;

public final class ChecklistFragmentInjector implements dagger.MembersInjector<ChecklistFragment> {
    private final javax.inject.Provider<SettingsRepository> preferencesProvider;
    private final javax.inject.Provider<ChecklistPresenter> presenterProvider;

    public ChecklistFragmentInjector(javax.inject.Provider<SettingsRepository> preferencesProvider, javax.inject.Provider<ChecklistPresenter> presenterProvider) {
        this.preferencesProvider = preferencesProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChecklistFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ChecklistFragment instance, ChecklistPresenter presenter) {
        // Direct field write; this only compiles because the injector sits in the same package as
        // the fragment.
        instance.presenter = presenter;
    }
}
