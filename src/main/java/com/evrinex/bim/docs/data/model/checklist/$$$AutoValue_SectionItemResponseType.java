/*
 * Maps a database row to a SectionItemResponseType. MAPPER delegates to createFromCursor, which
 * reads the id and name columns directly and leaves the metadata column to
 * JsonElementStringWrapperColumnAdapter before building the concrete value.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import rx.functions.Func1;

abstract class $$$AutoValue_SectionItemResponseType extends $$$$AutoValue_SectionItemResponseType {

  static final Func1<Cursor, SectionItemResponseType> MAPPER = new Func1<Cursor, SectionItemResponseType>() {
    @Override
    public AutoValue_SectionItemResponseType call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_SectionItemResponseType(
      Integer id,
      String name,
      @Nullable JsonElementStringWrapper metadata) {
    super(id, name, metadata);
  }

  static AutoValue_SectionItemResponseType createFromCursor(Cursor cursor) {
    JsonElementStringWrapperColumnAdapter metadataAdapter = new JsonElementStringWrapperColumnAdapter();
    // id and name are read without an isNull guard. Cursor.getInt on a NULL column is
    // implementation-defined, so these two columns are expected to hold values. The int is
    // autoboxed into the Integer field.
    Integer id = cursor.getInt(cursor.getColumnIndexOrThrow("response_type_id"));
    String name = cursor.getString(cursor.getColumnIndexOrThrow("response_type_name"));
    // The adapter gets the column name, not an index, so it does its own lookup in the cursor and
    // decodes the stored text into the wrapper.
    JsonElementStringWrapper metadata = metadataAdapter.fromCursor(cursor, "response_type_metadata");
    return new AutoValue_SectionItemResponseType(id, name, metadata);
  }
}
