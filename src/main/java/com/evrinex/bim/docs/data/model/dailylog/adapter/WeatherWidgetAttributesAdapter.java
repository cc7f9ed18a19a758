/*
 * Moves WeatherWidgetAttributes between database rows and objects: reading rebuilds them from the
 * cursor's whole current row, writing merges their ContentValues into the target row, and
 * columnName is never used.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;

public class WeatherWidgetAttributesAdapter {
    public WeatherWidgetAttributesAdapter() {

    }

    public WeatherWidgetAttributes fromCursor(Cursor cursor, String columnName) {
        return WeatherWidgetAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName, WeatherWidgetAttributes value) {
        contentValues.putAll(value.toContentValues());
    }
}
