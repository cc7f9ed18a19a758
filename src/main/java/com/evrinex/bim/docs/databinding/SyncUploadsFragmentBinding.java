/*
 * Binds the sync uploads screen from a given root and exposes 26 child views, grouped by kind of
 * upload. bind looks each one up under the root in alphabetical order of field name, and stops at
 * the first absent one with a NullPointerException naming its resource. Only after all 26 are
 * found does it cast the root to ScrollView and pass every view to the constructor in that same
 * order. The caller supplies an inflated view, since no inflate method is offered.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.bim360.docs.R;

/**
 * View binding of the sync uploads screen: for each kind of upload (issues, issue attachments, checklists, RFIs,
 * RFI attachments, submittals, daily logs) its pending and failed counts and the anchor of its actions menu; all
 * kinds but issues and issue attachments stand in a container that can be hidden.
 */
public final class SyncUploadsFragmentBinding implements ViewBinding {
  /**
   * The root, typed as ScrollView. The cast at the end of bind fails with a ClassCastException for
   * any other root type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Checklist group, made of four views: the actions icon, the container around the group, and the
   * failed and pending count texts. The daily log, RFI attachment, RFI and submittal groups below
   * follow the same four-view pattern.
   */
  @NonNull
  public final ImageView syncUploadsChecklistsActions;

  @NonNull
  public final LinearLayout syncUploadsChecklistsContainer;

  @NonNull
  public final TextView syncUploadsChecklistsFailedCount;

  @NonNull
  public final TextView syncUploadsChecklistsPendingCount;

  @NonNull
  public final ImageView syncUploadsDailyLogActions;

  @NonNull
  public final LinearLayout syncUploadsDailyLogContainer;

  @NonNull
  public final TextView syncUploadsDailyLogFailedCount;

  @NonNull
  public final TextView syncUploadsDailyLogPendingCount;

  /**
   * The issue attachment group has only three views: the actions icon and the two counts. It has
   * no container field, so this group cannot be hidden through the binding the way the
   * container-backed groups can.
   */
  @NonNull
  public final ImageView syncUploadsIssueAttachmentActions;

  @NonNull
  public final TextView syncUploadsIssueAttachmentFailedCount;

  @NonNull
  public final TextView syncUploadsIssueAttachmentPendingCount;

  /**
   * The issues group, likewise three views and no container.
   */
  @NonNull
  public final ImageView syncUploadsIssuesActions;

  @NonNull
  public final TextView syncUploadsIssuesFailedCount;

  @NonNull
  public final TextView syncUploadsIssuesPendingCount;

  /**
   * RFI attachment group with its container. Its field names use the singular "Attachment", unlike
   * the plural "Rfis" group below.
   */
  @NonNull
  public final ImageView syncUploadsRfiAttachmentActions;

  @NonNull
  public final LinearLayout syncUploadsRfiAttachmentContainer;

  @NonNull
  public final TextView syncUploadsRfiAttachmentFailedCount;

  @NonNull
  public final TextView syncUploadsRfiAttachmentPendingCount;

  @NonNull
  public final ImageView syncUploadsRfisActions;

  @NonNull
  public final LinearLayout syncUploadsRfisContainer;

  @NonNull
  public final TextView syncUploadsRfisFailedCount;

  @NonNull
  public final TextView syncUploadsRfisPendingCount;

  @NonNull
  public final ImageView syncUploadsSubmittalsActions;

  @NonNull
  public final LinearLayout syncUploadsSubmittalsContainer;

  @NonNull
  public final TextView syncUploadsSubmittalsFailedCount;

  @NonNull
  public final TextView syncUploadsSubmittalsPendingCount;

