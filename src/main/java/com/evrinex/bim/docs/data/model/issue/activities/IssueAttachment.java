/*
 * Models an issue attachment as an immutable AutoValue record, read from JSON through Gson or from
 * a database cursor and written as ContentValues to the issue_attachment table keyed by id. Most
 * state lives in the attributes object, and the accessors here turn raw attribute strings into
 * sync, deletion and attachment-type enums on each call. Static helpers filter lists: one drops
 * locally deleted attachments unless their sync failed, one keeps chosen attachment types, and one
 * keeps photos. Each helper returns a new list in input order.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.AppUtils2;
import app.util.FileUtils;

import org.jetbrains.annotations.NotNull;

import app.issue.model.AttachmentItem;

import app.assignee2.ActivityType;

import sync2.RfiSyncStatus;

@AutoValue
public abstract class IssueAttachment extends IssueActivity implements UpdatableDbEntity, Syncable, Parcelable, AttachmentItem {

    @Override
    public String tableName() {
        return "issue_attachment";
    }

    @Override
    public String primaryKeyColumnName() {
        return "id";
    }

    @Override
    public String primaryKeyValue() {
        // The key value is the attachment id, matching the "id" column named above.
        return id();
    }

    @Override
    public abstract String id();

    @com.google.gson.annotations.SerializedName("extra_tmp_local_id")
    @Nullable
    public abstract String tmpLocalId();

    @Override
    @com.google.gson.annotations.SerializedName("attributes")
    public abstract IssueAttachmentAttributes attrs();

    public abstract Builder toBuilder();

    @Override
    public abstract ContentValues toContentValues();

    @Override
    public ActivityType getActivityType() {
        return ActivityType.Attachment;
    }

    public static TypeAdapter<IssueAttachment> typeAdapter(final Gson gson) {
        return new AutoValue_IssueAttachment.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_IssueAttachment.Builder();
    }

    @SuppressWarnings("ParameterHidesMemberVariable")
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTmpLocalId(String tmpLocalId);

        public abstract Builder setId(String id);

        public abstract Builder setContainerId(String id);

        public abstract Builder setAttrs(IssueAttachmentAttributes attrs);

        public abstract Builder setIssueTypeRaw(String issueType);

        public abstract IssueAttachment build();
    }

    public static IssueAttachment create(Cursor cursor) {
        // Reads the cursor's current row through the generated cursor mapping.
        return AutoValue_IssueAttachment.createFromCursor(cursor);
    }

    public static boolean isNewAttachment(String issueIdOrCommentId) {
        // Delegates to the issue check, so new issues, comments and attachments are all recognised
        // from their id by the same rule.
        return BaseIssueEntity.isNewIssue(issueIdOrCommentId);
    }

    public Boolean isNewRfiAttachment() {
        // Applies the same check to this attachment's own id and returns it boxed.
        return BaseIssueEntity.isNewIssue((this.id()));
    }

    @Nullable
    public String getRfiContainerId() {
        return containerId();
    }
    @Override
    @org.jetbrains.annotations.Nullable
    public String getUrn() {return attrs().urn();};
    @Override
    @Nullable
    public String getUrnType() {return attrs().urnType();};
    @Override
    @Nullable
    public String attachedToItemId() {
        // The attachment is attached to its issue, so the issue id from the attributes serves as
        // the item id.
        return attrs().issueId();
    }

    @Override
    @Nullable
    public String attachmentCreatedBy() {
        return attrs().createdBy();
    }

    @Override
    public SyncStatus getSyncStatus() {
        // This and both RfiSyncStatus getters read the same stored string. Each call converts it
        // afresh, so the views stay in step with the attributes.
        return SyncStatus.getByValue(attrs().syncStatus());
    }

    @Override
    public IssueActivityType getType() {
        return IssueActivityType.Attachment;
    }

    @Override
    @Nullable
    public Boolean rfiGetRemoved() {
        return attrs().isRemoved();
    }

    @Override
    @NotNull
    public RfiSyncStatus getActivitySyncStatus() {
        return RfiSyncStatus.Companion.fromValue(attrs().syncStatus());
    }

    @Override
    public RfiSyncStatus getRfiSyncStatus() {
        // The stored sync status value, converted on every call.
        return RfiSyncStatus.Companion.fromValue(attrs().syncStatus());
    }

    public DeletedItemSync.Status getDeletionStatus() {
        return DeletedItemSync.Status.findByValue(this.attrs().deletionStatus());
    }

    public AttachmentType getAttachmentType() {
        return AttachmentType.findByServerName(this.attrs().attachmentType());
    }

    private boolean isDeleted() {
        // A null deletion status means the attachment was never marked, so it counts as present.
        String deletionStatus = this.attrs().deletionStatus();
        if (deletionStatus == null) {
            return false;
        }
        // Only DELETED_LOCALLY counts as deleted. Any other status keeps the attachment visible.
        return DeletedItemSync.Status.findByValue(deletionStatus).equals(DeletedItemSync.Status.DELETED_LOCALLY);
    }

    /**
     * Filters deleted attachments.
     *
     * @param attachments a list of attachments to filter
     * @return the list of attachments without the deleted ones
     */
    public static List<IssueAttachment> filterDeletedAttachments(List<IssueAttachment> attachments) {
        // Always returns a new list, which is empty when the input is null.
        final List<IssueAttachment> list = new ArrayList<>();
        if (attachments != null) {
            for (IssueAttachment attachment : attachments) {
                if (!attachment.isDeleted()) {
                    list.add(attachment);
                    continue;
                }

                // A locally deleted attachment is kept if its sync failed, so it still shows. For
                // example, from (existing), (deleted locally, SYNC_ERROR) and (deleted locally,
                // any other sync status), the first two are kept.
                if (attachment.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                    list.add(attachment);
                }
            }
        }

        return list;
    }

    /**
     * Filters attachments by a given type.
     *
     * @param attachments a list of attachments to filter
     * @param types       the type to filter by
     * @return the list of filtered attachments
     */
    public static List<IssueAttachment> filterAttachmentsByType(List<IssueAttachment> attachments,
                                                                AttachmentType... types) {
        // Copies the varargs into a set for lookups. With no types given, the result is empty. The
        // list is iterated directly here, so it must be non-null.
        final Set<AttachmentType> activityTypes = new HashSet<>(types.length);
        for (AttachmentType type : types) {
            activityTypes.add(type);
        }

        final List<IssueAttachment> list = new ArrayList<>();
        for (IssueAttachment attachment : attachments) {
            if (activityTypes.contains(attachment.getAttachmentType())) {
                list.add(attachment);
            }
        }

        return list;
    }

    @Override
    public boolean isPhotoAttachment() {
        String attachmentName = this.attrs().name();
        String fileUrl = this.attrs().url();
        // A photo needs a non-empty name, a name and url that FileUtils counts as an image, and
        // the URN_TYPE_OSS urn type. Any other urn type, such as URN_TYPE_DOCUMENT, fails the
        // check. Because of short-circuiting, the image check never sees an empty name.
        return !AppUtils2.isNullOrEmpty(attachmentName) &&
                FileUtils.isImageName(attachmentName, fileUrl) &&
                (IssueAttachmentAttributes.URN_TYPE_OSS.equals(this.attrs().urnType()));
    }

    public static List<IssueAttachment> filterPhotoAttachments(List<IssueAttachment> attachments) {
        final List<IssueAttachment> list = new ArrayList<>();
        for (IssueAttachment attachment : attachments) {
            // Relies on isPhotoAttachment for each element and keeps the input order.
            if (attachment.isPhotoAttachment()) {
                list.add(attachment);
            }
        }

        return list;
    }
}
