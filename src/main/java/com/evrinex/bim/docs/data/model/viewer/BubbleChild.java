/*
 * Describes one node of a tree of resources: each node carries identifying strings, an optional
 * vector-PDF flag, three optional central-directory integers and an optional list of child nodes
 * of the same type. Instances come from the builder, from create, or from Gson through
 * typeAdapter. isNewPdfFormat reports true only when all three central-directory values are
 * present.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class BubbleChild implements Parcelable {

  public static Builder builder() {
    return new $$AutoValue_BubbleChild.Builder();
  }

  public static BubbleChild create(
      final String guid,
      final String mime,
      final String name,
      final String role,
      final String state,
      final String type,
      final String urn,
      final Boolean isVectorPdf,
      final List<BubbleChild> children) {
    return new AutoValue_BubbleChild(guid, type, name, role, state, mime, urn,
        0, 0, 0, isVectorPdf, children);
  }

  /**
   * Each call returns a new adapter bound to the given Gson.
   */
  public static TypeAdapter<BubbleChild> typeAdapter(Gson gson) {
    return new $AutoValue_BubbleChild.GsonTypeAdapter(gson);
  }

  @Nullable
  @ColumnName("guid")
  public abstract String guid();

  @Nullable
  @ColumnName("mime")
  public abstract String mime();

  @Nullable
  @ColumnName("name")
  public abstract String name();

  @Nullable
  @ColumnName("role")
  public abstract String role();

  @Nullable
  @ColumnName("status")
  public abstract String status();

  @Nullable
  @ColumnName("type")
  public abstract String type();

  @Nullable
  @ColumnName("urn")
  public abstract String urn();

  /**
   * The column name's spelling, isVectorPDF, differs in case from the accessor name.
   */
  @Nullable
  @ColumnName("isVectorPDF")
  public abstract Boolean isVectorPdf();

  @Nullable
  @ColumnName("central_dir_entries")
  public abstract Integer centralDirEntries();

  @Nullable
  @ColumnName("central_dir_length")
  public abstract Integer centralDirLength();

  @Nullable
  @ColumnName("central_dir_offset")
  public abstract Integer centralDirOffset();

  /**
   * Holds nested nodes of the same type, so a response forms a tree whose depth the type does not
   * limit.
   */
  @Nullable
  @ColumnName("children")
  public abstract List<BubbleChild> children();

  public boolean hasGuid() {
    return guid() != null;
  }

  /**
   * Zero counts as present: offset 0, length 0 and entries 0 give true, while offset 120, length
   * 40 and entries null give false.
   */
  public boolean isNewPdfFormat() {
    return centralDirOffset() != null && centralDirLength() != null && centralDirEntries() != null;
  }

  /**
   * Each setter returns the builder for chaining; build creates the BubbleChild.
   */
  public abstract static class Builder {

    public abstract Builder setGuid(final String guid);

    public abstract Builder setMime(final String mime);

    public abstract Builder setName(final String name);

    public abstract Builder setRole(final String role);

    public abstract Builder setStatus(final String status);

    public abstract Builder setType(final String type);

    public abstract Builder setUrn(final String urn);

    public abstract Builder setCentralDirEntries(final Integer centralDirEntries);

    public abstract Builder setCentralDirLength(final Integer centralDirLength);

    public abstract Builder setCentralDirOffset(final Integer centralDirOffset);

    public abstract Builder setIsVectorPdf(final Boolean isVectorPdf);

    public abstract Builder setChildren(List<BubbleChild> children);

    public abstract BubbleChild build();
  }
}
