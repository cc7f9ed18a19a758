/*
 * Turns the current row of an Android Cursor into an AutoValue_CurrentVersion value. MAPPER wraps
 * createFromCursor as an RxJava Func1 so the mapping can be handed to code that expects a
 * row-to-object function. createFromCursor reads each column by name and passes the eleven values
 * to the constructor in the order it declares them.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbStringListColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoWriteStringColumnAdapter;

import java.util.List;

abstract class BaseCurrentVersion extends $$$$AutoValue_CurrentVersion {

  /**
   * Holds no state of its own; each call goes through createFromCursor, which makes new column
   * adapters every time.
   */
  static final rx.functions.Func1<Cursor, CurrentVersion>
      MAPPER = new rx.functions.Func1<Cursor, CurrentVersion>() {
    @Override
    public AutoValue_CurrentVersion call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  BaseCurrentVersion(@Nullable String storageUrn, String name, @Nullable String entityType, @Nullable String bubbleUrn, @Nullable String bubbleViewableGuid, @Nullable String bubbleViewableOrder, @Nullable Integer revisionNumber, @Nullable String sheetTitle, @Nullable JsonElementStringWrapper customAttributes, @Nullable String sets, @Nullable List<String> setsNames) {
    super(storageUrn, name, entityType, bubbleUrn, bubbleViewableGuid, bubbleViewableOrder, revisionNumber, sheetTitle, customAttributes, sets, setsNames);
  }

  /**
   * Reads only the row the cursor is on, so the caller must have moved it there first;
   * getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent from the
   * query. Each plain nullable column is checked with isNull first, so an SQL NULL revision number
   * becomes null instead of whatever getInt returns for it, while current_version_name is read
   * without that check.
   */
  static AutoValue_CurrentVersion createFromCursor(Cursor cursor) {
    // Sheet title, custom attributes and setsNames go through column adapters instead of direct
    // getters, so how they treat NULL is up to those adapters.
    NoWriteStringColumnAdapter toRestore = new NoWriteStringColumnAdapter();
    JsonElementStringWrapperColumnAdapter jsonStringAdapter =
        new JsonElementStringWrapperColumnAdapter();

    NoDbStringListColumnAdapter setsNameAdapter = new NoDbStringListColumnAdapter();
    // Arguments are positional and must stay in the constructor's order; several neighbours are
    // plain Strings, so a swap would still compile.
    return new AutoValue_CurrentVersion(
        cursor.isNull(cursor.getColumnIndexOrThrow("current_version_storage_urn")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("current_version_storage_urn")),
        cursor.getString(cursor.getColumnIndexOrThrow("current_version_name")),
        cursor.isNull(cursor.getColumnIndexOrThrow("entity_type")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("entity_type")),
        cursor.isNull(cursor.getColumnIndexOrThrow("current_version_bubble_urn")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("current_version_bubble_urn")),
        cursor.isNull(cursor.getColumnIndexOrThrow("current_version_bubble_viewable_guid")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("current_version_bubble_viewable_guid")),
        cursor.isNull(cursor.getColumnIndexOrThrow("current_version_bubble_viewable_order")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("current_version_bubble_viewable_order")),
        cursor.isNull(cursor.getColumnIndexOrThrow("current_version_revision_number")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("current_version_revision_number")),
        toRestore.fromCursor(cursor, "current_version_sheet_title"),
        jsonStringAdapter.fromCursor(cursor, "current_version_custom_attributes"),
        cursor.isNull(cursor.getColumnIndexOrThrow("current_version_sets")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("current_version_sets")),
        setsNameAdapter.fromCursor(cursor, "setsNames")
    );
  }

}
