/*
 * Writes a section item response type into ContentValues. id and name become response_type_id and
 * response_type_name, and a column adapter writes the JSON metadata under response_type_metadata.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;

abstract class $$AutoValue_SectionItemResponseType extends $$$AutoValue_SectionItemResponseType {

  $$AutoValue_SectionItemResponseType(
      final Integer id,
      final String name,
      final JsonElementStringWrapper metadata) {
    super(id, name, metadata);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(3);
    JsonElementStringWrapperColumnAdapter adapter = new JsonElementStringWrapperColumnAdapter();

    values.put("response_type_id", id());
    values.put("response_type_name", name());
    // The adapter adds the metadata entry to the map itself, so it must run on this values object
    // before the map is returned.
    adapter.toContentValues(values, "response_type_metadata", metadata());
    return values;
  }
}
