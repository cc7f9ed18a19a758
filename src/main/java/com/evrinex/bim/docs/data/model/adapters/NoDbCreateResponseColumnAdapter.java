package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse;

/**
 * Column adapter which never writes the attribute to the DB and always returns null on reads
 */
public class NoDbCreateResponseColumnAdapter {
    
    /**
     * The cursor is never touched, so this column need not be in the query; reads always give
     * null.
     */
    public ChecklistItemIssueCreateResponse fromCursor(Cursor cursor, String columnName) {
        return null;
    }
    
    public void toContentValues(ContentValues values, String columnName, ChecklistItemIssueCreateResponse value) {
        // NOTHING TO DO
    }
    
}
