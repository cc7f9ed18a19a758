/*
 * Holds the weather settings state shared by the settings spinner and the two unit dialogs: a
 * stream of UI events and one selected-item subject for each setting. The subjects are seeded once
 * at construction from the repository's current integer settings, mapped through fromValue and
 * labelled with the context's strings. Presenters post events with postEvent and read them through
 * getEvents, and the unit presenters write selections into the subjects they get here.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

public class WeatherSettingsStore {

  /**
   * A PublishSubject, so only subscribers present when postEvent runs receive that event; nothing
   * is replayed to later subscribers.
   */
  private rx.subjects.PublishSubject<WeatherSettingsEvent> events;
  private BaseSubject<TemperatureUnitItem> temperatureSubject;
  private BaseSubject<MeasurementUnitItem> unitsSubject;

  public WeatherSettingsStore(SettingsRepository dataProvider, AppContextProvider resourceProvider){
    events = rx.subjects.PublishSubject.create();
    initSubjects(dataProvider, resourceProvider);
  }

  public enum WeatherSettingsEvent {
    WEATHER_SETTINGS_POPUP_SHOWN,
    WEATHER_SETTINGS_MEASUREMENT_UNITS_SELECTED,
    WEATHER_SETTINGS_TEMPERATURE_SELECTED,
    WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED,
    WEATHER_SETTINGS_TEMPERATURE_CLOSED,
  }

  private void initSubjects(SettingsRepository dataProvider, AppContextProvider resourceProvider) {

    // Reads the setting synchronously; an unknown code becomes FAHRENHEIT through fromValue before
    // its label is looked up.
    TemperatureUnit temperatureUnit = TemperatureUnit.fromValue(dataProvider.getWeatherTemperatureSetting());
    String temperatureItemStringRes = resourceProvider.getContext().getString(temperatureUnit.getLabelRes());
    temperatureSubject = new BaseSubject<>(new TemperatureUnitItem(temperatureUnit, temperatureItemStringRes));

    // Same path for units: an unknown code becomes MILES_AND_INCHES before the label is resolved.
    MeasurementUnit unit = MeasurementUnit.fromValue(dataProvider.getWeatherUnitsSetting());
    String measurementSubjectStringRes = resourceProvider.getContext().getString(unit.getLabelRes());
    unitsSubject = new BaseSubject<>(new MeasurementUnitItem(unit, measurementSubjectStringRes));
  }

  public void postEvent(WeatherSettingsEvent menuEvent) {
    events.onNext(menuEvent);
  }

  public rx.Observable<WeatherSettingsEvent> getEvents() {
    // Buffers events for a consumer that requests more slowly than events are posted, instead of
    // signalling a backpressure error.
    return events.onBackpressureBuffer();
  }

  public BaseSubject<TemperatureUnitItem> getTemperatureSubject() {
    return temperatureSubject;
  }

  public BaseSubject<MeasurementUnitItem> getUnitsSubject() {
    return unitsSubject;
  }
}
