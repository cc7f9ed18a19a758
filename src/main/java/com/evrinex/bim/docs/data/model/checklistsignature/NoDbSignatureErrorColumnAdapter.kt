/*
 * Column adapter that stores nothing for a SignatureError: reading from a cursor always yields
 * null, and writing leaves the values untouched.
 */
package com.evrinex.bim.docs.data.model.checklistsignature

import android.content.ContentValues
import android.database.Cursor

class NoDbSignatureErrorColumnAdapter{
    fun fromCursor(
        cursor: Cursor?,
        columnName: String?
    ): SignatureError? {
        return null
    }

    fun toContentValues(
        values: ContentValues?,
        columnName: String?,
        value: SignatureError?
    ) {
    }
}
