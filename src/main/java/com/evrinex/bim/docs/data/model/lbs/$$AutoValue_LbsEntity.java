/*
 * Turns an LBS entity into a ContentValues row for a database write. The id and container id are
 * written directly. The attributes and relationships objects are handed to column adapters, which
 * decide how each is stored under its column name.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.lbs.adapter.LbsAttributesAdapter;

abstract class $$AutoValue_LbsEntity extends $$$AutoValue_LbsEntity {

  $$AutoValue_LbsEntity(
      String id,
      @Nullable String containerId,
      LbsAttributes attrs,
      @Nullable LbsRelationships relationships) {
    super(id, containerId, attrs, relationships);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 4 matches the four columns written below, but it is only an initial size.
    ContentValues values = new ContentValues(4);
    LbsAttributesAdapter attrsAdapter = new LbsAttributesAdapter();
    LbsEntity.LbsRelationshipsEmptyColumnAdapter relationshipsAdapter = new LbsEntity.LbsRelationshipsEmptyColumnAdapter();
    values.put("id", id());
    values.put("extra_container_id", containerId());
    attrsAdapter.toContentValues(values, "attributes", attrs());
    relationshipsAdapter.toContentValues(values, "relationships", relationships());
    return values;
  }
}
