package app.checklist3;

import app.prefs.SettingsRepository;

public final class ChecklistFragmentInjector implements f9.a_2<ChecklistFragment> {
    private final Q9.a_2<SettingsRepository> preferencesProvider;
    private final Q9.a_2<ChecklistPresenter> presenterProvider;

    public ChecklistFragmentInjector(Q9.a_2<SettingsRepository> preferencesProvider, Q9.a_2<ChecklistPresenter> presenterProvider) {
        this.preferencesProvider = preferencesProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Writes the package-private field directly, so this class has to stay in the fragment's
     * package.
     */
    public static void injectPresenter(ChecklistFragment instance, ChecklistPresenter presenter) {
        instance.presenter = presenter;
    }
}
