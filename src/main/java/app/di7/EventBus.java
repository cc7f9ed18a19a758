package app.di7;

/**
 * Reports the daily log screen's events as analytics events, the same way as
 * {@link ViewerAnalyticsTracker}: each method sends one event named after it (trackDateChange sends
 * "date_change"), and the values passed along become the properties "value0", "value1", ... in
 * order.
 */
public class EventBus {

   public EventBus() {
   }

   public void subscribeDailyLogType(Object... values) {
      ViewerAnalyticsTracker.track("subscribe_daily_log_type", values);
   }

   public void trackDateChange(Object... values) {
      ViewerAnalyticsTracker.track("date_change", values);
   }
}
