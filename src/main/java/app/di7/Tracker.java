/*
 * Declares a package-private contract, visible only inside app.di7, for logging screens, named
 * events with or without parameters, timings and user attributes, plus flush and reset.
 */
package app.di7;

import app.checklist2.ChecklistListView;

import java.util.Map;

interface Tracker {
   void logScreen(String screen);

   void setUserProperties(Map<ChecklistListView, Object> properties);

   void logEventName(String eventName);

   void logEvent(Map<String, Object> event);

   void logEventWithParams(String eventName, Map<String, Object> params);

   void setUserId(String userId);

   void setScreenName(String screenName);

   void setTrackingId(String trackingId);

   void logTiming(Map<String, Object> timing);

   void flush();

   void reset();
}
