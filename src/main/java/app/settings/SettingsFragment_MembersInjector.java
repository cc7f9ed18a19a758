package app.settings;

import f9.a_2;

public final class SettingsFragment_MembersInjector implements a_2<SettingsFragment> {
  private final Q9.a_2<SettingsPresenter> presenter;

  public SettingsFragment_MembersInjector(Q9.a_2<SettingsPresenter> presenter) {
    this.presenter = presenter;
  }

  /**
   * Assigns the package-private field directly, replacing any presenter already set.
   */
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
