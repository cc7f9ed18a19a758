/*
 * Writes a list of ChecklistSignatureItemEntity into a single ContentValues column as the
 * comma-joined ids of its entities.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ChecklistSignatureItemsAdapter
        extends DefDbTypeAdapter<List<ChecklistSignatureItemEntity>> {

    @Override
    public List<ChecklistSignatureItemEntity> fromCursor(Cursor cursor, String columnName) {
        // Reading signature items back from a cursor is not supported.
        return null;
    }

    /**
     * Unlike the other adapters here, this one writes under the given key instead of merging a
     * model's own columns. Entities with ids s1, s2 and s3 give "s1,s2,s3"; an empty list gives an
     * empty string, and a null list writes nothing.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String key,
                                List<ChecklistSignatureItemEntity> entities) {
        if (entities != null) {
            List<String> items = new ArrayList<>();

            for (ChecklistSignatureItemEntity entity : entities) {
                items.add(entity.id());
            }

            values.put(key, TextUtils.join(",", items));
        }
    }
}
