/*
 * Rebuilds a MileLioEntity from one database Cursor row. The shared MAPPER function hands each
 * cursor to createFromCursor, which reads the plain id column itself and leaves the attrs and meta
 * columns to their own adapters before building an AutoValue_MileLioEntity.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioAttributesAdapter;
import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioMetaAdapter;
import rx.functions.Func1;

abstract class $$AutoValue_MileLioEntity extends $$$AutoValue_MileLioEntity {

  /**
   * MAPPER holds no state, so one instance serves every query. The cursor must already sit on the
   * row to read, because nothing here moves it.
   */
  static final Func1<Cursor, MileLioEntity> MAPPER = new Func1<Cursor, MileLioEntity>() {
    @Override
    public AutoValue_MileLioEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_MileLioEntity(
      String id,
      MileLioAttributes attrs,
      @Nullable MileLioMeta meta) {
    super(id, attrs, meta);
  }

  static AutoValue_MileLioEntity createFromCursor(Cursor cursor) {
    MileLioAttributesAdapter attrsAdapter = new MileLioAttributesAdapter();
    MileLioMetaAdapter metaAdapter = new MileLioMetaAdapter();
    // getColumnIndexOrThrow throws IllegalArgumentException when the query did not select an id
    // column.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    MileLioAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");
    MileLioMeta meta = metaAdapter.fromCursor(cursor, "meta");
    return new AutoValue_MileLioEntity(id, attrs, meta);
  }
}
