/*
 * Holds the server and local attributes of an issue attachment as an AutoValue record.
 * SerializedName maps it to JSON keys, and a cursor and ContentValues map it to database rows.
 * Three values are local only: the removed flag, the sync status and the deletion status. The
 * custom Gson adapter forces the removed flag to false on every read, and the field-by-field
 * factory fills all three with defaults. Attributes built by either path therefore start as not
 * removed, and the factory's also start NOT_SYNCED and EXISTING.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.issue.model.AttachmentItemAttributes;

@AutoValue
public abstract class IssueAttachmentAttributes implements IssueActivityAttributes, Parcelable, AttachmentItemAttributes {

    /**
     * Compared against urnType(). IssueAttachment.isPhotoAttachment accepts only this value for
     * photos.
     */
    public static final String URN_TYPE_OSS = "oss";

    public static final String URN_TYPE_DOCUMENT = "dm";

    @Override
    @com.google.gson.annotations.SerializedName("created_at")
    public abstract String createdAt();

    @Override
    @com.google.gson.annotations.SerializedName("created_by")
    public abstract String createdBy();

    @com.google.gson.annotations.SerializedName("attachment_type")
    public abstract String attachmentType();

    @com.google.gson.annotations.SerializedName("issue_id")
    public abstract String issueId();

    @Nullable
    @com.google.gson.annotations.SerializedName("markup_metadata")
    public abstract String markupMetadata();


    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("name")
    public abstract String name();

    @Nullable
    @com.google.gson.annotations.SerializedName("resource_urns")
    public abstract String resourceUrns();

    @com.google.gson.annotations.SerializedName("synced_at")
    @Nullable
    public abstract String syncedAt();

    @Nullable
    @com.google.gson.annotations.SerializedName("updated_at")
    public abstract String updatedAt();

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("url")
    public abstract String url();

    @Nullable
    @com.google.gson.annotations.SerializedName("urn")
    public abstract String urn();

    @Nullable
    @com.google.gson.annotations.SerializedName("urn_page")
    public abstract String urnPage();

    @Nullable
    @com.google.gson.annotations.SerializedName("urn_type")
    public abstract String urnType();

    @Nullable
    @com.google.gson.annotations.SerializedName("urn_version")
    public abstract String urnVersion();

    /**
     * Serialized under an extra_ key. The custom adapter overwrites it on read, so any value in
     * incoming JSON is discarded.
     */
    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("extra_is_removed")
    public abstract Boolean isRemoved();

    /**
     * Read by SyncStatus.getByValue and RfiSyncStatus.fromValue in IssueAttachment.
     */
    @Nullable
    public abstract String syncStatus();

    /**
     * The raw deletion-state string. IssueAttachment treats null as not deleted, and
     * getDeletionStatus maps it through DeletedItemSync.Status.findByValue.
     */
    @Nullable
    public abstract String deletionStatus();

    public abstract ContentValues toContentValues();

    public abstract Builder toBuilder();

    public DeletedItemSync.Status getDeletionStatus() {
        return DeletedItemSync.Status.findByValue(deletionStatus());
    }

    /**
     * Wraps the generated adapter. Reads delegate to it and then rebuild the result with isRemoved
     * set to FALSE, while writes pass through unchanged.
     */
    public static TypeAdapter<IssueAttachmentAttributes> typeAdapter(final Gson gson) {
        return new TypeAdapter<IssueAttachmentAttributes>() {

            // Created once per adapter returned by typeAdapter and reused for every read and
            // write.
            @SuppressWarnings("FieldCanBeLocal")
            private final AutoValue_IssueAttachmentAttributes.GsonTypeAdapter baseAdapters
                    = new AutoValue_IssueAttachmentAttributes.GsonTypeAdapter(gson);

            @Override
            public IssueAttachmentAttributes read(JsonReader in) throws IOException {
                IssueAttachmentAttributes data = baseAdapters.read(in);
                // Rebuilding through toBuilder keeps every other parsed value and replaces only
                // the removed flag. For example, JSON with extra_is_removed true is read back as
                // false.
                return data.toBuilder()
                        .setIsRemoved(Boolean.FALSE)
                        .build();
            }

            @Override
            public void write(JsonWriter out, IssueAttachmentAttributes value) throws IOException {
                baseAdapters.write(out, value);
            }
        };
    }

    public static Builder builder() {
        return new AutoValue_IssueAttachmentAttributes.Builder();
    }

    @SuppressWarnings("ParameterHidesMemberVariable")
    public static IssueAttachmentAttributes create(final String attachmentType,
                                                   final String createdAt,
                                                   final String createdBy,
                                                   final String issueId,
                                                   final String markupMetadata,
                                                   final String name,
                                                   final String resourceUrns,
                                                   final String syncedAt,
                                                   final String updatedAt,
                                                   final String url,
                                                   final String urn,
                                                   final String urnPage,
                                                   final String urnType,
                                                   final String urnVersion) {
        // The last three arguments supply the local-only defaults: not removed, NOT_SYNCED and
        // EXISTING. Callers of this factory cannot set them directly.
        return new AutoValue_IssueAttachmentAttributes(attachmentType,
                createdAt,
                createdBy,
                issueId,
                markupMetadata,
                name,
                resourceUrns,
                syncedAt,
                updatedAt,
                url,
                urn,
                urnPage,
                urnType,
                urnVersion,
                Boolean.FALSE,
                SyncStatus.NOT_SYNCED.getValue(),
                DeletedItemSync.Status.EXISTING.value());
    }

    public static IssueAttachmentAttributes create(Cursor cursor) {
        // Reads the cursor's current row through the generated cursor mapping.
        return AutoValue_IssueAttachmentAttributes.createFromCursor(cursor);
    }


    /**
     * Every property is settable, including the local-only ones. Through toBuilder, code can
     * change sync or deletion state while leaving the server fields as they were.
     */
    @SuppressWarnings("ParameterHidesMemberVariable")
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setAttachmentType(String attachmentType);

        public abstract Builder setCreatedAt(String createdAt);

        public abstract Builder setCreatedBy(String createdBy);

        public abstract Builder setIssueId(String issueId);

        public abstract Builder setMarkupMetadata(String markupMetadata);

        public abstract Builder setName(String name);

        public abstract Builder setResourceUrns(String resourceUrns);

        public abstract Builder setSyncedAt(String syncedAt);

        public abstract Builder setUpdatedAt(String updatedAt);

        public abstract Builder setUrl(String url);

        public abstract Builder setUrn(String urn);

        public abstract Builder setUrnPage(String urnPage);

        public abstract Builder setUrnType(String urnType);

        public abstract Builder setUrnVersion(String urnVersion);

        public abstract Builder setIsRemoved(Boolean isRemoved);

        public abstract Builder setSyncStatus(String syncStatus);

        public abstract Builder setDeletionStatus(String newStatus);

        public abstract IssueAttachmentAttributes build();
    }
}
