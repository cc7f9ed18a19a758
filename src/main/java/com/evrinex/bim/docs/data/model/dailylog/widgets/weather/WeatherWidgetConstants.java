/*
 * Declares a final class with no members, offering no constants to callers.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

public final class WeatherWidgetConstants {
}
