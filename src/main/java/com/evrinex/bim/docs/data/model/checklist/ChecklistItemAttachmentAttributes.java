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
    @g8.b_2("name")
    public abstract String name();
    
    @Nullable
    @g8.b_2("attachmentMeta")
    public abstract ChecklistAttachmentMeta attachmentMeta();
    
    @Nullable
    @g8.b_2("mimeType")
    public abstract String mimeType();
    
    @Nullable
    @g8.b_2("uploadStatus")
    public abstract String uploadStatus();
    
    @Nullable
    @g8.b_2("urns")
    public abstract ChecklistItemAttachmentUrl url();
    
    @Nullable
    @g8.b_2("createdBy")
    public abstract String createdBy();
    
    @Nullable
    @g8.b_2("modifiedBy")
    public abstract String updatedBy();

    @g8.b_2("createdAt")
    public abstract String createdAt();

    @Nullable
    @g8.b_2("updatedAt")
    public abstract String updatedAt();
    
    
    public abstract ContentValues toContentValues();
    
    public static TypeAdapter<ChecklistItemAttachmentAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistItemAttachmentAttributes.GsonTypeAdapter(gson);
    }
    
    public static Builder builder() {
        return new $$$$AutoValue_ChecklistItemAttachmentAttributes.Builder();
    }
    
    /**
     * Returns a builder already holding this object's values. Set only the fields to change, then
     * call build() to get a new instance, because instances are immutable.
     */
    public abstract Builder toBuilder();
    
    public static ChecklistItemAttachmentAttributes create(Cursor cursor) {
        return $$$AutoValue_ChecklistItemAttachmentAttributes.createFromCursor(cursor);
    }
    
    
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
