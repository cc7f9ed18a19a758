package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

/**
 * Sets the spinner's presenter field directly, so that field must stay non-private.
 */
public final class WeatherSettingsSpinner_MembersInjector implements f9.a_2<WeatherSettingsSpinner> {

  private final Q9.a_2<WeatherSettingsPresenter> presenterProvider;

  public WeatherSettingsSpinner_MembersInjector(
      Q9.a_2<WeatherSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(WeatherSettingsSpinner instance,
      WeatherSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
