/*
 * Maps a cursor row to a list of at most one SectionItemInstructions and writes the first item of
 * a list back into ContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;

import java.util.Collections;
import java.util.List;

import app.util.AppUtils2;

/**
 * Database adapter to convert Cursor data to {@link SectionItemInstructions}.
 */

public class SectionItemInstructionsAdapter
        extends DefDbTypeAdapter<List<SectionItemInstructions>> {

    /**
     * The row is turned into an instructions object once for the id test and again for the result;
     * when AppUtils2.isNullOrEmpty returns true for the id the list is empty, otherwise it holds
     * one element.
     */
    @Override
    public List<SectionItemInstructions> fromCursor(Cursor cursor, String columnName) {
        return !AppUtils2.isNullOrEmpty(SectionItemInstructions.create(cursor).id()) ?
                Collections.singletonList(SectionItemInstructions.create(cursor)) :
                Collections.emptyList();
    }

    /**
     * Only the first element's columns are written; a null or empty list adds nothing.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String key,
                                List<SectionItemInstructions> instructions) {
        if (instructions != null && !instructions.isEmpty()) {
            values.putAll(instructions.get(0).toContentValues());
        }
    }
}
