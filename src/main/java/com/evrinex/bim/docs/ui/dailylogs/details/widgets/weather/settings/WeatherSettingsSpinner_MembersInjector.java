/*
 * Assigns the spinner's package-private presenter field with a value taken from the provider when
 * injectMembers runs.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

public final class WeatherSettingsSpinner_MembersInjector implements dagger.MembersInjector<WeatherSettingsSpinner> {

  private final javax.inject.Provider<WeatherSettingsPresenter> presenterProvider;

  public WeatherSettingsSpinner_MembersInjector(
      javax.inject.Provider<WeatherSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WeatherSettingsSpinner instance) {
    // Takes one presenter from the provider per injection; whether that is a new instance depends
    // on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeatherSettingsSpinner instance,
      WeatherSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
