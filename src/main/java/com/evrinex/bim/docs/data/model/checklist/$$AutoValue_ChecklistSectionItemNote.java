/*
 * Writes a checklist section item note into ContentValues, storing its single content value under
 * note_content; a null content is stored as a null entry.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistSectionItemNote extends $$$AutoValue_ChecklistSectionItemNote {

  $$AutoValue_ChecklistSectionItemNote(final String content) {
    super(content);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(1);
    values.put("note_content", content());
    return values;
  }
}
