/*
 * Shows an issue's activity history in a RecyclerView, with one row kind each for change sets,
 * comments and attachments. getItemViewType returns the activity type's ordinal, and
 * onCreateViewHolder inflates the matching layout and holder for that ordinal. onBindViewHolder
 * fills the shared author header, then casts to the row kind and fills its body. The injected
 * repositories, formatters and feature flags are set only in onAttachedToRecyclerView, so binding
 * depends on the adapter being attached first. setActivities supplies the list together with
 * removed-entity flags and root cause names that later binds read, and open and retry taps are
 * forwarded to the IssueActivityListener given at construction.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import presenter.FragmentPresenter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import repository.IssueTypeV2Repository;
import repository.ItemCache;
import repository.RootCauseRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import loader.AttachmentLoader;
import app.issue.model.CustomAttributeSource;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentActivity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.AttributeType;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.ListMetadata;
import com.evrinex.bim.docs.data.model.issue.entity.RootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeV2Entity;
import com.evrinex.bim.docs.data.model.lbs.LbsItem;
import app.issue.model.User;
import app.dailylog.selection.ComponentProvider;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import config.AdapterHelper;

import storage.CommentRepository;
import storage.IssueLocalCache;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import issues.IssueTypeLabels;
import issues.UserListFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.util.ImageLoader;
import helper.ListUpdater;
import app.util.UiUtils;
import helper.UserNameFormatter;
import app.assignee2.ViewUtils;

import settings.UserSettings;

import users.UserRepository;

import sync.SyncStatusHelper;

public class BaseIssueActivitiesAdapter extends RecyclerView.Adapter<BaseIssueActivitiesAdapter.IssueActivityViewHolder> {

    @Inject
    UserRepository userRepository;

    @Inject
    RootCauseRepository rootCauseRepository;

    @Inject
    IssueTypeRepository issueTypeRepository;

    @Inject
    IssueTypeV2Repository issueTypeV2Repository;

    @Inject
    IssueSubTypeRepository issueSubTypeRepository;

    /**
     * Resolves LBS location ids to items and then to a display path in bindChangeSet.
     */
    @Inject
    ItemCache lbsLocationRepository;

    @Inject
    DateFormatter dateFormatter;

    @Inject
    AttachmentLoader attachmentLoader;

    @Inject
    CommentRepository commentRepository;

    @Inject
    ImageLoader imageLoader;

    @Inject
    IssueLocalCache issueLocalCache;

    /**
     * Supplies list metadata as an observable stream. It is used to show a LIST custom attribute's
     * stored value as its label.
     */
    @Inject
    CustomAttributeSource metadataLoader;

    @Inject
    SyncStatusHelper syncStatusHelper;

    /**
     * Feature switches read on each bind: issue type V2, root cause names, and custom attributes.
     */
    @Inject
    AdapterHelper featureFlags;

    /**
     * Sets status labels on TextViews, and turns a comment body into display text plus mention
     * ranges.
     */
    @Inject
    FragmentPresenter textFormatter;

    @Inject
    UserSettings userSettings;

    /**
     * Base holder for the author header that every row has; the subclass holders add their body
     * views on top of it.
     */
    public class IssueActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image) ImageView profileImage;
        @BindView(R.id.profile_image_default) ImageView profileImageDefault;
        @BindView(R.id.created_by_name) TextView userName;
        @BindView(R.id.created_at) TextView creationDate;

        public IssueActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Comment rows add the body with its read-more controls, plus the pending and error sync
     * views.
     */
    protected class IssueActivityCommentViewHolder extends IssueActivityViewHolder {
        @BindView(R.id.comment_body) TextView commentBody;
        @BindView(R.id.comment_read_more) View readMore;
        @BindView(R.id.comment_read_more_margin) View readMoreMargin;

        @BindView(R.id.sync_indicator) View syncIndicator;
        @BindView(R.id.comment_sync_status_margin) View commentSyncStatusMargin;
        @BindView(R.id.icon_sync_status) View iconSyncStatus;
        @BindView(R.id.sync_status_pending) View syncStatusPending;
        @BindView(R.id.sync_status_error) View syncStatusError;
        @BindView(R.id.sync_status_error_text) TextView syncStatusErrorText;
        @BindView(R.id.item_sync_failed_action_icon) View mSyncFailedActionIcon;

        public IssueActivityCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Attachment rows switch between a thumbnail container and a file-name placeholder, and carry
     * their own sync error views.
     */
    protected class IssueActivityAttachmentViewHolder extends IssueActivityViewHolder {
        @BindView(R.id.file_name) TextView fileName;
        @BindView(R.id.attachment_text) TextView attachmentText;
        @BindView(R.id.placeholder_container) View placeholderContainer;
        @BindView(R.id.attachment_image_container) View imageContainer;
        @BindView(R.id.thumbnail) ImageView thumbnail;
        @BindView(R.id.placeholder) View placeholder;
        @BindView(R.id.issue_activity_header) View header;
        @BindView(R.id.sync_error_indicator) View mSyncErrorIndicator;
        @BindView(R.id.sync_status_error_text) TextView mSyncStatusErrorText;
        @BindView(R.id.item_sync_failed_action_icon) View mSyncFailedActionIcon;
        @BindView(R.id.sync_error) View mSyncError;
        @BindView(R.id.placeholder_file_icon) View mFileIcon;

        public IssueActivityAttachmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Change-set rows hold one container and value view per tracked field. The adapter toggles
     * every container on each bind, so no earlier state carries over.
     */
    protected class IssueActivityChangeSetViewHolder extends IssueActivityViewHolder {
        @BindView(R.id.issue_activity_changes_container) ViewGroup activityChangesContainer;

        @BindView(R.id.issue_activity_change_status_container) View statusContainer;
        @BindView(R.id.issue_activity_change_status_title) TextView statusTitle;
        @BindView(R.id.issue_activity_change_status_label_from) TextView statusFrom;
        @BindView(R.id.issue_activity_change_status_label_to) TextView statusTo;
        @BindView(R.id.issue_activity_change_status_arrow) View statusArrow;

        @BindView(R.id.issue_activity_change_assigned_to_container) View assignedToContainer;
        @BindView(R.id.issue_activity_change_assigned_to) TextView assignedToAssignee;

        @BindView(R.id.issue_activity_change_due_date_container) View dueDateContainer;
        @BindView(R.id.issue_activity_change_due_date) TextView dueDate;

        @BindView(R.id.issue_activity_change_description_container) View descriptionContainer;
        @BindView(R.id.issue_activity_change_description) TextView description;
        @BindView(R.id.issue_activity_change_description_label) TextView descriptionLabel;

        @BindView(R.id.issue_activity_change_location_description_container) View locationDescriptionContainer;
        @BindView(R.id.issue_activity_change_location_description) TextView locationDescription;

        @BindView(R.id.issue_activity_change_response_container) View responseContainer;
        @BindView(R.id.issue_activity_change_response) TextView response;

        @BindView(R.id.issue_activity_change_root_cause_container) View rootCauseContainer;
        @BindView(R.id.issue_activity_change_root_cause) TextView rootCause;

        @BindView(R.id.issue_activity_change_owner_container) View ownerContainer;
        @BindView(R.id.issue_activity_change_owner) TextView owner;

        @BindView(R.id.issue_activity_change_issue_type_container) View issueTypeContainer;
        @BindView(R.id.issue_activity_change_issue_type) TextView issueType;

        @BindView(R.id.issue_activity_change_issue_sub_type_container) View issueSubTypeContainer;
        @BindView(R.id.issue_activity_change_issue_sub_type) TextView issueSubType;

        @BindView(R.id.issue_activity_change_lbs_location_container) View lbsLocationContainer;
        @BindView(R.id.issue_activity_change_lbs_location) TextView lbsLocation;

        @BindView(R.id.issue_activity_change_title_container) View titleContainer;
        @BindView(R.id.issue_activity_change_title) TextView title;

        @BindView(R.id.issue_activity_change_rfi_suggested_answer_container) View suggestedAnswerContainer;
        @BindView(R.id.issue_activity_change_rfi_suggested_answer) TextView suggestedAnswer;

        @BindView(R.id.issue_activity_change_rfi_custom_identifier_container) View customIdentifierContainer;
        @BindView(R.id.issue_activity_change_rfi_custom_identifier) TextView customIdentifier;

        @BindView(R.id.issue_activity_removed_distribution_list_container) View distributionListRemovedContainer;
        @BindView(R.id.issue_activity_added_distribution_list_container) View distributionListAddedContainer;
        @BindView(R.id.issue_activity_removed_distribution_list_title) TextView distributionListRemovedTitle;
        @BindView(R.id.issue_activity_removed_distribution_list) TextView distributionListRemoved;
        @BindView(R.id.issue_activity_added_distribution_list_title) TextView distributionListAddedTitle;
        @BindView(R.id.issue_activity_added_distribution_list) TextView distributionListAdded;

        @BindView(R.id.issue_activity_removed_co_reviewers_container) View coReviewersRemovedContainer;
        @BindView(R.id.issue_activity_added_co_reviewers_container) View coReviewersAddedContainer;
        @BindView(R.id.issue_activity_removed_co_reviewers_title) TextView coReviewersRemovedTitle;
        @BindView(R.id.issue_activity_removed_co_reviewers) TextView coReviewersRemoved;
        @BindView(R.id.issue_activity_added_co_reviewers_title) TextView coReviewersAddedTitle;
        @BindView(R.id.issue_activity_added_co_reviewers) TextView coReviewersAdded;

        @BindView(R.id.issue_activity_unknown_change) View unknownChange;

        @BindView(R.id.issue_activity_change_custom_attribute_container) ViewGroup customAttributesContainer;

        public IssueActivityChangeSetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Current rows in display order. getItemCount, getItemViewType and onBindViewHolder all index
     * into it, and setActivities passes it to ListUpdater together with the new list.
     */
    private List<IssueActivity> activities = new ArrayList<>();
    /**
     * When a referenced user, root cause, type, sub-type or location cannot be resolved, the
     * lookup branches that read these flags choose between a removed label and empty text. All
     * start false, so before setActivities such references render blank.
     */
    private boolean hasRemovedAssignee = false;
    private boolean hasRemovedRootCause = false;
    private boolean hasRemovedIssueType = false;
    private boolean hasRemovedSubType = false;
    private boolean hasRemovedLocation = false;
    /**
     * Read by attachment and comment rows to toggle the failed-sync action icon. Changing it
     * through setSyncFailedActionVisible rebinds every row.
     */
    private boolean showSyncFailedAction = true;
    /**
     * Maps a root cause id to its display name. It is used instead of the repository when root
     * cause names are enabled, and setActivities replaces it as a whole.
     */
    private Map<String, String> rootCauseNames = new HashMap<>();
    private IssueActivityListener listener;


    public BaseIssueActivitiesAdapter(@NonNull IssueActivityListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the author header for every row kind. The date is createdAt formatted as MDYHM. The
     * creator id is resolved through the user repository; if no user is found, the name shows the
     * assignee-removed text when hasRemovedAssignee is true and empty text otherwise. For an
     * unknown creator the avatar loader receives a null URL, along with the default image view and
     * the small avatar drawable.
     */
    private void bindActivityHeader(IssueActivity activity, IssueActivityViewHolder holder) {
        final Context context = holder.itemView.getContext();

        // creation date
        holder.creationDate.setText(dateFormatter.formatDate(DateFormatter.DateFormat.MDYHM, activity.getAttributes().getCreatedAt()));

        // user
        final User creator = findUser(activity.getAttributes().getCreatedBy());
        holder.userName.setText(null != creator ? UserNameFormatter.getDisplayName(context.getResources(), creator) : (hasRemovedAssignee ? context.getString(R.string.assignee_removed) : ""));
        UserNameFormatter.loadAvatar(context, (null != creator ? creator.getImageUrl() : null), holder.profileImage, holder.profileImageDefault, R.drawable.ic_avatar_small);
    }

    /**
     * Single entry point for user lookups in this adapter. It may return null, and every caller
     * here checks for that.
     */
    private User findUser(String userId) {
        return userRepository.getUser(userId);
    }

    /**
     * Gives the child at the index from ViewUtils.lastVisibleChildIndex the
     * vertical_line_hide_background drawable and clears every other direct child's background.
     * Clearing is needed because holders are recycled, and a child that matched on an earlier bind
     * may not match now. Example: an index of 1 in a three-child container gives child 1 the
     * drawable and children 0 and 2 null. If the index matches no child, every background is
     * cleared.
     */
    private void updateVerticalLines (final ViewGroup container, final Context context) {
        int index = ViewUtils.lastVisibleChildIndex(container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (i == index) {
                v.setBackground(context.getDrawable(R.drawable.vertical_line_hide_background));
            } else {
                v.setBackground(null);
            }
        }
    }

    /**
     * Forwards a retry tap on the sync error indicator to the listener, together with the
     * attachment that row shows.
     */
    private void onAttachmentRetryClick(IssueAttachmentActivity activity, View view) {
        listener.onAttachmentRetry(activity);
    }

    /**
     * Opening from the thumbnail and opening from the file name (onAttachmentNameClick) both end
     * in onAttachmentOpen.
     */
    private void onAttachmentThumbnailClick(IssueAttachmentActivity activity, View view) {
        listener.onAttachmentOpen(activity);
    }

    /**
     * Chooses between thumbnail mode and file-name mode. showImage requires the attachment to be
     * an image that is still available, and an unavailable attachment also hides the header.
     * Example: an available non-image gives showImage false, so the placeholder container, file
     * name and description text show and the image container hides; an available image gives the
     * reverse.
     */
    private void bindAttachment(IssueAttachmentActivity activity, IssueActivityAttachmentViewHolder holder) {
        IssueAttachmentAttributes attributes = activity.getAttachmentAttributes();

        boolean showImage = activity.isImage() && !activity.getAttachmentAttributes().isUnavailable();

        UiUtils.setVisible(showImage, holder.imageContainer);
        UiUtils.setVisible(!showImage, holder.placeholderContainer);
        UiUtils.setVisible(!activity.getAttachmentAttributes().isUnavailable(), holder.header);

        UiUtils.setVisible(!showImage, holder.fileName, holder.attachmentText);

        UiUtils.setVisible(!showSyncFailedAction, holder.mSyncFailedActionIcon);
        // update errors
        final boolean hasSyncAnyError = (activity.getSyncStatus() == SyncStatus.SYNC_ERROR);
        // item activated
        holder.itemView.setActivated(true);
        // item enabled
        holder.itemView.setEnabled(!hasSyncAnyError);
        // visible
        UiUtils.setVisible(hasSyncAnyError, holder.mSyncErrorIndicator, holder.mSyncError);
        // The listener is set again on every bind, so a recycled holder retries the activity it
        // now shows, not one it showed before.
        holder.mSyncErrorIndicator.setOnClickListener(v -> onAttachmentRetryClick(activity, v));

        if (showImage) {
            imageLoader.loadImageWithResource(attributes.url(),
                    holder.thumbnail,
                    R.drawable.ic_gallery_issue_placeholder);

            // placeholder icon
            UiUtils.setVisibleOrInvisible(!showSyncFailedAction, holder.mFileIcon);
            // In thumbnail mode the image URL loads with a gallery placeholder drawable, and the
            // generic placeholder view is hidden.
            UiUtils.hide(holder.placeholder);
            holder.thumbnail.setOnClickListener(v -> onAttachmentThumbnailClick(activity, v));

        } else {
            // Tapping the name opens the attachment, the same as tapping a thumbnail.
            holder.fileName.setOnClickListener(v -> onAttachmentNameClick(activity, v));
            holder.fileName.setText(attributes.name());
            // An unavailable attachment gets the unavailable text and a struck-through name.
            // setPaintFlags replaces the whole flag set with this one flag.
            if (activity.getAttachmentAttributes().isUnavailable()) {
                holder.attachmentText.setText(R.string.attachment_unavailable);
                holder.fileName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // The upload source picks the description text: "dm" gives the document-management
                // string and "oss" gives the uploaded-file string. Any other value, including
                // null, falls back to attachment_exists, because equals is called on the literals.
                String s = activity.getAttachmentAttributes().getUploadSource();
                int resourceId = R.string.attachment_exists;
                if ("dm".equals(s)) {
                    resourceId = R.string.attachment_document_management_exists;
                } else if ("oss".equals(s)) {
                    resourceId = R.string.attachment_upload_file_exists;
                }
                holder.attachmentText.setText(resourceId);
                // Resetting the flags to 0 removes any strike-through left from an earlier bind of
                // this recycled holder.
                holder.fileName.setPaintFlags(0);
            }
        }
    }

    /**
     * Forwards a tap on the file name to the listener as an open request.
     */
    private void onAttachmentNameClick(IssueAttachmentActivity activity, View view) {
        listener.onAttachmentOpen(activity);
    }

    /**
     * Writes a LIST attribute's value once its metadata arrives, checking in this order. Missing
     * metadata shows the removed text before the value is even looked at. A null stored value
     * shows unspecified. Otherwise the label found for the value is shown, and a label that
     * UiUtils.isEmpty judges empty shows the removed text. Declared to throw Exception so the
     * subscribe consumer can call it directly.
     */
    private static void bindListAttributeValue(TextView textView, CustomAttributeDescription desc, ListMetadata listMetadata) throws Exception {
        if (listMetadata == null) {
            textView.setText(R.string.attribute_value_removed);
        } else if(desc.getValue() == null){
            textView.setText(R.string.unspecified);
        } else {
            String value = listMetadata.findLabel(desc.getValue());
            if (UiUtils.isEmpty(value)) {
                textView.setText(R.string.attribute_value_removed);
            } else {
                textView.setText(value);
            }
        }
    }

    /**
     * Fills a change-set row by handling each tracked field the same way: read its changed flag,
     * show or hide its container, and write the new value only when it changed. Empty values fall
     * back to unspecified or unassigned, and ids that no longer resolve fall back to a removed
     * label or empty text. Every container is set on every bind because recycled holders carry
     * visibility from earlier change sets. typeV2Enabled is read once so the type, V2 type and
     * sub-type sections agree within one bind.
     */
    private void bindChangeSet(IssueChangeSetActivity activity, IssueActivityChangeSetViewHolder holder) {
        Context context = holder.itemView.getContext();
        IssueChangeSet changeSet = activity.getAttributes().getChangeSet();

        // check if Type V2 enabled
        final boolean typeV2Enabled = featureFlags.isIssueTypeV2Enabled();

        // status
        boolean hasStatusChanged = changeSet.isStatusChanged();
        UiUtils.setVisible(hasStatusChanged, holder.statusContainer);
        if (hasStatusChanged) {
            com.evrinex.bim.docs.data.model.issue.status.IssueStatus from = activity.getStatusFrom();
            com.evrinex.bim.docs.data.model.issue.status.IssueStatus to = activity.getStatusTo();

            IssueType issueType = activity.getIssueType();

            // Without a from status, the arrow and from label hide and the title uses
            // issue_status; with one, it uses changed_status. Example: a null from with a set to
            // shows only the to label, under the issue_status title.
            final boolean hasFrom = from != null;
            UiUtils.setVisible(hasFrom, holder.statusArrow, holder.statusFrom);
            if (hasFrom) {
                textFormatter.setStatusLabel(holder.statusFrom, from);
            }
            UiUtils.setVisible(to != null, holder.statusTo);
            if (to != null) {
                textFormatter.setStatusLabel(holder.statusTo, to);
            }

            issueType.ordinal();
            holder.statusTitle.setText(hasFrom ? R.string.changed_status : R.string.issue_status);
        }

        // assignee
        boolean changedAssignedTo = changeSet.isAssignedToChanged();
        UiUtils.setVisible(changedAssignedTo, holder.assignedToContainer);
        if (changedAssignedTo) {
            String assignedTo = changeSet.getAssignedTo();
            // An empty assignee means the field was cleared and shows as unassigned. A set id that
            // matches no user shows assignee_removed only when hasRemovedAssignee is true, and
            // empty text otherwise.
            if (UiUtils.isEmpty(assignedTo)) {
                holder.assignedToAssignee.setText(R.string.unassigned);
            } else {
                User user = findUser(assignedTo);
                if (null != user) {
                    String authorName = UserNameFormatter.getDisplayName(context.getResources(), user);
                    holder.assignedToAssignee.setText(authorName);
                } else {
                    holder.assignedToAssignee.setText(hasRemovedAssignee ? context.getString(R.string.assignee_removed) : "");
                }
            }
        }

        // distribution list
        List<String> dlRemoved = changeSet.getDistributionListRemoved();
        List<String> dlAdded = changeSet.getDistributionListAdded();
        // Each side is shown independently, and shouldShowDl feeds the unknown-change check at the
        // end.
        boolean shouldShowRemovedDl = !UiUtils.isEmptyList(dlRemoved);
        boolean shouldShowAddedDl = !UiUtils.isEmptyList(dlAdded);
        boolean shouldShowDl = shouldShowRemovedDl || shouldShowAddedDl;

        UiUtils.setVisible(shouldShowRemovedDl, holder.distributionListRemovedContainer);
        UiUtils.setVisible(shouldShowAddedDl, holder.distributionListAddedContainer);
        if (shouldShowRemovedDl) {
            // Names are resolved through the user repository, with the undefined string passed as
            // the fallback label.
            String authorName = UserListFormatter.formatUserNames(userRepository, changeSet.getDistributionListRemoved(), context.getString(R.string.undefined));
            holder.distributionListRemoved.setText(authorName);
        }
        if (shouldShowAddedDl) {
            String authorName = UserListFormatter.formatUserNames(userRepository, changeSet.getDistributionListAdded(), context.getString(R.string.undefined));
            holder.distributionListAdded.setText(authorName);
        }

        // Co-Reviewers
        List<String> crRemoved = changeSet.getCoReviewersRemoved();
        List<String> crAdded = changeSet.getCoReviewersAdded();
        // A null or empty list hides that side; size is checked only after the null check
        // succeeds.
        boolean shouldShowRemovedCr = crRemoved != null && crRemoved.size() > 0;
        boolean shouldShowAddedCr = crAdded != null && crAdded.size() > 0;
        boolean shouldShowCr = shouldShowRemovedCr || shouldShowAddedCr;

        UiUtils.setVisible(shouldShowRemovedCr, holder.coReviewersRemovedContainer);
        UiUtils.setVisible(shouldShowAddedCr, holder.coReviewersAddedContainer);
        if (shouldShowRemovedCr) {
            String authorName = UserListFormatter.formatUserNames(userRepository, changeSet.getCoReviewersRemoved(), context.getString(R.string.undefined));
            holder.coReviewersRemoved.setText(authorName);
        }
        if (shouldShowAddedCr) {
            String authorName = UserListFormatter.formatUserNames(userRepository, changeSet.getCoReviewersAdded(), context.getString(R.string.undefined));
            holder.coReviewersAdded.setText(authorName);
        }

        // due date
        boolean changedDueDateTo = changeSet.isDueDateChanged();
        UiUtils.setVisible(changedDueDateTo, holder.dueDateContainer);
        // An empty due date shows unspecified; otherwise the date formatter rewrites the string in
        // MDY form.
        if(changedDueDateTo){
            String dueData = changeSet.getDueDate();
            if(UiUtils.isEmpty(dueData)){
                holder.dueDate.setText(R.string.unspecified);
            }else {
                holder.dueDate.setText(dateFormatter.formatDateString(DateFormatter.DateFormat.MDY, dueData, false));
            }
        }

        // description
        boolean changedDescriptionTo = changeSet.isDescriptionChanged();
        UiUtils.setVisible(changedDescriptionTo, holder.descriptionContainer);
        if(changedDescriptionTo) {
            String description = changeSet.getDescription();
            if(UiUtils.isEmpty(description)){
                holder.description.setText(R.string.unspecified);
            } else {
                holder.description.setText(description);
            }
        }

        // location description
        boolean changedLocationDescriptionTo = changeSet.isLocationDescriptionChanged();
        UiUtils.setVisible(changedLocationDescriptionTo, holder.locationDescriptionContainer);
        if(changedLocationDescriptionTo) {
            String locationDescription = changeSet.getLocationDescription();
            if(UiUtils.isEmpty(locationDescription)){
                holder.locationDescription.setText(R.string.unspecified);
            } else {
                holder.locationDescription.setText(locationDescription);
            }
        }

        // root cause
        boolean changedRootCauseTo =  changeSet.isRootCauseChanged();
        UiUtils.setVisible(changedRootCauseTo, holder.rootCauseContainer);
        if (changedRootCauseTo) {
            String rootCause = changeSet.getRootCause();
            if (UiUtils.isEmpty(rootCause)) {
                holder.rootCause.setText(R.string.unspecified);
            } else {
                // With root cause names off, the id is looked up in the repository, and an unknown
                // id shows the removed text only if hasRemovedRootCause is true. With names on,
                // the id is looked up in rootCauseNames, and any miss shows the removed text
                // whatever that flag says. Example: names on, a map holding only r1, and id r2
                // give root_cause_removed.
                if(!featureFlags.isRootCauseNamesEnabled()) {
                    RootCauseEntity rootCauseEntity = (RootCauseEntity) rootCauseRepository.findById(rootCause);
                    if(null != rootCauseEntity){
                        holder.rootCause.setText(rootCauseEntity.getAttributes().getTitle());
                    } else {
                        holder.rootCause.setText(hasRemovedRootCause ? context.getString(R.string.root_cause_removed) : "");
                    }
                } else {
                    String name = rootCauseNames.get(rootCause);
                    holder.rootCause.setText(name == null ? context.getString(R.string.root_cause_removed) : name);
                }
            }
        }

        // owner
        boolean changedOwnerTo = changeSet.isOwnerChanged();
        UiUtils.setVisible(changedOwnerTo, holder.ownerContainer);
        if (changedOwnerTo) {
            String owner = changeSet.getOwner();
            if (UiUtils.isEmpty(owner)) {
                holder.owner.setText(R.string.unassigned);
            } else {
                User user = findUser(owner);
                if (null != user) {
                    String authorName = UserNameFormatter.getDisplayName(context.getResources(), user);
                    holder.owner.setText(authorName);
                } else {
                    // Owner misses are gated by hasRemovedAssignee and show owner_removed.
                    holder.owner.setText(hasRemovedAssignee ? context.getString(R.string.owner_removed) : "");
                }
            }
        }

        // issue type
        boolean changedIssueTypeTo = changeSet.isIssueTypeChanged();
        UiUtils.setVisible(changedIssueTypeTo, holder.issueTypeContainer);
        if (changedIssueTypeTo) {
            String type = changeSet.getIssueType();
            if (UiUtils.isEmpty(type)) {
                holder.issueType.setText(R.string.unspecified);
            } else {
                // Without type V2, the id is resolved in the issue type repository. With V2, it
                // goes through IssueTypeLabels, and a null label shows the removed text regardless
                // of hasRemovedIssueType.
                if(!typeV2Enabled) {
                    IssueTypeEntity ie = (IssueTypeEntity) issueTypeRepository.findById(type);
                    if (null != ie) {
                        holder.issueType.setText(ie.getAttributes().getTitle());
                    } else {
                        holder.issueType.setText(hasRemovedIssueType ? context.getString(R.string.issue_type_removed) : "");
                    }
                } else {
                    String issueName = IssueTypeLabels.getLabel(type);
                    holder.issueType.setText(issueName == null ? context.getString(R.string.issue_type_removed) : issueName);
                }
            }
        }

        // the issue type row stays visible for a type V2 change (only with the flag on) or a type change
        boolean issueTypeV2Changed = changeSet.isIssueTypeV2Changed() && typeV2Enabled;
        boolean issueTypeV2Visible = issueTypeV2Changed || changedIssueTypeTo;
        // This overrides the visibility set from changedIssueTypeTo above, so both sections share
        // one row. Example: flag on, V2 changed and legacy type unchanged gives a visible row with
        // V2 text; flag off with only a V2 change gives a hidden row. If both changed while the
        // flag is on, the V2 title written below replaces the legacy text.
        UiUtils.setVisible(issueTypeV2Visible, holder.issueTypeContainer);

        if (issueTypeV2Changed) {
            String type = changeSet.getIssueTypeV2();
            if (UiUtils.isEmpty(type)) {
                holder.issueType.setText(R.string.unspecified);
            } else {
                // If the entity lookup fails, the row shows issue_type_removed when
                // hasRemovedIssueType is true, and empty text otherwise.
                IssueTypeV2Entity issueTypeEntity = (IssueTypeV2Entity) issueTypeV2Repository.findById(type);
                if (null != issueTypeEntity) {
                    holder.issueType.setText(issueTypeEntity.getTitle());
                } else {
                    holder.issueType.setText(hasRemovedIssueType ? context.getString(R.string.issue_type_removed) : "");
                }
            }
        }

        // sub-type
        boolean changedSubTypeTo = changeSet.isSubTypeChanged() && typeV2Enabled;
        // With type V2 off, this row stays hidden even when the change set reports a sub-type
        // change.
        UiUtils.setVisible(changedSubTypeTo, holder.issueSubTypeContainer);
        if(changedSubTypeTo) {
            String subType = changeSet.getSubType();
            if (UiUtils.isEmpty(subType)) {
                holder.issueSubType.setText(R.string.unspecified);
            } else {
                IssueSubTypeEntity subTypeEntity = (IssueSubTypeEntity) issueSubTypeRepository.findById(subType);
                if (null != subTypeEntity) {
                    holder.issueSubType.setText(subTypeEntity.getTitle());
                } else {
                    holder.issueSubType.setText(hasRemovedSubType ? context.getString(R.string.issue_sub_type_removed) : "");
                }
            }
        }

        // LBS location
        boolean changedLbsLocationValueTo = changeSet.isLbsLocationChanged();
        UiUtils.setVisible(changedLbsLocationValueTo, holder.lbsLocationContainer);
        if (changedLbsLocationValueTo) {
            String lbsLocation = changeSet.getLbsLocation();

            if (UiUtils.isEmpty(lbsLocation)) {
                holder.lbsLocation.setText(R.string.unspecified);
            } else {

                // The id is resolved to an item and then to its path. emptyIfNull lets a null path
                // take the same removed-or-blank branch as an empty one.
                LbsItem lbsItem = lbsLocationRepository.findLocation(lbsLocation);
                lbsLocation = UiUtils.emptyIfNull(lbsLocationRepository.getLocationPath(lbsItem));

                if (UiUtils.isEmpty(lbsLocation)) {
                    holder.lbsLocation.setText(hasRemovedLocation ? context.getString(R.string.location_removed) : "");
                } else {
                    holder.lbsLocation.setText(lbsLocation);
                }
            }
        }

        // title
        boolean changedTitleTo = changeSet.isTitleChanged();
        UiUtils.setVisible (changedTitleTo, holder.titleContainer);
        if(changedTitleTo){
            String titleString = changeSet.getTitle();
            if(UiUtils.isEmpty(titleString)){
                holder.title.setText(R.string.unspecified);
            }else {
                holder.title.setText(titleString);
            }
        }

        // suggested answer
        boolean changedSuggestedAnswerTo = changeSet.isSuggestedAnswerChanged();
        UiUtils.setVisible (changedSuggestedAnswerTo, holder.suggestedAnswerContainer);
        if(changedSuggestedAnswerTo){
            String suggestedAnswerString = changeSet.getSuggestedAnswer();
            if(UiUtils.isEmpty(suggestedAnswerString)){
                holder.suggestedAnswer.setText(R.string.unspecified);
            }else {
                holder.suggestedAnswer.setText(suggestedAnswerString);
            }
        }

        // custom identifier
        boolean changedCustomIdentifierTo = changeSet.isCustomIdentifierChanged();
        UiUtils.setVisible (changedCustomIdentifierTo, holder.customIdentifierContainer);
        if(changedCustomIdentifierTo){
            final String customIdentifierString = changeSet.getCustomIdentifier();
            if(UiUtils.isEmpty(customIdentifierString)){
                holder.customIdentifier.setText(R.string.unspecified);
            }else {
                holder.customIdentifier.setText(customIdentifierString);
            }
        }

        // custom attributes
        boolean showCustomAttr = (featureFlags.isCustomAttributesEnabled() && changeSet.isCustomAttributesChanged());
        UiUtils.setVisible(showCustomAttr, holder.customAttributesContainer);
        if (showCustomAttr) {
            // Old attribute rows are removed first, because the container belongs to a recycled
            // holder and each bind appends new rows.
            holder.customAttributesContainer.removeAllViews();
            List<CustomAttributeDescription> customAttributesDescList = changeSet.getCustomAttributes();
            if (!UiUtils.isEmptyList(customAttributesDescList)) {
                for (CustomAttributeDescription desc : customAttributesDescList) {
                    // Inflated without a parent and added below, so the row's layout params come
                    // from addView rather than from the XML root.
                    final LinearLayout customAttributeView = (LinearLayout) LayoutInflater
                            .from(holder.customAttributesContainer.getContext())
                            .inflate(R.layout.issue_activities_custom_attr_changed_item, null);

                    ((TextView) customAttributeView.findViewById(R.id.issue_activity_change_cuatom_attribute_title)).setText(desc.getName());
                    TextView changedCustomAttributeValue = (TextView) customAttributeView.findViewById(R.id.issue_activity_change_custom_attribute_value);
                    // A non-list value is shown as stored, or as unspecified when empty. A list
                    // value is passed to bindListAttributeValue, which maps it to a label through
                    // the list metadata.
                    if (!desc.getType().equals(AttributeType.LIST)) {
                        if(UiUtils.isEmpty(desc.getValue())) {
                            changedCustomAttributeValue.setText(R.string.unspecified);
                        } else {
                            changedCustomAttributeValue.setText(desc.getValue());
                        }
                    } else {
                        // list values are resolved asynchronously from the list metadata
                        metadataLoader.observeListMetadata(desc.getId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(listMetadata -> bindListAttributeValue(changedCustomAttributeValue, desc, listMetadata));
                    }
                    // The row is added straight away; a list value can reach the captured TextView
                    // after the row is already on screen.
                    holder.customAttributesContainer.addView(customAttributeView);
                }
            }
        }

        // response
        boolean changedResponseTo = changeSet.isResponseChanged();
        UiUtils.setVisible (changedResponseTo, holder.responseContainer);
        if(changedResponseTo) {
            String responseString = changeSet.getResponse();
            if (UiUtils.isEmpty(responseString)) {
                holder.response.setText(R.string.unspecified);
            } else {
                holder.response.setText(responseString);
            }
        }

        // unknown / unsupported change
        UiUtils.setVisible(!(shouldShowDl ||
                        shouldShowCr ||
                        hasStatusChanged ||
                        changedAssignedTo ||
                        changeSet.isDueDateChanged() ||
                        changedDescriptionTo ||
                        changeSet.isRootCauseChanged() ||
                        changedOwnerTo ||
                        changedIssueTypeTo ||
                        issueTypeV2Changed ||
                        changedSubTypeTo ||
                changedLocationDescriptionTo ||
                        changedLbsLocationValueTo ||
                        changedResponseTo ||
                        changedTitleTo ||
                        showCustomAttr ||
                        changedSuggestedAnswerTo ||
                        changedCustomIdentifierTo),
                holder.unknownChange);

        // The row-ending line fix goes to the custom-attribute container when it is shown, and to
        // the main changes container otherwise. updateVerticalLines reads current visibility, so
        // it must run after every setVisible call above.
        if (showCustomAttr) {
            updateVerticalLines(holder.customAttributesContainer, context);
        } else {
            updateVerticalLines(holder.activityChangesContainer, context);
        }
    }

    /**
     * Removes the line limit and the read-more link. The margin is made invisible rather than
     * gone, so it keeps its space in the layout. Static because it needs only the holder passed
     * in.
     */
    private static void expandCommentBody(IssueActivityCommentViewHolder holder, View view) {
        holder.commentBody.setMaxLines(Integer.MAX_VALUE);
        holder.readMore.setVisibility(View.GONE);
        holder.readMoreMargin.setVisibility(View.INVISIBLE);
    }

    /**
     * Forwards a tap on the sync error area to the listener, asking for a retry of this comment.
     */
    private void onCommentSyncErrorClick(IssueCommentActivity comment, View view) {
        listener.onCommentRetry(comment);
    }

    /**
     * Renders a comment: mention formatting, bold ranges, read-more setup and sync state.
     */
    private void bindComment(IssueCommentActivity activity, IssueActivityCommentViewHolder holder) {
        List<int[]> out = new ArrayList<>();
        // The trimmed body goes to formatMentions, which returns the text to show and adds start
        // and end index pairs to out. Example: a pair {0, 5} bolds characters 0 through 4, because
        // the end index is exclusive.
        CharSequence content = textFormatter.formatMentions(activity.getAttributes().getBody().trim(), out);

        // make the returned ranges bold
        if (out.size() > 0) {
            // The text is wrapped only when there are ranges, so a comment without mentions keeps
            // whatever CharSequence formatMentions returned.
            SpannableString spannableContent = new SpannableString(content);
            for(int[] range: out) {
                // Exclusive-exclusive spans do not extend over text later inserted at their edges.
                spannableContent.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            content = spannableContent;
        }

        holder.commentBody.setText(content);

        // Called after setText so read-more is set up against the current body.
        ViewUtils.setupReadMore(holder.commentBody, holder.commentBody, holder.readMoreMargin, holder.readMore, R.dimen.issue_comment_body_margin);
        // A new listener on each bind keeps a recycled holder expanding the comment it now shows.
        holder.readMore.setOnClickListener((v) -> expandCommentBody(holder, v));

        // Any status other than SYNCED counts as pending, so SYNC_ERROR is both pending and an
        // error. Example: SYNC_ERROR shows the sync indicator, hides the status margin, disables
        // the row, activates the row and its icon, and shows the error view instead of the pending
        // one. SYNCED shows the margin, enables the row and clears both activated states.
        boolean isPendingSync = activity.getSyncStatus() != SyncStatus.SYNCED;
        boolean isSyncError = activity.getSyncStatus() == SyncStatus.SYNC_ERROR;

        UiUtils.setVisible(isPendingSync, holder.syncIndicator);
        UiUtils.setVisible(!isPendingSync, holder.commentSyncStatusMargin);

        holder.itemView.setEnabled(!isPendingSync);
        holder.itemView.setActivated(isSyncError);
        holder.iconSyncStatus.setActivated(isSyncError);

        UiUtils.setVisible(isSyncError, holder.syncStatusError);
        UiUtils.setVisible(!isSyncError, holder.syncStatusPending);
        UiUtils.setVisible(!showSyncFailedAction, holder.mSyncFailedActionIcon);

        // Tapping the error view asks the listener to retry the comment bound now.
        holder.syncStatusError.setOnClickListener(v -> onCommentSyncErrorClick(activity, v));
    }

    /**
     * Every row gets its header first. The casts then rely on onCreateViewHolder having built the
     * holder class that matches this position's type ordinal from getItemViewType. Any other type
     * keeps only its header and is logged.
     */
    @Override
    public void onBindViewHolder(IssueActivityViewHolder holder, int position) {
        IssueActivity activity = activities.get(position);

        bindActivityHeader(activity, holder);

        switch (activity.getType()) {
            case ChangeSet:
                bindChangeSet((IssueChangeSetActivity) activity, (IssueActivityChangeSetViewHolder) holder);
                break;
            case Comment:
                bindComment((IssueCommentActivity) activity, (IssueActivityCommentViewHolder) holder);
                break;
            case Attachment:
                bindAttachment((IssueAttachmentActivity) activity, (IssueActivityAttachmentViewHolder) holder);
                break;
            default:
                timber.log.Timber.d("onBindViewHolder not implemented for unsupported IssueActivity %s", activity.getType());
                break;
        }
    }

    /**
     * Maps the view type ordinal back to a layout and holder class. The underlined failed-to-sync
     * text never changes, so attachment and comment holders set it from HTML once here rather than
     * on each bind. Change-set rows need nothing extra at creation.
     */
    @Override
    public IssueActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final IssueActivityViewHolder result;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == IssueActivityType.Attachment.ordinal()) {
            IssueActivityAttachmentViewHolder vh = new IssueActivityAttachmentViewHolder(
                    inflater.inflate(R.layout.rfi_activities_list_attachment_item, parent, false));
            vh.mSyncStatusErrorText.setText(Html.fromHtml(parent.getContext().getString(R.string.failed_to_sync_underlined)));
            result = vh;
        } else if (viewType == IssueActivityType.Comment.ordinal()) {
            IssueActivityCommentViewHolder vh = new IssueActivityCommentViewHolder(
                    inflater.inflate(R.layout.issue_activities_list_comment_item, parent, false));
            vh.syncStatusErrorText.setText(Html.fromHtml(parent.getContext().getString(R.string.failed_to_sync_underlined)));
            result = vh;
        } else if (viewType == IssueActivityType.ChangeSet.ordinal()) {
            IssueActivityChangeSetViewHolder vh = new IssueActivityChangeSetViewHolder(
                    inflater.inflate(R.layout.rfi_activities_list_change_set_item, parent, false));
            result = vh;
        } else {
            timber.log.Timber.e("Unsupported IssueActivity, please implement");
            result = null;
        }

        return result;
    }

    /**
     * Stores the removed-entity flags and the root cause name map before handing the new list to
     * ListUpdater, so rows rebound by that update already read the new values. The map is kept by
     * reference, not copied.
     */
    public void setActivities(List<IssueActivity> newActivities,
                              boolean hasRemovedAssignee,
                              boolean hasRemovedRootCause,
                              boolean hasRemovedIssueType,
                              boolean hasRemovedSubType,
                              boolean hasRemovedLocation,
                              Map<String, String> rootCauseNames) {
        this.hasRemovedAssignee = hasRemovedAssignee;
        this.hasRemovedRootCause = hasRemovedRootCause;
        this.hasRemovedIssueType = hasRemovedIssueType;
        this.hasRemovedSubType = hasRemovedSubType;
        this.hasRemovedLocation = hasRemovedLocation;
        this.rootCauseNames = rootCauseNames;
        ListUpdater.update(activities, newActivities, this);
    }

    /**
     * Every attachment and comment row reads this flag while binding, so all rows are rebound
     * rather than tracking which ones are affected.
     */
    public void setSyncFailedActionVisible(boolean visible) {
        showSyncFailedAction = visible;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * The type ordinal serves as the view type and matches the checks in onCreateViewHolder. A new
     * IssueActivityType needs a branch there and a case in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return activities.get(position).getType().ordinal();
    }

    /**
     * Injection happens here, not in the constructor, so the injected fields exist only after the
     * adapter is attached. The RecyclerView's context must implement ComponentProvider, or the
     * cast throws ClassCastException.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        ((ComponentProvider) recyclerView.getContext())
                .getComponent().inject(this);
    }

    /**
     * Callbacks for taps the adapter passes on: opening an attachment, and retrying an attachment
     * or comment whose sync failed.
     */
    public interface IssueActivityListener {

        void onAttachmentOpen(IssueAttachmentActivity activity);

        void onAttachmentRetry(IssueAttachmentActivity activity);

        void onCommentRetry(IssueCommentActivity activity);
    }
}
