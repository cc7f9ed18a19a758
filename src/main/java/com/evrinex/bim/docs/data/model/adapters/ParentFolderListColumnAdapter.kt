/*
 * Writes a parent-folder list into a column as comma-joined urns; reading back gives null rather
 * than parsing the stored text.
 */
package com.evrinex.bim.docs.data.model.adapters

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.evrinex.bim.docs.data.model.storage.ParentFolder

class ParentFolderListColumnAdapter {
    fun fromCursor(c: Cursor?, columnName: String?): List<ParentFolder>? {
        return null
    }

    fun toContentValues(values: ContentValues?, columnName: String?, value: List<ParentFolder>?) {
        // A null list writes nothing, and an empty list writes an empty string; urns a and b
        // become "a,b". Values must be non-null whenever the list is.
        value?.map { it.urn() }?.let {
            values!!.put(columnName, TextUtils.join(",", it))
        }
    }
}
