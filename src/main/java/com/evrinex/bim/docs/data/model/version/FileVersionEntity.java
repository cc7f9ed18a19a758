package com.evrinex.bim.docs.data.model.version;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Entity class representing a Version.
 */
public abstract class FileVersionEntity implements DbEntity {
  @ColumnName("urn")
  public abstract String urn();

  @ColumnName("lineage_urn")
  public abstract String lineageUrn();

  @ColumnName("version_number")
  public abstract Integer versionNumber();

  @ColumnName("revision_number")
  @Nullable
  public abstract Integer revisionNumber();

  @Override
  public String tableName() {
    // This must stay in step with the table that stores the columns named by the @ColumnName
    // annotations above.
    return "file_versions";
  }

  public abstract Builder toBuilder();

  public static Builder builder() {
    // Each call returns a new builder, so two callers never share one.
    return new $$$AutoValue_FileVersionEntity.Builder();
  }

  /**
   * Creates an entity with the provided cursor.
   *
   * @param cursor the cursor pointing at version record.
   * @return the file version entity
   */
  public static FileVersionEntity create(Cursor cursor) {
    return $$AutoValue_FileVersionEntity.createFromCursor(cursor);
  }

  @Override
  public abstract ContentValues toContentValues();

  /**
   * TypeAdapter for Gson
   *
   * @param moshi The Gson instance
   * @return TypeAdapter for this object
   */
  public static TypeAdapter<FileVersionEntity> typeAdapter(final Gson moshi) {
    // Each call creates a new adapter bound to the given Gson instance.
    return new AutoValue_FileVersionEntity.GsonTypeAdapter(moshi);
  }

  /**
   * Builder for {@link FileVersionEntity}.
   */
  public abstract static class Builder {
    public abstract Builder setUrn(String urn);

    public abstract Builder setLineageUrn(String lineageUrn);

    public abstract Builder setVersionNumber(Integer versionNumber);

    public abstract Builder setRevisionNumber(Integer revisionNumber);

    public abstract FileVersionEntity build();
  }
}
