/*
 * Bridges ChecklistAttachmentMeta to cursor reads and ContentValues writes.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads and writes {@link ChecklistAttachmentMeta} from a cursor and into content values.
 */
public class ChecklistAttachmentMetaAdapter {

    /**
     * Delegates to the cursor factory, which reads the current row.
     */
    public ChecklistAttachmentMeta fromCursor(Cursor cursor, String columnName) {
        return ChecklistAttachmentMeta.create(cursor);
    }

    public void toContentValues(ContentValues values,
                                String columnName,
                                ChecklistAttachmentMeta object) {
        // A null object adds nothing. Otherwise putAll merges its values, replacing any existing
        // keys with the same names.
        if (object != null) {
            values.putAll(object.toContentValues());
        }
    }

}
