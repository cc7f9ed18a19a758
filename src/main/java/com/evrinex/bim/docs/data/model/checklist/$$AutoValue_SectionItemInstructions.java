/*
 * Writes a section item instruction into ContentValues as two entries, its id under
 * instructions_id and its text under instructions, sized for exactly those two keys.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_SectionItemInstructions extends $$$AutoValue_SectionItemInstructions {

  $$AutoValue_SectionItemInstructions(final String id, final String data) {
    super(id, data);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(2);
    values.put("instructions_id", id());
    values.put("instructions", data());
    return values;
  }
}
