/*
 * Holds one checklist item attachment as an immutable AutoValue value that can be read from JSON
 * through a Gson type adapter, loaded from a database Cursor or assembled with a Builder, and
 * written back as ContentValues. The SerializedName keys tie each accessor to its JSON field.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Attributes object for checklist item attachments.</p>
 */
@AutoValue
public abstract class ChecklistItemAttachmentAttributes extends BaseChecklistAttributes implements Parcelable {
    /**
     * Not marked Nullable, so under AutoValue's rules build() fails if this is left unset.
     */
    @com.google.gson.annotations.SerializedName("name")
    public abstract String name();
    
    @Nullable
    @com.google.gson.annotations.SerializedName("attachmentMeta")
    public abstract ChecklistAttachmentMeta attachmentMeta();
    
    @Nullable
    @com.google.gson.annotations.SerializedName("mimeType")
    public abstract String mimeType();
    
    @Nullable
    @com.google.gson.annotations.SerializedName("uploadStatus")
    public abstract String uploadStatus();
    
    /**
     * Read from the JSON key "urns", not "url".
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("urns")
    public abstract ChecklistItemAttachmentUrl url();
    
    @Nullable
    @com.google.gson.annotations.SerializedName("createdBy")
    public abstract String createdBy();
    
    /**
     * Read from the JSON key "modifiedBy", not "updatedBy".
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("modifiedBy")
    public abstract String updatedBy();

    /**
     * Required, like name(): build() fails if it is left unset.
     */
    @com.google.gson.annotations.SerializedName("createdAt")
    public abstract String createdAt();

    @Nullable
    @com.google.gson.annotations.SerializedName("updatedAt")
    public abstract String updatedAt();
    
    
    public abstract ContentValues toContentValues();
    
    /**
     * Returns the adapter Gson needs to read and write this abstract type, since Gson cannot
     * create it directly.
     */
    public static TypeAdapter<ChecklistItemAttachmentAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistItemAttachmentAttributes.GsonTypeAdapter(gson);
    }
    
    public static Builder builder() {
        return new $$$$AutoValue_ChecklistItemAttachmentAttributes.Builder();
    }
    
    public abstract Builder toBuilder();
    
    public static ChecklistItemAttachmentAttributes create(Cursor cursor) {
        return $$$AutoValue_ChecklistItemAttachmentAttributes.createFromCursor(cursor);
    }
    
    
    /**
     * Extends BaseBuilder parameterized with this Builder type, so the inherited setters also
     * return this type and calls can be chained.
     */
    @AutoValue.Builder
    public abstract static class Builder extends BaseChecklistAttributes.BaseBuilder<Builder> {
        
        public abstract Builder setName(String name);
        
        public abstract Builder setAttachmentMeta(ChecklistAttachmentMeta attachmentMeta);
        
        public abstract Builder setMimeType(String mimeType);
        
        public abstract Builder setUploadStatus(String uploadStatus);
        
        public abstract Builder setUrl(ChecklistItemAttachmentUrl url);
        
        public abstract Builder setCreatedBy(String createdBy);
        
        public abstract Builder setUpdatedBy(String updatedBy);

        public abstract Builder setCreatedAt(String createdAt);

        public abstract Builder setUpdatedAt(String updatedAt);
        
        @Override
        public abstract ChecklistItemAttachmentAttributes build();
        
    }
}
