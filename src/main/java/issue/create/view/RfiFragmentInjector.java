package issue.create.view;

import app.prefs.SettingsRepository;

/**
 * Assigns the presenter and navigator into package-private fields of RfiFragment, so this class
 * must stay in that package.
 */
public final class RfiFragmentInjector implements f9.a_2<RfiFragment> {
  private final Q9.a_2<SettingsRepository> navigatorProvider;

  private final Q9.a_2<RfiPresenter> presenterProvider;

  private final Q9.a_2<SettingsRepository> contextProvider;

  /**
   * navigatorProvider and contextProvider share a type, so swapping them at a call site compiles
   * without error.
   */
  public RfiFragmentInjector(Q9.a_2<SettingsRepository> navigatorProvider, Q9.a_2<RfiPresenter> presenterProvider, Q9.a_2<SettingsRepository> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static void injectNavigator(RfiFragment instance, SettingsRepository navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(RfiFragment instance, RfiPresenter presenter) {
    instance.presenter = presenter;
  }
}
