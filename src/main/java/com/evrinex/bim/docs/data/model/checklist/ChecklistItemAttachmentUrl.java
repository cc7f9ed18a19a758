/*
 * An immutable value that pairs an OSS URN with an optional URL. It can be created from arguments,
 * from a database cursor row, or from JSON through its own Gson adapter, and written back as
 * ContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistItemAttachmentUrlGsonAdapter;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistItemAttachmentUrl implements Parcelable {

  public abstract ContentValues toContentValues();

  @Nullable
  public abstract String url();

  public abstract String ossUrn();

  /**
   * Takes the URN first and the URL second, and the URL may be null because url() is nullable.
   */
  public static ChecklistItemAttachmentUrl create(String ossUrn, String url) {
    return new AutoValue_ChecklistItemAttachmentUrl(ossUrn, url);
  }

  public static TypeAdapter<ChecklistItemAttachmentUrl> typeAdapter(final Gson gson) {
    return new ChecklistItemAttachmentUrlGsonAdapter(gson);
  }

  /**
   * Reads the URN and URL columns from the cursor's current row.
   */
  public static ChecklistItemAttachmentUrl create(Cursor c) {
    return AutoValue_ChecklistItemAttachmentUrl.createFromCursor(c);
  }

}
