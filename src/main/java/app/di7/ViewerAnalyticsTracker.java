/*
 * Turns each user action into one analytics event. Every public method passes a fixed snake_case
 * name and its arguments to the shared static track, which copies the arguments into a JSON object
 * and passes it on to Analytics.trackEvent. No state is kept, so instances need no setup and calls
 * may come in any order. EventBus in the same package calls track directly for its own events.
 */
package app.di7;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Analytics;

/**
 * Reports what the user does in the app as analytics events. Each method sends one event named
 * after it (trackSheetChanged sends "sheet_changed"); the values passed along become the event's
 * properties "value0", "value1", ... in order. Screens are reported with
 * {@link #onViewerModeChanged(Screen)}. Events are dropped until the analytics agent is started.
 */
public class ViewerAnalyticsTracker {

   /**
    * Holds no fields, so every instance behaves the same and one can stand in for another.
    */
   public ViewerAnalyticsTracker() {
   }

   /**
    * Sends "screen_view" rather than a name taken from the method, with screen.name() as value0. A
    * null screen throws NullPointerException here, before any event is sent.
    */
   public void onViewerModeChanged(Screen screen) {
      track("screen_view", screen.name());
   }

   /**
    * The event name is the only link between the recorded data and this method. Renaming the
    * method leaves the name unchanged, while changing the string splits this event into two names.
    */
   public void markViewerReady(Object... values) {
      track("mark_viewer_ready", values);
   }

   public void onDailyLogReopened(Object... values) {
      track("on_daily_log_reopened", values);
   }

   public void onViewerReady(Object... values) {
      track("on_viewer_ready", values);
   }

   public void onViewerResumed(Object... values) {
      track("on_viewer_resumed", values);
   }

   public void resetSession(Object... values) {
      track("reset_session", values);
   }

   public void subscribeDailyLogPermissions(Object... values) {
      track("subscribe_daily_log_permissions", values);
   }

   public void subscribeSelranex(Object... values) {
      track("subscribe_selranex", values);
   }

   public void subscribeSelranexUsers(Object... values) {
      track("subscribe_selranex_users", values);
   }

   public void trackAttachmentAdded(Object... values) {
      track("attachment_added", values);
   }

   public void trackCalloutFileOpened(Object... values) {
      track("callout_file_opened", values);
   }

   public void trackChecklistCompleted(Object... values) {
      track("checklist_completed", values);
   }

   public void trackChecklistEvent(Object... values) {
      track("checklist_event", values);
   }

   public void trackChecklistSelect(Object... values) {
      track("checklist_select", values);
   }

   public void trackChecklistSync(Object... values) {
      track("checklist_sync", values);
   }

   public void trackChecklistUpload(Object... values) {
      track("checklist_upload", values);
   }

   public void trackCloseClicked(Object... values) {
      track("close_clicked", values);
   }

   public void trackCreateFromTemplateFailure(Object... values) {
      track("create_from_template_failure", values);
   }

   public void trackCreateRfi(Object... values) {
      track("create_rfi", values);
   }

   /**
    * Its counterpart trackDismissSecondary sends "dismiss_secondary"; the two are separate events,
    * not one event with a flag.
    */
   public void trackDismiss(Object... values) {
      track("dismiss", values);
   }

   public void trackDismissSecondary(Object... values) {
      track("dismiss_secondary", values);
   }

   public void trackDocumentChanged(Object... values) {
      track("document_changed", values);
   }

   public void trackErrorTapped(Object... values) {
      track("error_tapped", values);
   }

   public void trackExternalOpen(Object... values) {
      track("external_open", values);
   }

   public void trackFileCreated(Object... values) {
      track("file_created", values);
   }

   public void trackFileOpened(Object... values) {
      track("file_opened", values);
   }

   public void trackFilterChanges(Object... values) {
      track("filter_changes", values);
   }

   public void trackFolderOpened(Object... values) {
      track("folder_opened", values);
   }

   public void trackIssuePinSelected(Object... values) {
      track("issue_pin_selected", values);
   }

