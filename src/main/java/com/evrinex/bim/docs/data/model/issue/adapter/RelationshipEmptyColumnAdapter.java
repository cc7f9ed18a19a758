/*
 * Keeps BaseIssueRelationships out of the database row entirely: reading always yields null and
 * writing leaves the ContentValues unchanged.
 */
package com.evrinex.bim.docs.data.model.issue.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;

public class RelationshipEmptyColumnAdapter {

    public RelationshipEmptyColumnAdapter() {
    }

    public BaseIssueRelationships fromCursor(Cursor cursor, String columnName) {
        // Relationships are not restored from a row, so callers always get null here.
        return null;
    }

    public void toContentValues(ContentValues values, String columnName, BaseIssueRelationships model) {
    }
}
