package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.base.SheetComparable;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.util.SheetUtils;

public abstract class MarkupAttributes
    implements Parcelable, SheetComparable {

    public static Builder builder() {
        return new $$$$$AutoValue_MarkupAttributes.Builder();
    }

    /**
     * Creates a new instance with the provided values; the deletion status is set to existing.
     * @param createdAt The date/time at which the markup was created
     * @param syncedAt The date/time at which the markup was synced
     * @param updatedAt The date/time at which the markup was last updated
     * @param createdBy The id of user who created the markup
     * @param createdByName The name of the user who created the markup
     * @param description The markup description
     * @param targetUrn The target urn for the markup
     * @param targetUrnPage The target urn page for the markup
     * @param collectionUrn The collection urn for the markup
     * @param resourceUrns The resourceUrns object that contains the SVG and screen capture urns
     * @param startingVersion The starting version of the markup
     * @param closeVersion The close version of the markup
     * @param closedAt The date/time at which the markup was closed/resolved
     * @param closedBy The id of the user who resolved the markup
     * @param markupMetadata The markup metadata JSON object in string format
     * @param sheetGuid The sheet guid associated with the markup
     * @param sheetName The sheet name associated with the markup
     * @param tags The markup tags object (can be null)
     * @param closable A flag to denote whether or not the markup is closable
     * @param status The markup status
     * @param permittedStatuses The permitted statuses of the markup
     * @return a new AutoValue instance of {@link MarkupAttributes}
     */
    public static MarkupAttributes create(
        String createdAt,
        String syncedAt,
        String updatedAt,
        String createdBy,
        String createdByName,
        String description,
        String targetUrn,
        String targetUrnPage,
        String collectionUrn,
        ResourceUrns resourceUrns,
        Integer startingVersion,
        Integer closeVersion,
        String closedAt,
        String closedBy,
        JsonElementStringWrapper markupMetadata,
        String sheetGuid,
        String sheetName,
        MarkupTags tags,
        Boolean closable,
        String status,
        List<String> permittedStatuses) {
        // The deletion status cannot be passed in and is always EXISTING. To get another value,
        // use toBuilder().setDeletionStatus.
        return new AutoValue_MarkupAttributes(
            createdAt,
            syncedAt,
            updatedAt,
            createdBy,
            createdByName,
            description,
            targetUrn,
            targetUrnPage,
            collectionUrn,
            resourceUrns,
            startingVersion,
            closeVersion,
            closedAt,
            closedBy,
            markupMetadata,
            sheetGuid,
            sheetName,
            tags,
            closable,
            status,
            permittedStatuses,
            DeletedItemSync.Status.EXISTING.value());
    }

    /**
     * Wraps the generated Gson adapter so that sheetGuid and sheetName are derived from
     * markupMetadata after every read. Writes pass through unchanged.
     */
    public static TypeAdapter<MarkupAttributes> typeAdapter(Gson gson) {
        return new TypeAdapter<MarkupAttributes>() {
            $AutoValue_MarkupAttributes.GsonTypeAdapter monitorTypeAdapter =
                new $AutoValue_MarkupAttributes.GsonTypeAdapter(gson);

            @Override
            public MarkupAttributes read(JsonReader in) throws IOException {
                MarkupAttributes attributes = monitorTypeAdapter.read(in);
                // Fill in the sheet guid and name from the markup metadata JSON
                if (attributes.markupMetadata() != null && attributes.markupMetadata().value() != null) {
                    String markupMetadata = attributes.markupMetadata().value();
                    // The metadata string must parse to a JSON object. Any other JSON type makes
                    // getAsJsonObject throw IllegalStateException.
                    JsonObject markupJson = new JsonParser().parse(markupMetadata).getAsJsonObject();
                    String sheetGuid = SheetUtils.getSheetGuid(markupJson);
                    String sheetName = SheetUtils.getSheetName(markupJson);
                    // The derived values replace any sheetGuid and sheetName that came directly
                    // from the JSON.
                    attributes = attributes.toBuilder()
                        .setSheetGuid(sheetGuid)
                        .setSheetName(sheetName)
                        .build();
                }
                return attributes;
            }

            @Override
            public void write(JsonWriter out, MarkupAttributes value) throws IOException {
                monitorTypeAdapter.write(out, value);
            }
        };
    }

    /**
     * Reads through the cursor mapping, not the Gson adapter, so no sheet fields are derived from
     * the metadata here.
     */
    public static MarkupAttributes create(Cursor cursor) {
        return $$$AutoValue_MarkupAttributes.createFromCursor(cursor);
    }

    @ColumnName("created_at")
    @Nullable
    public abstract String createdAt();

    @ColumnName("synced_at")
    @Nullable
    public abstract String syncedAt();

    @ColumnName("updated_at")
    @Nullable
    public abstract String updatedAt();

    @ColumnName("created_by")
    @Nullable
    public abstract String createdBy();

    @Nullable
    public abstract String createdByName();

    @ColumnName("description")
    @Nullable
    public abstract String description();

    @ColumnName("target_urn")
    @Nullable
    public abstract String targetUrn();

    @ColumnName("target_urn_page")
    @Nullable
    public abstract String targetUrnPage();

    @ColumnName("collection_urn")
    @Nullable
    public abstract String collectionUrn();

    @ColumnName("resource_urns")
    public abstract ResourceUrns resourceUrns();

    @ColumnName("starting_version")
    @Nullable
    public abstract Integer startingVersion();

    @ColumnName("close_version")
    @Nullable
    public abstract Integer closeVersion();

    @ColumnName("closed_at")
    @Nullable
    public abstract String closedAt();

    @ColumnName("closed_by")
    @Nullable
    public abstract String closedBy();

    @ColumnName("markup_metadata")
    @Nullable
    public abstract JsonElementStringWrapper markupMetadata();

    /**
     * Required by SheetComparable. When parsing JSON, typeAdapter fills it from markupMetadata.
     */
    @Override
    @ColumnName("sheet_guid")
    @Nullable
    public abstract String sheetGuid();

    @Override
    @ColumnName("sheet_name")
    @Nullable
    public abstract String sheetName();

    @ColumnName("tags")
    @Nullable
    public abstract MarkupTags tags();

    @ColumnName("closable")
    @Nullable
    public abstract Boolean closable();

    @ColumnName("status")
    @Nullable
    public abstract String status();

    @ColumnName("permitted_statuses")
    @Nullable
    public abstract List<String> permittedStatuses();

    @Nullable
    public abstract String deletionStatus();


    public abstract MarkupAttributes.Builder toBuilder();

    public abstract ContentValues toContentValues();

    /**
     * The builder used for constructing {@link MarkupAttributes} instances.
     */
    public abstract static class Builder {

        public abstract Builder setCreatedAt(String createdAt);

        public abstract Builder setSyncedAt(String syncedAt);

        public abstract Builder setUpdatedAt(String updatedAt);

        public abstract Builder setCreatedBy(String createdBy);

        public abstract Builder setCreatedByName(String createdByName);

        public abstract Builder setDescription(String description);

        public abstract Builder setTargetUrn(String targetUrn);

        public abstract Builder setTargetUrnPage(String targetUrnPage);

        public abstract Builder setCollectionUrn(String collectionUrn);

        public abstract Builder setResourceUrns(ResourceUrns resourceUrns);

        public abstract Builder setStartingVersion(Integer startingVersion);

        public abstract Builder setCloseVersion(Integer closeVersion);

        public abstract Builder setClosedAt(String closedAt);

        public abstract Builder setClosedBy(String closedBy);

        public abstract Builder setMarkupMetadata(JsonElementStringWrapper markupMetadata);

        public abstract Builder setTags(MarkupTags tags);

        public abstract Builder setClosable(Boolean closable);

        public abstract Builder setStatus(String status);

        public abstract Builder setPermittedStatuses(List<String> permittedStatuses);

        public abstract Builder setDeletionStatus(String deletionStatus);

        public abstract Builder setSheetGuid(String sheetGuid);

        public abstract Builder setSheetName(String sheetName);

        public abstract MarkupAttributes build();

    }
}
