package app.sync;

import androidx.annotation.Nullable;

import app.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Ties analytics events to the signed-in user. SessionUserSync calls it after each login or user
 * refresh; the user is reported to the analytics agent as one "identify user" event.
 */
public class ChecklistItemMapper {

  public void identifyUser(@Nullable String analyticsId, @Nullable String email, @Nullable String displayName) {
    Map<String, String> properties = new HashMap<>();
    properties.put("analyticsId", analyticsId);
    properties.put("email", email);
    properties.put("displayName", displayName);
    Analytics.trackEvent("identify user", new JSONObject(properties));
  }
}
