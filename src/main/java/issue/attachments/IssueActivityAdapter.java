package issue.attachments;

import com.evrinex.bim360.docs.R;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChanges;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import app.assignee2.AssigneeUtils;
import app.issue.model.AssigneeInfo;
import app.issue.model.RfiDependencies;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.UserDisplay;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity feed of a field issue: one row per comment, attachment or change set, each with the
 * shared header (author and date). Row actions go to the ActivityActionListener. The view type is
 * the IssueActivityType ordinal, so getItemViewType, onCreateViewHolder and the casts in
 * onBindViewHolder stay in step.
 */
public class IssueActivityAdapter extends RecyclerView.Adapter<IssueActivityAdapter.ActivityViewHolder> {

    private final ActivityActionListener listener;

    /**
     * The adapter owns this list; setActivities replaces its content.
     */
    private final List<IssueActivity> activities = new ArrayList<>();
    /**
     * Once the root causes are loaded, a root cause with no title in rootCauseTitles shows as
     * removed; before that it shows empty.
     */
    private boolean rootCausesLoaded = false;
    /**
     * Once the assignees are loaded, an author that is not among them shows as unknown; before
     * that it shows empty.
     */
    private boolean assigneesLoaded = false;
    private Map<String, String> rootCauseTitles = new HashMap<>();
    /**
     * While a refresh runs the failed-sync action icons are hidden, so no retry starts on a row
     * that is about to change.
     */
    private boolean refreshing = false;

    public IssueActivityAdapter(@NonNull ActivityActionListener listener) {
        this.listener = listener;
    }

    /**
     * The five flags are the loaded states AttachmentsPresenter combines with the activities:
     * assignees, root causes, issue types, issue sub-types and locations. The map holds the titles
     * of the root causes the change sets name, by id. Authors show by name; types and locations
     * show by id here, so their flags are not read.
     */
    public void setActivities(List<IssueActivity> issueActivities,
                              boolean assigneesLoaded,
                              boolean rootCausesLoaded,
                              boolean issueTypesLoaded,
                              boolean issueSubTypesLoaded,
                              boolean locationsLoaded,
                              Map<String, String> rootCauseTitles) {
        this.assigneesLoaded = assigneesLoaded;
        this.rootCausesLoaded = rootCausesLoaded;
        this.rootCauseTitles = rootCauseTitles;
        activities.clear();
        activities.addAll(issueActivities);
        notifyDataSetChanged();
    }

