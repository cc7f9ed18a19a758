package app.analytics;

import android.content.Context;

import analyticsconfig.AnalyticsConfig;
import analyticsconfig.AnalyticsOptions;
import logging.Logger;

import org.json.JSONObject;

/**
 * Entry point of the analytics agent. The application applies the options and starts it once;
 * events tracked before the start, or while the options disable tracking, are dropped.
 */
public final class Analytics {

  private static volatile AnalyticsOptions options;
  private static volatile AnalyticsConfig config;

  private Analytics() {
  }

  public static void applyOptions(AnalyticsOptions analyticsOptions) {
    options = analyticsOptions;
  }

  public static void start(Context context, AnalyticsConfig analyticsConfig) {
    config = analyticsConfig;
    Logger.d("Analytics started for application %s", analyticsConfig.getApplicationId());
  }

  public static boolean isStarted() {
    return config != null;
  }

  /** Reports one named event with its properties; the category comes from the applied options. */
  public static void trackEvent(String eventName, JSONObject properties) {
    final AnalyticsConfig currentConfig = config;
    final AnalyticsOptions currentOptions = options;
    if (currentConfig == null || (currentOptions != null && !currentOptions.isEnabled())) {
      return;
    }
    if (currentConfig.isLoggingEnabled()) {
      Logger.i("Analytics event %s (%s): %s", eventName,
          currentOptions != null ? currentOptions.getCategory() : null, properties);
    }
  }
}
