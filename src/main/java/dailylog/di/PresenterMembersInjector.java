/*
 * Fills the presenter field of a SelranexManagerFragment after the fragment exists. injectMembers
 * pulls one presenter from its provider and passes it to the static setter, which writes it
 * straight into the field.
 */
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
    private final Provider<SelranexManagerPresenter> selranexManagerPresenterProvider;

    public PresenterMembersInjector(Provider<SettingsRepository> featureFlagsProvider,
                                     Provider<SelranexManagerPresenter> selranexManagerPresenterProvider) {
        this.featureFlagsProvider = featureFlagsProvider;
        this.selranexManagerPresenterProvider = selranexManagerPresenterProvider;
    }

    @Override
    public void injectMembers(SelranexManagerFragment instance) {
        injectSelranexManagerPresenter(instance, selranexManagerPresenterProvider.get());
    }

    /**
     * Static so a presenter can be assigned without a provider. It overwrites any presenter the
     * fragment already held.
     */
    public static void injectSelranexManagerPresenter(SelranexManagerFragment instance,
                                       SelranexManagerPresenter selranexManagerPresenter) {
        instance.selranexManagerPresenter = selranexManagerPresenter;
    }
}
