/*
 * Extra data kept per file, keyed by file URN and tagged with a project id, currently just an
 * optional view time. It is stored in "file_additional_info_table" with file_urn as the primary
 * key, and the UpdatableDbEntity methods expose that key to generic update code. Instances come
 * from a Cursor, a builder, or JSON through the generated Gson adapter.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FileAdditionalInfoEntity implements UpdatableDbEntity {

    @com.google.gson.annotations.SerializedName("file_urn")
    public abstract String fileUrn();

    @com.google.gson.annotations.SerializedName("project_id")
    public abstract String projectId();

    /**
     * Boxed, so null means no view time has been recorded; the JSON key is "extra_view_time".
     */
    @com.google.gson.annotations.SerializedName("extra_view_time")
    @Nullable
    public abstract Long viewTime();

    public static FileAdditionalInfoEntity create(Cursor cursor) {
        return $$AutoValue_FileAdditionalInfoEntity.createFromCursor(cursor);
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$$AutoValue_FileAdditionalInfoEntity.Builder();
    }

    public static TypeAdapter<FileAdditionalInfoEntity> typeAdapter(Gson gson) {
        return new AutoValue_FileAdditionalInfoEntity.GsonTypeAdapter(gson);
    }

    /**
     * tableName, primaryKeyColumnName and primaryKeyValue together identify the row to update, so
     * they must stay consistent with the table schema.
     */
    @Override
    public String tableName() {
        return "file_additional_info_table";
    }

    @Override
    public String primaryKeyColumnName() {
        return "file_urn";
    }

    @Override
    public String primaryKeyValue() {
        // Returns the same value that fills the file_urn column named by primaryKeyColumnName.
        return fileUrn();
    }

    public abstract static class Builder {
        public abstract Builder setFileUrn(String newFileUrn);

        public abstract Builder setProjectId(String newProjectId);

        public abstract Builder setViewTime(Long viewTime);

        public abstract FileAdditionalInfoEntity build();
    }
}
