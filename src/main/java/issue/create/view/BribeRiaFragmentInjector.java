/*
 * Injects members into BribeRiaFragment: injectMembers takes one value from the presenter provider
 * and writes it into the fragment's package-private field.
 */
package issue.create.view;

import app.prefs.SettingsRepository;

/**
 * Assigns BribeRiaPresenter into a BribeRiaFragment.
 */
public final class BribeRiaFragmentInjector implements dagger.MembersInjector<BribeRiaFragment> {
  private final javax.inject.Provider<SettingsRepository> appProvider;

  private final javax.inject.Provider<BribeRiaPresenter> presenterProvider;

  public BribeRiaFragmentInjector(javax.inject.Provider<SettingsRepository> appProvider, javax.inject.Provider<BribeRiaPresenter> presenterProvider) {

    this.appProvider = appProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BribeRiaFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it overwrites any presenter already
   * set on the fragment.
   */
  public static void injectPresenter(BribeRiaFragment instance, BribeRiaPresenter presenter) {
    instance.presenter = presenter;
  }
}
