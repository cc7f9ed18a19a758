/*
 * Injects members into RfiFragment: injectMembers reads the navigator provider and then the
 * presenter provider, and writes each value into the fragment's package-private field through the
 * static helpers.
 */
package issue.create.view;

import app.prefs.SettingsRepository;

public final class RfiFragmentInjector implements dagger.MembersInjector<RfiFragment> {
  private final javax.inject.Provider<SettingsRepository> navigatorProvider;

  private final javax.inject.Provider<RfiPresenter> presenterProvider;

  private final javax.inject.Provider<SettingsRepository> contextProvider;

  public RfiFragmentInjector(javax.inject.Provider<SettingsRepository> navigatorProvider, javax.inject.Provider<RfiPresenter> presenterProvider, javax.inject.Provider<SettingsRepository> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(RfiFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    // The navigator is set before the presenter. Each provider is read once per call, so injecting
    // twice overwrites both fields with whatever the providers return at that point.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectNavigator(RfiFragment instance, SettingsRepository navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(RfiFragment instance, RfiPresenter presenter) {
    instance.presenter = presenter;
  }
}