    /**
     * Every row reads the flag when bound, so all rows are rebound.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return activities.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == IssueActivityType.Attachment.ordinal()) {
            return new AttachmentViewHolder(
                    inflater.inflate(R.layout.rfi_activities_list_attachment_item, parent, false));
        } else if (viewType == IssueActivityType.Comment.ordinal()) {
            return new CommentViewHolder(
                    inflater.inflate(R.layout.issue_activities_list_comment_item, parent, false));
        }
        return new ChangeSetViewHolder(
                inflater.inflate(R.layout.rfi_activities_list_change_set_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        IssueActivity activity = activities.get(position);
        bindHeader(activity, holder);
        switch (activity.getType()) {
            case Attachment:
                bindAttachment((IssueAttachment) activity, (AttachmentViewHolder) holder);
                break;
            case Comment:
                bindComment((IssueComment) activity, (CommentViewHolder) holder);
                break;
            case ChangeSet:
                bindChangeSet((IssueChangeSet) activity, (ChangeSetViewHolder) holder);
                break;
        }
    }

    private void bindHeader(IssueActivity activity, ActivityViewHolder holder) {
        // The author is named as the other activity lists name it, from the project's assignees.
        AssigneeInfo author = RfiDependencies.INSTANCE.getAssigneeProvider().getAssignee(activity.attrs().createdBy());
        holder.userName.setText(author != null
                ? AssigneeUtils.formatAssigneeName(holder.itemView.getResources(), author)
                : assigneesLoaded ? holder.itemView.getContext().getString(R.string.rfi_activity_unknown_assignee_value) : "");
        Date createdAt = DateUtils.Companion.parseServerDateTime(activity.attrs().createdAt());
        holder.creationDate.setText(createdAt == null ? null
                : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(createdAt));
    }

    /**
     * A photo shows its thumbnail, any other file its name and source; a removed attachment is
     * struck through. Tapping either opens it; a failed sync shows the error row, whose tap offers
     * retry and discard.
     */
    private void bindAttachment(IssueAttachment attachment, AttachmentViewHolder holder) {
        Context context = holder.itemView.getContext();
        IssueAttachmentAttributes attrs = attachment.attrs();
        boolean removed = Boolean.TRUE.equals(attrs.isRemoved());
        boolean showImage = attachment.isPhotoAttachment() && !removed;

        AppUtils2.setVisibleOrGone(showImage, holder.imageContainer, holder.thumbnail);
        AppUtils2.setVisibleOrGone(!showImage, holder.placeholderContainer, holder.fileName, holder.attachmentText);
        if (showImage) {
            UserDisplay.loadPlaceholderImage(context, attrs.url(), holder.thumbnail,
                    R.drawable.ic_gallery_issue_placeholder);
            holder.thumbnail.setOnClickListener(v -> listener.onOpenAttachment(attachment));
        } else {
            holder.fileName.setText(attrs.name());
            holder.fileName.setPaintFlags(removed ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
            holder.fileName.setOnClickListener(v -> listener.onOpenAttachment(attachment));
            if (removed) {
                holder.attachmentText.setText(R.string.attachment_unavailable);
            } else if (IssueAttachmentAttributes.URN_TYPE_DOCUMENT.equals(attrs.urnType())) {
                holder.attachmentText.setText(R.string.attachment_document_management_exists);
            } else if (IssueAttachmentAttributes.URN_TYPE_OSS.equals(attrs.urnType())) {
                holder.attachmentText.setText(R.string.attachment_upload_file_exists);
            } else {
                holder.attachmentText.setText(R.string.attachment_exists);
            }
        }

        boolean syncError = attachment.getSyncStatus() == SyncStatus.SYNC_ERROR;
        holder.itemView.setEnabled(!syncError);
        AppUtils2.setVisibleOrGone(syncError, holder.syncErrorIndicator, holder.syncError);
        AppUtils2.setVisibleOrGone(syncError && !refreshing, holder.syncFailedActionIcon);
        holder.syncErrorIndicator.setOnClickListener(v -> listener.onShowAttachment(attachment));
    }

    /**
     * A comment that is not synced yet shows as pending, a failed one as an error; tapping the
     * error offers retry and delete.
     */
    private void bindComment(IssueComment comment, CommentViewHolder holder) {
        // Mentions show as a bold "@name", as the other comment lists render them.
        List<int[]> mentions = new ArrayList<>();
        SpannableString body = new SpannableString(
                RfiDependencies.INSTANCE.getIssueUtil().formatComment(comment.attrs().body().trim(), mentions));
        for (int[] range : mentions) {
            body.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.commentBody.setText(body);

        boolean pending = comment.getSyncStatus() != SyncStatus.SYNCED;
        boolean syncError = comment.getSyncStatus() == SyncStatus.SYNC_ERROR;
        holder.itemView.setEnabled(!pending);
        holder.itemView.setActivated(syncError);
        AppUtils2.setVisibleOrGone(pending, holder.syncIndicator);
        AppUtils2.setVisibleOrGone(syncError, holder.syncStatusError);
        AppUtils2.setVisibleOrGone(pending && !syncError, holder.syncStatusPending);
        AppUtils2.setVisibleOrGone(syncError && !refreshing, holder.syncFailedActionIcon);
        holder.syncStatusError.setOnClickListener(v -> listener.onShowComment(comment));
    }

    /**
     * Shows one line for each field the change set touched, as "from -> to" (users by name, dates
     * and statuses as the detail shows them); a change set that touched none of them shows the
     * unknown-change row.
     */
    private void bindChangeSet(IssueChangeSet changeSet, ChangeSetViewHolder holder) {
        IssueChanges changes = changeSet.attrs().changes();
        boolean any = bindChange(changes.isTitleChanged(), changes.titleFrom(), changes.titleTo(),
                holder.titleContainer, holder.title);
        any |= bindChange(changes.isStatusChanged(), statusName(holder, changeSet.getStatusChangeFrom(), changes.statusFromRaw()),
                statusName(holder, changeSet.getStatusChangeTo(), changes.statusToRaw()), holder.statusContainer, holder.status);
        any |= bindChange(changes.isAssignedToChanged(), assigneeName(holder, changes.assignedToFrom()),
                assigneeName(holder, changes.assignedToTo()), holder.assignedToContainer, holder.assignedTo);
        any |= bindChange(changes.isDueDateChanged(), dueDate(holder, changes.dueDateFrom()), dueDate(holder, changes.dueDateTo()),
                holder.dueDateContainer, holder.dueDate);
        any |= bindChange(changes.isDescriptionChanged(), changes.descriptionFrom(), changes.descriptionTo(),
                holder.descriptionContainer, holder.description);
        any |= bindChange(changes.isOwnerChanged(), assigneeName(holder, changes.ownerFrom()), assigneeName(holder, changes.ownerTo()),
                holder.ownerContainer, holder.owner);
        any |= bindChange(changes.isRootCauseChanged(), rootCauseTitle(holder, changes.rootCauseIdFrom()),
                rootCauseTitle(holder, changes.rootCauseIdTo()), holder.rootCauseContainer, holder.rootCause);
        AppUtils2.setVisibleOrGone(!any, holder.unknownChange);
    }

    private static String statusName(ChangeSetViewHolder holder, BaseIssueStatus status, String raw) {
        return status != null ? holder.itemView.getContext().getString(status.getTitleResId()) : raw;
    }

    /** A user shows by name, as the row's author does. */
    private static String assigneeName(ChangeSetViewHolder holder, String id) {
        AssigneeInfo assignee = id == null ? null : RfiDependencies.INSTANCE.getAssigneeProvider().getAssignee(id);
        return assignee != null ? AssigneeUtils.formatAssigneeName(holder.itemView.getResources(), assignee) : id;
    }

    /** A due date shows as the issue's detail shows it. */
    private static String dueDate(ChangeSetViewHolder holder, String date) {
        String shown = date == null ? null : new DateUtils(holder.itemView.getContext()).convertDatePattern(
                DateUtils.DatePattern.SERVER_DATE_ONLY, DateUtils.DatePattern.MDY, date, false, false);
        return shown != null ? shown : date;
    }

    private String rootCauseTitle(ChangeSetViewHolder holder, String rootCauseId) {
        if (rootCauseId == null) {
            return null;
        }
        String title = rootCauseTitles.get(rootCauseId);
        if (title != null) {
            return title;
        }
        return rootCausesLoaded ? holder.itemView.getContext().getString(R.string.root_cause_removed) : "";
    }

    private static boolean bindChange(boolean changed, String from, String to, View container, TextView value) {
        AppUtils2.setVisibleOrGone(changed, container);
        if (changed) {
            value.setText((from == null ? "" : from) + " \u2192 " + (to == null ? "" : to));
        }
        return changed;
    }

    /**
     * Header views that every row type shares.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        final TextView userName;
        final TextView creationDate;

        ActivityViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.created_by_name);
            creationDate = itemView.findViewById(R.id.created_at);
        }
    }

    static class CommentViewHolder extends ActivityViewHolder {
        final TextView commentBody;
        final View syncIndicator;
        final View syncStatusPending;
        final View syncStatusError;
        final View syncFailedActionIcon;

        CommentViewHolder(View itemView) {
            super(itemView);
            commentBody = itemView.findViewById(R.id.comment_body);
            syncIndicator = itemView.findViewById(R.id.sync_indicator);
            syncStatusPending = itemView.findViewById(R.id.sync_status_pending);
            syncStatusError = itemView.findViewById(R.id.sync_status_error);
            syncFailedActionIcon = itemView.findViewById(R.id.item_sync_failed_action_icon);
            // Set once per holder; binding never changes this text.
            ((TextView) itemView.findViewById(R.id.sync_status_error_text)).setText(
                    Html.fromHtml(itemView.getContext().getString(R.string.failed_to_sync_underlined)));
        }
    }

    static class AttachmentViewHolder extends ActivityViewHolder {
        final TextView fileName;
        final TextView attachmentText;
        final View placeholderContainer;
        final View imageContainer;
        final ImageView thumbnail;
        final View syncErrorIndicator;
        final View syncError;
        final View syncFailedActionIcon;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.file_name);
            attachmentText = itemView.findViewById(R.id.attachment_text);
            placeholderContainer = itemView.findViewById(R.id.placeholder_container);
            imageContainer = itemView.findViewById(R.id.attachment_image_container);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            syncErrorIndicator = itemView.findViewById(R.id.sync_error_indicator);
            syncError = itemView.findViewById(R.id.sync_error);
            syncFailedActionIcon = itemView.findViewById(R.id.item_sync_failed_action_icon);
            ((TextView) itemView.findViewById(R.id.sync_status_error_text)).setText(
                    Html.fromHtml(itemView.getContext().getString(R.string.failed_to_sync_underlined)));
        }
    }

    static class ChangeSetViewHolder extends ActivityViewHolder {
        final View titleContainer;
        final TextView title;
        final View statusContainer;
        final TextView status;
        final View assignedToContainer;
        final TextView assignedTo;
        final View dueDateContainer;
        final TextView dueDate;
        final View descriptionContainer;
        final TextView description;
        final View ownerContainer;
        final TextView owner;
        final View rootCauseContainer;
        final TextView rootCause;
        final View unknownChange;

        ChangeSetViewHolder(View itemView) {
            super(itemView);
            titleContainer = itemView.findViewById(R.id.issue_activity_change_title_container);
            title = itemView.findViewById(R.id.issue_activity_change_title);
            statusContainer = itemView.findViewById(R.id.issue_activity_change_status_container);
            status = itemView.findViewById(R.id.issue_activity_change_status_label_to);
            assignedToContainer = itemView.findViewById(R.id.issue_activity_change_assigned_to_container);
            assignedTo = itemView.findViewById(R.id.issue_activity_change_assigned_to);
            dueDateContainer = itemView.findViewById(R.id.issue_activity_change_due_date_container);
            dueDate = itemView.findViewById(R.id.issue_activity_change_due_date);
            descriptionContainer = itemView.findViewById(R.id.issue_activity_change_description_container);
            description = itemView.findViewById(R.id.issue_activity_change_description);
            ownerContainer = itemView.findViewById(R.id.issue_activity_change_owner_container);
            owner = itemView.findViewById(R.id.issue_activity_change_owner);
            rootCauseContainer = itemView.findViewById(R.id.issue_activity_change_root_cause_container);
            rootCause = itemView.findViewById(R.id.issue_activity_change_root_cause);
            unknownChange = itemView.findViewById(R.id.issue_activity_unknown_change);
        }
    }

    /**
     * Row actions, forwarded by the fragment to its presenter.
     */
    public interface ActivityActionListener {

        /** The attachment's thumbnail or name was tapped. */
        void onOpenAttachment(IssueAttachment attachment);

        /** The failed-sync mark of an attachment was tapped. */
        void onShowAttachment(IssueAttachment attachment);

        /** The failed-sync mark of a comment was tapped. */
        void onShowComment(IssueComment comment);
    }
}
