/*
 * Builds IssueAttachment values from database rows. createFromCursor reads the current cursor row
 * by column name, and MAPPER wraps it as an rx Func1 so a query's rows can be mapped one by one.
 * All five values are passed to the AutoValue_IssueAttachment constructor.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueAttachmentAttributesAdapter;

abstract class $$$AutoValue_IssueAttachment extends $$$$AutoValue_IssueAttachment {
    /**
     * Holds no state, so one shared instance serves every row. The caller must place the cursor on
     * a row before each call.
     */
    static final rx.functions.Func1<Cursor, IssueAttachment> MAPPER =
            new rx.functions.Func1<Cursor, IssueAttachment>() {
                @Override
                public AutoValue_IssueAttachment call(Cursor cursor) {
                    return $$$AutoValue_IssueAttachment.createFromCursor(cursor);
                }
            };
    $$$AutoValue_IssueAttachment(
            String issueTypeRaw,
            @Nullable String containerId,
            String id,
            IssueAttachmentAttributes attrs,
            @Nullable String tmpLocalId) {
        super(issueTypeRaw, containerId, id, attrs, tmpLocalId);
    }

    /**
     * Each column is looked up by name with getColumnIndexOrThrow, so a missing column throws an
     * IllegalArgumentException instead of reading the wrong index. SQL NULL becomes a Java null
     * for the three optional columns.
     */
    static AutoValue_IssueAttachment createFromCursor(Cursor cursor) {
        // A new adapter is made for each row. The attrs value is read through it under the column
        // name "attrs", not from a single indexed column.
        IssueAttachmentAttributesAdapter attrsAdapter = new IssueAttachmentAttributesAdapter();
        int issueTypeRawIndex = cursor.getColumnIndexOrThrow("extra_issue_type");
        String issueTypeRaw = cursor.isNull(issueTypeRawIndex) ? null : cursor.getString(issueTypeRawIndex);
        int containerIdIndex = cursor.getColumnIndexOrThrow("extra_container_id");
        String containerId = cursor.isNull(containerIdIndex) ? null : cursor.getString(containerIdIndex);
        int idIndex = cursor.getColumnIndexOrThrow("id");
        String id = cursor.getString(idIndex);
        IssueAttachmentAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");
        int tmpLocalIdIndex = cursor.getColumnIndexOrThrow("extra_tmp_local_id");
        String tmpLocalId = cursor.isNull(tmpLocalIdIndex) ? null : cursor.getString(tmpLocalIdIndex);
        return new AutoValue_IssueAttachment(issueTypeRaw, containerId, id, attrs, tmpLocalId);
    }
}
