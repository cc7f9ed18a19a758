/*
 * Maps a cursor row to a list holding at most one ChecklistAssignee, and writes the first assignee
 * of a list back into ContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Database adapter to convert Cursor data to ChecklistAssignee.
 */

public class ChecklistAssigneeAdapter
        extends DefDbTypeAdapter<List<ChecklistAssignee>> {
    /**
     * The whole row is read by ChecklistAssignee.create, not just columnName; a row whose oxygenId
     * is null gives an empty list instead of an assignee.
     */
    @Override
    public List<ChecklistAssignee> fromCursor(Cursor cursor, String columnName) {
        ChecklistAssignee checklistAssignee = ChecklistAssignee.create(cursor);
        if (checklistAssignee.oxygenId() != null) {
            return Collections.singletonList(checklistAssignee);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Only element 0 is written and later elements are dropped; a null or empty list leaves values
     * unchanged.
     */
    @Override
    public void toContentValues(ContentValues values, String key, List<ChecklistAssignee> list) {
        if (list != null && !list.isEmpty()) {
            values.putAll(list.get(0).toContentValues());
        }
    }
}
