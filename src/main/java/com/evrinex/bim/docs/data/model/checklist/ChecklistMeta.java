package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Signature and item totals for a checklist. Each count may be null when absent.
 */
@AutoValue
public abstract class ChecklistMeta implements Parcelable {

  /**
   * Create a checklist meta from the row provided by <code>Cursor</code>.
   *
   * @param c
   *     the c
   *
   * @return the checklist meta
   */
  public static ChecklistMeta create(final Cursor c) {
    // Columns are read by the names of the accessors below, so renaming one changes the column
    // read.
    return AutoValue_ChecklistMeta.createFromCursor(c);
  }

  /**
   * The Gson Type Adapter
   *
   * @param gson
   *     the gson
   *
   * @return the type adapter
   */
  public static TypeAdapter<ChecklistMeta> typeAdapter(final Gson gson) {
    return new AutoValue_ChecklistMeta.GsonTypeAdapter(gson);
  }

  /**
   * Argument order matches the accessor order below. Nothing here checks that signed plus unsigned
   * equals required.
   */
  public static ChecklistMeta create(final Integer totalItems, final Integer totalRequiredSignatures,
      final Integer totalSignedSignatures, final Integer totalUnsignedSignatures) {
    return new AutoValue_ChecklistMeta(totalItems, totalRequiredSignatures, totalSignedSignatures, totalUnsignedSignatures);
  }

  /**
   * To content values.
   *
   * @return the content values
   */
  public abstract ContentValues toContentValues();

  /**
   * Total items
   *
   * @return the total items
   */
  @Nullable
  public abstract Integer totalItems();

  /**
   * Total required signatures
   *
   * @return the total required signatures
   */

  @Nullable
  public abstract Integer totalRequiredSignatures();

  /**
   * Total signed signatures
   *
   * @return the total signed signatures
   */

  @Nullable
  public abstract Integer totalSignedSignatures();

  /**
   * Total unsigned signatures
   *
   * @return the total unsigned signatures
   */

  @Nullable
  public abstract Integer totalUnsignedSignatures();



}
