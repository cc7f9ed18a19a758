/*
 * Describes one checklist: its template, title, people, schedule, status, progress, attachments,
 * local flags and validation messages, on top of the shared permission fields. Instances come from
 * the builder, the long create factory, the Gson adapter or a cursor row. toBuilder copies one for
 * edits. getStatus turns the status id into a ChecklistStatus, and toContentValues writes the
 * value out for storage.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.milelio.MileLioType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class ChecklistAttributes extends BaseChecklistAttributes implements Parcelable {

    /**
     * Starts an empty builder. Required fields must be set before build.
     */
    public static Builder builder() {
        return new $$$$AutoValue_ChecklistAttributes.Builder();
    }

    /**
     * The signature takes no location, so a checklist built here has no lbsLocationId argument of
     * its own. The three validation messages are also absent and start as null.
     */
    public static ChecklistAttributes create(final String instanceRevision,
                                             final String uuid,
                                             final String createdAt,
                                             final String createdBy,
                                             final String errorMessage,
                                             final MileLioType templateType,
                                             final String templateVersionId,
                                             final String title,
                                             final String urn,
                                             final String updatedAt,
                                             final String modifiedBy,
                                             final String instructions,
                                             final List<String> permittedActions,
                                             final List<String> permittedAttributes,
                                             final List<ChecklistAssignee> assignees,
                                             final Boolean allowSectionAssignee,
                                             final String scheduledDate,
                                             final ChecklistAttributesStatus status,
                                             final Integer completedItemsCount,
                                             final Integer progress,
                                             final String signaturesStatus,
                                             final Integer ownerContainerId,
                                             final Integer templateId,
                                             final List<ChecklistAttachmentAttributes> instanceAttachments,
                                             final Boolean isArchived,
                                             final Boolean isChecklistOfflineCreated,
                                             final Boolean isDownloaded) {

        // The generated constructor takes arguments by position, in an order different from this
        // factory's parameters: the permission lists come first. Adding, removing or reordering an
        // accessor means updating this list. Four slots are passed null, three of them for
        // validation errors.
        return new AutoValue_ChecklistAttributes(
                permittedActions,
                permittedAttributes,
                instanceRevision,
                uuid,
                createdAt,
                createdBy,
                errorMessage,
                templateType,
                templateVersionId,
                title,
                urn,
                updatedAt,
                modifiedBy,
                instructions,
                assignees,
                allowSectionAssignee,
                scheduledDate,
                status,
                completedItemsCount,
                progress,
                signaturesStatus,
                ownerContainerId,
                templateId,
                instanceAttachments,
                isArchived,
                isChecklistOfflineCreated,
                null,
                null, // possible errors during validation
                null, // possible errors during validation
                null, // possible errors during validation
                isDownloaded
        );
    }

    /**
     * Adapter used to read and write checklist attributes as JSON.
     */
    public static TypeAdapter<ChecklistAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Reads every field from the cursor's current row.
     */
    public static ChecklistAttributes create(Cursor cursor) {
        return $$$AutoValue_ChecklistAttributes.createFromCursor(cursor);
    }

    /**
     * Copies an existing value for editing. For example, builder(a).setTitle("x").build() yields a
     * new value with the new title, while a keeps its old title.
     */
    public static Builder builder(final ChecklistAttributes attributes) {
        return attributes.toBuilder();
    }

    /**
     * The JSON key is location, while the accessor name is lbsLocationId.
     */
    @SerializedName("location")
    @Nullable
    public abstract String lbsLocationId();

    @Nullable
    public abstract String instructions();

    /**
     * Unlike instanceAttachments, this list is not marked nullable.
     */
    public abstract List<ChecklistAssignee> assignees();

    @SerializedName("templateId")
    public abstract Integer templateId();

    @Nullable
    public abstract String scheduledDate();

    public abstract String createdBy();

    public abstract String createdAt();

    public abstract String title();

    /**
     * Whether or not section assignees are allowed for the checklist.
     */
    public abstract Boolean allowSectionAssignee();

    /**
     * Must be non-null, because getStatus reads its id.
     */
    public abstract ChecklistAttributesStatus status();

    @Nullable
    public abstract String updatedAt();

    public abstract Integer completedItemsCount();

    public abstract Integer progress();

    /**
     * Kept as a raw string rather than mapped to a status type.
     */
    @SerializedName("signaturesStatus")
    public abstract String signaturesStatus();

    @Nullable
    public abstract String modifiedBy();

    @SerializedName("instanceAttachments")
    @Nullable
    public abstract List<ChecklistAttachmentAttributes> instanceAttachments();

    /**
     * The id of the container which this checklist belongs to
     */
    @SerializedName("instanceContainerId")
    public abstract Integer instanceContainerId();

    /**
     * Not marked nullable, unlike templateType.
     */
    public abstract String templateVersionId();

    @Nullable
    public abstract MileLioType templateType();

    public abstract String urn();

    /**
     * A null value is possible here, so callers cannot treat this as a plain boolean.
     */
    @SerializedName("isArchived")
    @Nullable
    public abstract Boolean isArchived();

    /**
     * Marks a checklist created offline
     */
    @Nullable
    public abstract Boolean isChecklistOfflineCreated();

    /**
     * This message and the other error fields below start null from create and are filled only
     * through the builder setters.
     */
    @Nullable
    public abstract String errorMessageForLocation();

    @Nullable
    public abstract String errorMessageForScheduleDate();

    @Nullable
    public abstract String errorMessageForAssignee();

    @Nullable
    public abstract String errorMessage();

    /**
     * A nullable flag that the create factory passes straight through.
     */
    @Nullable
    public abstract Boolean isDownloaded();

    /**
     * Looks up the ChecklistStatus whose value equals status().id(). The result depends on
     * findByValue for ids it does not know.
     */
    public ChecklistStatus getStatus() {
        return ChecklistStatus.findByValue(status().id());
    }

    /**
     * Produces a builder prefilled with every current field.
     */
    public abstract Builder toBuilder();

    public abstract ContentValues toContentValues();

    /**
     * Passing itself as the base type argument makes the inherited setters, such as setUuid,
     * return this Builder.
     */
    public abstract static class Builder extends BaseChecklistAttributes.BaseBuilder<Builder> {

        public abstract Builder setLbsLocationId(String value);

        public abstract Builder setInstructions(String value);

        public abstract Builder setAssignees(List<ChecklistAssignee> value);

        public abstract Builder setTemplateId(Integer value);

        public abstract Builder setScheduledDate(String value);

        public abstract Builder setCreatedBy(String value);

        public abstract Builder setCreatedAt(String value);

        public abstract Builder setTitle(String value);

        public abstract Builder setAllowSectionAssignee(Boolean value);

        public abstract Builder setStatus(ChecklistAttributesStatus value);

        public abstract Builder setUpdatedAt(String value);

        public abstract Builder setCompletedItemsCount(Integer value);

        public abstract Builder setProgress(Integer value);

        public abstract Builder setSignaturesStatus(String value);

        public abstract Builder setInstanceContainerId(Integer value);

        public abstract Builder setTemplateVersionId(String value);

        public abstract Builder setModifiedBy(String value);

        public abstract Builder setInstanceAttachments(
                List<ChecklistAttachmentAttributes> value);

        public abstract Builder setUrn(String value);

        public abstract Builder setTemplateType(MileLioType value);

        public abstract Builder setIsArchived(Boolean value);

        public abstract Builder setIsChecklistOfflineCreated(Boolean value);

        /**
         * These validation-message setters are the only way to fill the fields create leaves null.
         */
        public abstract Builder setErrorMessageForLocation(String value);

        public abstract Builder setErrorMessageForScheduleDate(String value);

        public abstract Builder setErrorMessageForAssignee(String value);

        public abstract Builder setErrorMessage(String value);

        public abstract Builder setIsDownloaded(Boolean value);

        /**
         * Narrows the inherited return type, so callers get ChecklistAttributes without a cast.
         */
        @Override
        public abstract ChecklistAttributes build();

    }

}
