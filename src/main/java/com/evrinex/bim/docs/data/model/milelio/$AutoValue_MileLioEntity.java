/*
 * Turns a MileLioEntity into a three-column ContentValues row: id is put directly, while attrs and
 * meta are each encoded into one column by their own adapter.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioAttributesAdapter;
import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioMetaAdapter;

abstract class $AutoValue_MileLioEntity extends $$AutoValue_MileLioEntity {

  $AutoValue_MileLioEntity(
      String id,
      MileLioAttributes attributes,
      MileLioMeta meta) {
    super(id, attributes, meta);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 3 matches the three keys written below.
    ContentValues values = new ContentValues(3);
    MileLioAttributesAdapter attrAdapter = new MileLioAttributesAdapter();
    MileLioMetaAdapter metaAdapter = new MileLioMetaAdapter();
    values.put("id", id());
    attrAdapter.toContentValues(values, "attrs", attrs());
    metaAdapter.toContentValues(values, "meta", meta());
    return values;
  }
}
