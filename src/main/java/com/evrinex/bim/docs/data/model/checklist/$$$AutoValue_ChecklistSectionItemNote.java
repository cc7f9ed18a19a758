/*
 * Builds a note value from one database cursor row holding a nullable note_content column, and
 * exposes that conversion as MAPPER, an RxJava Func1 that can map query results row by row.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_ChecklistSectionItemNote extends $$$$AutoValue_ChecklistSectionItemNote {

  $$$AutoValue_ChecklistSectionItemNote(
      @Nullable String noteContent) {
    super(noteContent);
  }

  static final rx.functions.Func1<Cursor, ChecklistSectionItemNote> MAPPER = new rx.functions.Func1<Cursor, ChecklistSectionItemNote>() {

    @Override
    public AutoValue_ChecklistSectionItemNote call(final Cursor cursor) {
      return $$$AutoValue_ChecklistSectionItemNote.createFromCursor(cursor);
    }
  };

  /**
   * Throws IllegalArgumentException when the cursor lacks a note_content column; an SQL NULL gives
   * a null noteContent.
   */
  static AutoValue_ChecklistSectionItemNote createFromCursor(final Cursor cursor) {
    int noteContentIdx = cursor.getColumnIndexOrThrow("note_content");
    @Nullable String noteContent = cursor.isNull(noteContentIdx) ? null : cursor.getString(noteContentIdx);
    return new AutoValue_ChecklistSectionItemNote(
      noteContent
    );
  }

}
