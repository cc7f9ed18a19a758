/*
 * Stores a list of ChecklistAttachmentAttributes as one set of columns: on write the list
 * collapses into a single attributes object whose lineage URN is the comma-joined URNs of the
 * entries, and on read the one object built from the row comes back in a one-element list.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Database adapter to convert Cursor data to ChecklistAttachmentAttributes.
 */

public class ChecklistAttachmentAttributesAdapter
        extends DefDbTypeAdapter<List<ChecklistAttachmentAttributes>> {

    /**
     * Returns a one-element list of whatever ChecklistAttachmentAttributes.create builds from the
     * row; nothing here splits a joined URN string back into separate entries.
     */
    @Override
    public List<ChecklistAttachmentAttributes> fromCursor(Cursor cursor, String columnName) {
        ChecklistAttachmentAttributes checklistAttachmentAttributes =
                ChecklistAttachmentAttributes.create(cursor);
        return Collections.singletonList(checklistAttachmentAttributes);
    }

    @Override
    public void toContentValues(ContentValues values,
                                String columnName,
                                List<ChecklistAttachmentAttributes> checklistAttachmentAttributesList) {
        if (checklistAttachmentAttributesList != null) {
            List<String> lineageUrns = new ArrayList<>();
            // Entries with a null lineageUrn are skipped, so URNs a, null, b become "a,b"; an
            // empty list still writes a record whose URN text is empty.
            for (ChecklistAttachmentAttributes checklistAttachmentAttributes : checklistAttachmentAttributesList) {
                if (checklistAttachmentAttributes.lineageUrn() != null) {
                    lineageUrns.add(checklistAttachmentAttributes.lineageUrn());
                }
            }
            // Only the URNs carry over; the other three fields are written as 0 and two empty
            // strings, not copied from any entry.
            values.putAll(ChecklistAttachmentAttributes.create(TextUtils.join(",", lineageUrns),
                                                               0, "", "")
                                                       .toContentValues());
        }
    }
}
