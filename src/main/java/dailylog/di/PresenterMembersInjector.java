package dailylog.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.prefs.SettingsRepository;

/**
 * Member injector for SelranexManagerFragment. The constructor keeps two providers.
 */
public final class PresenterMembersInjector
    implements MembersInjector<SelranexManagerFragment> {

    private final Provider<SettingsRepository> featureFlagsProvider;
    private final Provider<SelranexManagerPresenter> formatterProvider;

    public PresenterMembersInjector(Provider<SettingsRepository> provider,
                                     Provider<SelranexManagerPresenter> provider2) {
        this.featureFlagsProvider = provider;
        this.formatterProvider = provider2;
    }

    @Override
    public void injectMembers(SelranexManagerFragment instance) {
        injectFormatter(instance, formatterProvider.get());
    }

    /**
     * Writes the presenter straight into the fragment's field. Each call overwrites the previous
     * value.
     */
    public static void injectFormatter(SelranexManagerFragment deadSimpleSafetyDefectsWidgetFragment,
                                       SelranexManagerPresenter deadSimpleSafetyDefectsWidgetPresenter) {
        deadSimpleSafetyDefectsWidgetFragment.selranexManagerPresenter = deadSimpleSafetyDefectsWidgetPresenter;
    }
}
