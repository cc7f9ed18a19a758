package com.evrinex.bim.docs.data.model.adapters

import android.content.ContentValues
import android.database.Cursor

/*
Column adapter for string lists that are not stored in the DB:
nothing is written, and reading always yields an empty list.
 */
class NoDbStringListColumnAdapter {
    /**
     * Returns a new list on every call, so callers can add to it without sharing state.
     */
    fun fromCursor(c: Cursor?, columnName: String?): MutableList<String> {
        return ArrayList()
    }

    fun toContentValues(values: ContentValues?, columnName: String?, value: MutableList<String>?) {
        // Intentionally left empty.
    }
}