   public void trackIssueStatusChanged(Object... values) {
      track("issue_status_changed", values);
   }

   public void trackIssueToolSelected(Object... values) {
      track("issue_tool_selected", values);
   }

   public void trackItemClicked(Object... values) {
      track("item_clicked", values);
   }

   public void trackLevelOpened(Object... values) {
      track("level_opened", values);
   }

   /**
    * Sends just "loaded" with no screen prefix, so the arguments are the only thing that tells
    * apart what was loaded.
    */
   public void trackLoaded(Object... values) {
      track("loaded", values);
   }

   public void trackMarkupDeleted(Object... values) {
      track("markup_deleted", values);
   }

   public void trackMarkupEdit(Object... values) {
      track("markup_edit", values);
   }

   public void trackMarkupOpened(Object... values) {
      track("markup_opened", values);
   }

   public void trackMarkupPinSelected(Object... values) {
      track("markup_pin_selected", values);
   }

   public void trackMarkupStatusChange(Object... values) {
      track("markup_status_change", values);
   }

   public void trackMarkupToolSelected(Object... values) {
      track("markup_tool_selected", values);
   }

   public void trackNavigationClosed(Object... values) {
      track("navigation_closed", values);
   }

   public void trackPhotoPinSelected(Object... values) {
      track("photo_pin_selected", values);
   }

   public void trackRecentFilesOpened(Object... values) {
      track("recent_files_opened", values);
   }

   public void trackRefresh(Object... values) {
      track("refresh", values);
   }

   public void trackRequiredCompanyUpdated(Object... values) {
      track("required_company_updated", values);
   }

   public void trackRequiredNameUpdated(Object... values) {
      track("required_name_updated", values);
   }

   public void trackRfiCreateSource(Object... values) {
      track("rfi_create_source", values);
   }

   public void trackRfiPinSelected(Object... values) {
      track("rfi_pin_selected", values);
   }

   public void trackSaveDeleted(Object... values) {
      track("save_deleted", values);
   }

   public void trackSaveDrafted(Object... values) {
      track("save_drafted", values);
   }

   public void trackSaveResult(Object... values) {
      track("save_result", values);
   }

   public void trackSelranexAttachment(Object... values) {
      track("selranex_attachment", values);
   }

   /**
    * For example, trackSheetChanged("A1", 2) sends "sheet_changed" with value0 "A1" and value1
    * "2".
    */
   public void trackSheetChanged(Object... values) {
      track("sheet_changed", values);
   }

   public void trackSheetMode(Object... values) {
      track("sheet_mode", values);
   }

   public void trackSignatureCancel(Object... values) {
      track("signature_cancel", values);
   }

   public void trackSignatureDeleted(Object... values) {
      track("signature_deleted", values);
   }

   public void trackSortChange(Object... values) {
      track("sort_change", values);
   }

   public void trackTrialBanner(Object... values) {
      track("trial_banner", values);
   }

   public void trackViewFormat(Object... values) {
      track("view_format", values);
   }

   /**
    * Like every method here, it sends even when called with no arguments; the properties object is
    * then empty.
    */
   public void trackViewerClosed(Object... values) {
      track("viewer_closed", values);
   }

   /**
    * Package-private and static so EventBus can share it. Moving either class out of app.di7 or
    * making this private breaks EventBus.
    */
   static void track(String eventName, Object... values) {
      JSONObject properties = new JSONObject();
      // A null array, as from track("x", (Object[]) null), counts as zero values, and the event is
      // still sent with no properties.
      int count = values != null ? values.length : 0;
      try {
         for (int i = 0; i < count; i++) {
            // String.valueOf turns a null element into the text "null" and anything else into its
            // toString. For example, values (3, null) give value0 "3" and value1 "null", so every
            // property is a string.
            properties.put("value" + i, String.valueOf(values[i]));
         }
      } catch (JSONException e) {
         // A String value and a non-null key are always accepted; nothing to report here.
      }
      // Runs after the loop even if put throws partway, in which case the properties already
      // written are sent.
      Analytics.trackEvent(eventName, properties);
   }
}
