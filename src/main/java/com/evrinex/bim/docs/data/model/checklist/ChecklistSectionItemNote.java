/*
 * Wraps the optional free-text note on a checklist item as a small immutable value. The value can
 * be read from JSON, read from a database cursor, or written as ContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

/**
 * Model class that represents the Note attribute, if any.
 */
@AutoValue
public abstract class ChecklistSectionItemNote implements Parcelable {

	public static ChecklistSectionItemNote create(final String content) {
		// The content may be null; ChecklistSectionItemAttributes.create() always builds a note
		// this way, even when no text is given.
		return new AutoValue_ChecklistSectionItemNote(content);
	}

	public static TypeAdapter<ChecklistSectionItemNote> typeAdapter(Gson gson) {
		return new $AutoValue_ChecklistSectionItemNote.GsonTypeAdapter(gson);
	}

	@ColumnName("content")
	@Nullable
	public abstract String content();

	/**
	 * Builds the row for the "content" column; create(Cursor) reads it back.
	 */
	public abstract ContentValues toContentValues();

	public static boolean isEmpty(@Nullable final ChecklistSectionItemNote note) {
		// Treats a missing note and a note with null or empty content alike, so callers need only
		// this one check.
		return note == null || AppUtils2.isNullOrEmpty(note.content());
	}

	public static ChecklistSectionItemNote create(Cursor cursor) {
		return $$$AutoValue_ChecklistSectionItemNote.createFromCursor(cursor);
	}
}