  /**
   * Takes every view positionally, in the same order as the fields. Neighbouring parameters often
   * share a type, such as the two count TextViews of each group. Swapped arguments would therefore
   * still compile but show one count in the other's place, so bind and this signature must keep
   * the same order.
   */
  private SyncUploadsFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView syncUploadsChecklistsActions, @NonNull LinearLayout syncUploadsChecklistsContainer, @NonNull TextView syncUploadsChecklistsFailedCount, @NonNull TextView syncUploadsChecklistsPendingCount, @NonNull ImageView syncUploadsDailyLogActions, @NonNull LinearLayout syncUploadsDailyLogContainer, @NonNull TextView syncUploadsDailyLogFailedCount, @NonNull TextView syncUploadsDailyLogPendingCount, @NonNull ImageView syncUploadsIssueAttachmentActions, @NonNull TextView syncUploadsIssueAttachmentFailedCount, @NonNull TextView syncUploadsIssueAttachmentPendingCount, @NonNull ImageView syncUploadsIssuesActions, @NonNull TextView syncUploadsIssuesFailedCount, @NonNull TextView syncUploadsIssuesPendingCount, @NonNull ImageView syncUploadsRfiAttachmentActions, @NonNull LinearLayout syncUploadsRfiAttachmentContainer, @NonNull TextView syncUploadsRfiAttachmentFailedCount, @NonNull TextView syncUploadsRfiAttachmentPendingCount, @NonNull ImageView syncUploadsRfisActions, @NonNull LinearLayout syncUploadsRfisContainer, @NonNull TextView syncUploadsRfisFailedCount, @NonNull TextView syncUploadsRfisPendingCount, @NonNull ImageView syncUploadsSubmittalsActions, @NonNull LinearLayout syncUploadsSubmittalsContainer, @NonNull TextView syncUploadsSubmittalsFailedCount, @NonNull TextView syncUploadsSubmittalsPendingCount) {
    this.rootView = rootView;
    this.syncUploadsChecklistsActions = syncUploadsChecklistsActions;
    this.syncUploadsChecklistsContainer = syncUploadsChecklistsContainer;
    this.syncUploadsChecklistsFailedCount = syncUploadsChecklistsFailedCount;
    this.syncUploadsChecklistsPendingCount = syncUploadsChecklistsPendingCount;
    this.syncUploadsDailyLogActions = syncUploadsDailyLogActions;
    this.syncUploadsDailyLogContainer = syncUploadsDailyLogContainer;
    this.syncUploadsDailyLogFailedCount = syncUploadsDailyLogFailedCount;
    this.syncUploadsDailyLogPendingCount = syncUploadsDailyLogPendingCount;
    this.syncUploadsIssueAttachmentActions = syncUploadsIssueAttachmentActions;
    this.syncUploadsIssueAttachmentFailedCount = syncUploadsIssueAttachmentFailedCount;
    this.syncUploadsIssueAttachmentPendingCount = syncUploadsIssueAttachmentPendingCount;
    this.syncUploadsIssuesActions = syncUploadsIssuesActions;
    this.syncUploadsIssuesFailedCount = syncUploadsIssuesFailedCount;
    this.syncUploadsIssuesPendingCount = syncUploadsIssuesPendingCount;
    this.syncUploadsRfiAttachmentActions = syncUploadsRfiAttachmentActions;
    this.syncUploadsRfiAttachmentContainer = syncUploadsRfiAttachmentContainer;
    this.syncUploadsRfiAttachmentFailedCount = syncUploadsRfiAttachmentFailedCount;
    this.syncUploadsRfiAttachmentPendingCount = syncUploadsRfiAttachmentPendingCount;
    this.syncUploadsRfisActions = syncUploadsRfisActions;
    this.syncUploadsRfisContainer = syncUploadsRfisContainer;
    this.syncUploadsRfisFailedCount = syncUploadsRfisFailedCount;
    this.syncUploadsRfisPendingCount = syncUploadsRfisPendingCount;
    this.syncUploadsSubmittalsActions = syncUploadsSubmittalsActions;
    this.syncUploadsSubmittalsContainer = syncUploadsSubmittalsContainer;
    this.syncUploadsSubmittalsFailedCount = syncUploadsSubmittalsFailedCount;
    this.syncUploadsSubmittalsPendingCount = syncUploadsSubmittalsPendingCount;
  }

  /**
   * Returns the ScrollView type rather than View, so callers can scroll the screen without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncUploadsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // Checklist lookups come first. Each of the 26 lookups follows this pattern: set id, search
      // under the root, break on null.
      id = R.id.sync_uploads_checklists_actions;
      ImageView syncUploadsChecklistsActions = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsChecklistsActions == null) {
        break missingId;
      }

      // Containers are required like every other view. A layout lacking one fails here even if the
      // screen would never show that group.
      id = R.id.sync_uploads_checklists_container;
      LinearLayout syncUploadsChecklistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsChecklistsContainer == null) {
        break missingId;
      }

      id = R.id.sync_uploads_checklists_failed_count;
      TextView syncUploadsChecklistsFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsChecklistsFailedCount == null) {
        break missingId;
      }

      id = R.id.sync_uploads_checklists_pending_count;
      TextView syncUploadsChecklistsPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsChecklistsPendingCount == null) {
        break missingId;
      }

      // Daily log group: four lookups, container included.
      id = R.id.sync_uploads_daily_log_actions;
      ImageView syncUploadsDailyLogActions = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsDailyLogActions == null) {
        break missingId;
      }

      id = R.id.sync_uploads_daily_log_container;
      LinearLayout syncUploadsDailyLogContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsDailyLogContainer == null) {
        break missingId;
      }

      id = R.id.sync_uploads_daily_log_failed_count;
      TextView syncUploadsDailyLogFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsDailyLogFailedCount == null) {
        break missingId;
      }

      id = R.id.sync_uploads_daily_log_pending_count;
      TextView syncUploadsDailyLogPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsDailyLogPendingCount == null) {
        break missingId;
      }

      // Issue attachment group: only three lookups, with no container, matching its fields.
      id = R.id.sync_uploads_issue_attachment_actions;
      ImageView syncUploadsIssueAttachmentActions = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsIssueAttachmentActions == null) {
        break missingId;
      }

      id = R.id.sync_uploads_issue_attachment_failed_count;
      TextView syncUploadsIssueAttachmentFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsIssueAttachmentFailedCount == null) {
        break missingId;
      }

      id = R.id.sync_uploads_issue_attachment_pending_count;
      TextView syncUploadsIssueAttachmentPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsIssueAttachmentPendingCount == null) {
        break missingId;
      }

      // Issues group: also three lookups with no container. It comes after issue attachments
      // because the order is alphabetical by field name.
      id = R.id.sync_uploads_issues_actions;
      ImageView syncUploadsIssuesActions = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsIssuesActions == null) {
        break missingId;
      }

      id = R.id.sync_uploads_issues_failed_count;
      TextView syncUploadsIssuesFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsIssuesFailedCount == null) {
        break missingId;
      }

      id = R.id.sync_uploads_issues_pending_count;
      TextView syncUploadsIssuesPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsIssuesPendingCount == null) {
        break missingId;
      }

      // RFI attachment group: four lookups.
      id = R.id.sync_uploads_rfi_attachment_actions;
      ImageView syncUploadsRfiAttachmentActions = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfiAttachmentActions == null) {
        break missingId;
      }

      id = R.id.sync_uploads_rfi_attachment_container;
      LinearLayout syncUploadsRfiAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfiAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.sync_uploads_rfi_attachment_failed_count;
      TextView syncUploadsRfiAttachmentFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfiAttachmentFailedCount == null) {
        break missingId;
      }

      id = R.id.sync_uploads_rfi_attachment_pending_count;
      TextView syncUploadsRfiAttachmentPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfiAttachmentPendingCount == null) {
        break missingId;
      }

      // RFI group: four lookups.
      id = R.id.sync_uploads_rfis_actions;
      ImageView syncUploadsRfisActions = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfisActions == null) {
        break missingId;
      }

      id = R.id.sync_uploads_rfis_container;
      LinearLayout syncUploadsRfisContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfisContainer == null) {
        break missingId;
      }

      id = R.id.sync_uploads_rfis_failed_count;
      TextView syncUploadsRfisFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfisFailedCount == null) {
        break missingId;
      }

      id = R.id.sync_uploads_rfis_pending_count;
      TextView syncUploadsRfisPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsRfisPendingCount == null) {
        break missingId;
      }

      // Submittal group, the last four lookups. Once the pending count below is found, all 26
      // views are present.
      id = R.id.sync_uploads_submittals_actions;
      ImageView syncUploadsSubmittalsActions = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsSubmittalsActions == null) {
        break missingId;
      }

      id = R.id.sync_uploads_submittals_container;
      LinearLayout syncUploadsSubmittalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsSubmittalsContainer == null) {
        break missingId;
      }

      id = R.id.sync_uploads_submittals_failed_count;
      TextView syncUploadsSubmittalsFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsSubmittalsFailedCount == null) {
        break missingId;
      }

      id = R.id.sync_uploads_submittals_pending_count;
      TextView syncUploadsSubmittalsPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadsSubmittalsPendingCount == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The ScrollView cast
      // happens here, so a wrong root type is only detected once every child lookup has succeeded.
      return new SyncUploadsFragmentBinding((ScrollView) rootView, syncUploadsChecklistsActions, syncUploadsChecklistsContainer, syncUploadsChecklistsFailedCount, syncUploadsChecklistsPendingCount, syncUploadsDailyLogActions, syncUploadsDailyLogContainer, syncUploadsDailyLogFailedCount, syncUploadsDailyLogPendingCount, syncUploadsIssueAttachmentActions, syncUploadsIssueAttachmentFailedCount, syncUploadsIssueAttachmentPendingCount, syncUploadsIssuesActions, syncUploadsIssuesFailedCount, syncUploadsIssuesPendingCount, syncUploadsRfiAttachmentActions, syncUploadsRfiAttachmentContainer, syncUploadsRfiAttachmentFailedCount, syncUploadsRfiAttachmentPendingCount, syncUploadsRfisActions, syncUploadsRfisContainer, syncUploadsRfisFailedCount, syncUploadsRfisPendingCount, syncUploadsSubmittalsActions, syncUploadsSubmittalsContainer, syncUploadsSubmittalsFailedCount, syncUploadsSubmittalsPendingCount);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // one ending in id/sync_uploads_rfis_container. This gives a readable message instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
