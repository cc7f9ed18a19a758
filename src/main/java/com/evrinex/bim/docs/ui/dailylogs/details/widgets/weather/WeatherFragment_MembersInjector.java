/*
 * Dagger members injector for WeatherFragment. injectMembers takes one value from each of the
 * three providers and writes them into the fragment's presenter, unitsProvider and formatter
 * fields, in that order. Each static inject method sets a single field directly and relies on
 * those fields being package-private in the same package.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import dailylogs.weather.presenter.WeatherWidgetPresenter;

import app.util.DateUtils;
import app.prefs.SettingsRepository;

public final class WeatherFragment_MembersInjector implements dagger.MembersInjector<WeatherFragment> {
  private final javax.inject.Provider<WeatherWidgetPresenter> presenterProvider;

  private final javax.inject.Provider<DateUtils> unitsProviderProvider;

  private final javax.inject.Provider<SettingsRepository> formatterProvider;

  public WeatherFragment_MembersInjector(javax.inject.Provider<WeatherWidgetPresenter> presenterProvider,
      javax.inject.Provider<DateUtils> unitsProviderProvider, javax.inject.Provider<SettingsRepository> formatterProvider) {
    this.presenterProvider = presenterProvider;
    this.unitsProviderProvider = unitsProviderProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // Each get() runs once per injectMembers call; whether it returns a new or a shared instance
    // depends on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectUnitsProvider(instance, unitsProviderProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectPresenter(WeatherFragment instance, WeatherWidgetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUnitsProvider(WeatherFragment instance, DateUtils unitsProvider) {
    instance.unitsProvider = unitsProvider;
  }

  public static void injectFormatter(WeatherFragment instance, SettingsRepository formatter) {
    instance.formatter = formatter;
  }
}
