/*
 * Payload of the daily-log weather response, holding one WeatherWidgetAttributes as attrs. create
 * and typeAdapter hand off to AutoValue_DailyLogWeatherData, whose adapter reads and writes it
 * under the JSON key "attributes".
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Data entity in the response for daily logs/weather
 */
public abstract class DailyLogWeatherData {

    public static DailyLogWeatherData create(WeatherWidgetAttributes attrs) {
        return new AutoValue_DailyLogWeatherData(attrs);
    }

    public static TypeAdapter<DailyLogWeatherData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogWeatherData.GsonTypeAdapter(gson);
    }

    /**
     * It is null after parsing when "attributes" is missing or null.
     */
    @ColumnName("attributes")
    public abstract WeatherWidgetAttributes attrs();
}
