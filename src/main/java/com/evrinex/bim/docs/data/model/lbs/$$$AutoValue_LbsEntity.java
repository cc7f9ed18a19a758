/*
 * Maps a database row to an LbsEntity. The id and extra_container_id columns are read directly.
 * The attributes and relationships come from two column adapters, and the result is an
 * AutoValue_LbsEntity. MAPPER exposes this as an RxJava Func1 for cursor-based queries.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.lbs.adapter.LbsAttributesAdapter;
import rx.functions.Func1;

abstract class $$$AutoValue_LbsEntity extends $$$$AutoValue_LbsEntity {

  static final Func1<Cursor, LbsEntity> MAPPER = new Func1<Cursor, LbsEntity>() {
    @Override
    public AutoValue_LbsEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_LbsEntity(
      String id,
      @Nullable String containerId,
      LbsAttributes attrs,
      @Nullable LbsRelationships relationships) {
    super(id, containerId, attrs, relationships);
  }

  static AutoValue_LbsEntity createFromCursor(Cursor cursor) {
    // New adapter instances are created for every row rather than shared between calls.
    LbsAttributesAdapter attrsAdapter = new LbsAttributesAdapter();
    LbsEntity.LbsRelationshipsEmptyColumnAdapter relationshipsAdapter = new LbsEntity.LbsRelationshipsEmptyColumnAdapter();
    // No isNull check here: a NULL id reaches the constructor, which throws
    // NullPointerException("Null id").
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    int containerIdColumnIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = cursor.isNull(containerIdColumnIndex) ? null : cursor.getString(containerIdColumnIndex);
    // The attrs column group is read through LbsAttributesAdapter with "attributes" as the column
    // name. A null result would make the constructor throw, because attrs is required.
    LbsAttributes attrs = attrsAdapter.readLbsAttributes(cursor, "attributes");
    LbsRelationships relationships = relationshipsAdapter.fromCursor(cursor, "relationships");
    return new AutoValue_LbsEntity(id, containerId, attrs, relationships);
  }
}
