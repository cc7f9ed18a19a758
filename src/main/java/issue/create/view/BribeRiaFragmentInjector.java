package issue.create.view;

import app.prefs.SettingsRepository;

/**
 * Assigns BribeRiaPresenter into a BribeRiaFragment.
 */
public final class BribeRiaFragmentInjector implements f9.a_2<BribeRiaFragment> {
  private final Q9.a_2<SettingsRepository> appProvider;

  private final Q9.a_2<BribeRiaPresenter> presenterProvider;

  public BribeRiaFragmentInjector(Q9.a_2<SettingsRepository> appProvider, Q9.a_2<BribeRiaPresenter> presenterProvider) {

    this.appProvider = appProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectPresenter(BribeRiaFragment instance, BribeRiaPresenter presenter) {
    instance.presenter = presenter;
  }
}
