/*
 * Describes the value type for a daily log weather widget's settings: location, high and low
 * temperatures with their times, humidity, precipitation, visibility, wind, notes, description and
 * provider, plus the index and title that the builder and create also accept. Instances come from
 * four entry points: the builder, the positional create call, the Gson type adapter for JSON, and
 * create(Cursor) for a database row. toBuilder yields a builder from an existing instance so a
 * changed copy can be built. Every weather accessor is nullable, so readers must handle a missing
 * reading.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WeatherWidgetAttributes extends BaseWidgetAttributes {

    /**
     * Each reading below may be null when the widget has no value for it; numeric readings use
     * boxed Double so a missing value can be null.
     */
    @Nullable
    public abstract String location();

    @Nullable
    public abstract Double highestTemperature();

    @Nullable
    public abstract String highestTemperatureTime();

    @Nullable
    public abstract Double humidity();

    @Nullable
    public abstract String notes();

    @Nullable
    public abstract Double precipitation();

    @Nullable
    public abstract Double visibility();

    @Nullable
    public abstract Double wind();

    @Nullable
    public abstract Double lowestTemperature();

    @Nullable
    public abstract String lowestTemperatureTime();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String provider();

    public static Builder builder() {
        return new $$$$AutoValue_WeatherWidgetAttributes.Builder();
    }

    /**
     * Arguments are passed on in the order they are declared, so swapping two Double readings such
     * as humidity and precipitation still compiles but stores each value under the wrong name.
     */
    public static WeatherWidgetAttributes create(
            int index,
            String title,
            String description,
            String location,
            Double highestTemperature,
            String highestTemperatureTime,
            Double humidity,
            String notes,
            Double precipitation,
            Double visibility,
            Double wind,
            Double lowestTemperature,
            String lowestTemperatureTime,
            String provider) {
        return new AutoValue_WeatherWidgetAttributes(index,
                title,
                description,
                location,
                highestTemperature,
                highestTemperatureTime,
                humidity,
                notes,
                precipitation,
                visibility,
                wind,
                lowestTemperature,
                lowestTemperatureTime,
                provider);
    }

    public static TypeAdapter<WeatherWidgetAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_WeatherWidgetAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Reads WeatherWidgetAttributes from the current cursor row.
     */
    public static WeatherWidgetAttributes create(Cursor c) {
        return $$$AutoValue_WeatherWidgetAttributes.createFromCursor(c);
    }

    public abstract Builder toBuilder();


    /**
     * Each setter returns the builder so calls can be chained, and build produces the attributes
     * from whatever was set.
     */
    public static abstract class Builder {

        public abstract Builder setTitle(String title);

        public abstract Builder setDescription(String description);

        public abstract Builder setIndex(int index);

        public abstract Builder setLocation(String location);

        public abstract Builder setHighestTemperature(Double highestTemperature);

        public abstract Builder setHighestTemperatureTime(String highestTemperatureTime);

        public abstract Builder setHumidity(Double humidity);

        public abstract Builder setNotes(String notes);

        public abstract Builder setPrecipitation(Double precipitation);

        public abstract Builder setVisibility(Double visibility);

        public abstract Builder setWind(Double wind);

        public abstract Builder setLowestTemperature(Double lowestTemperature);

        public abstract Builder setLowestTemperatureTime(String lowestTemperatureTime);

        public abstract Builder setProvider(String provider);

        public abstract WeatherWidgetAttributes build();
    }
}
