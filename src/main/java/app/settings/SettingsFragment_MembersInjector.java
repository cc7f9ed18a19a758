/*
 * Assigns SettingsFragment's package-private presenter field, taking a fresh value from the
 * Provider on each injectMembers call; injectPresenter lets a caller assign a given presenter
 * directly.
 */
package app.settings;

import dagger.MembersInjector;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final javax.inject.Provider<SettingsPresenter> presenter;

  public SettingsFragment_MembersInjector(javax.inject.Provider<SettingsPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenter(instance, presenter.get());
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
