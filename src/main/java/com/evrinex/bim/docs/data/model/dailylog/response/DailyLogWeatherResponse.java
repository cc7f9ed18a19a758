/*
 * Outer wrapper for the daily-log weather response that holds one DailyLogWeatherData under data.
 * Its Gson adapter comes from AutoValue_DailyLogWeatherResponse and delegates the nested object.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Response for daily logs/weather
 */
public abstract class DailyLogWeatherResponse {

    public static DailyLogWeatherResponse create(DailyLogWeatherData data) {
        return new AutoValue_DailyLogWeatherResponse(data);
    }

    public static TypeAdapter<DailyLogWeatherResponse> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogWeatherResponse.GsonTypeAdapter(gson);
    }

    public abstract DailyLogWeatherData data();
}
