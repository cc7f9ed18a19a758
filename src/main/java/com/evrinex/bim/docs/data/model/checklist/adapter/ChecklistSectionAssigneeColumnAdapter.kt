/*
 * Converts between a database column holding JSON text and a map from string keys to string sets,
 * using the Moshi instance from AppUtils in both directions. fromCursor reads and parses the
 * column, while toContentValues writes a non-empty map back as JSON.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter

import android.content.ContentValues
import android.database.Cursor
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import app.util.AppUtils

class ChecklistSectionAssigneeColumnAdapter {

    fun fromCursor(cursor: Cursor, columnName: String): Map<String, Set<String>> {
        val mapData: String? = cursor.getString(cursor.getColumnIndex(columnName))

        return try {
            // A null or empty column skips parsing and yields an empty map.
            val jsonMap = if (mapData.isNullOrEmpty()) {
                LinkedHashMap<String, Set<String>>()
            } else {
                AppUtils.createMoshi()
                        .adapter<Map<String, Collection<String>>>(Map::class.java)
                        .fromJson(mapData) as Map<String, Collection<String>>
            }

            // Each parsed collection goes through toSet, so repeated values collapse:
            // ["a","a","b"] becomes {"a","b"}.
            jsonMap.map { entry -> entry.key to entry.value.toSet() }.toMap()
        } catch (ex: Exception) {
            // Only JsonEncodingException and JsonDataException fall back to an empty map. Any other exception propagates.
            val shouldSuppressThrowable =
                ex is JsonEncodingException
                        || ex is JsonDataException
            if (!shouldSuppressThrowable) {
                throw ex
            }

            // Malformed stored data falls back to an empty map
            LinkedHashMap<String, Set<String>>()
        }
    }

    fun toContentValues(values: ContentValues, columnName: String, value: Map<String, Set<String>>?) {
        value?.let {
            // A null or empty map writes nothing, so the column is left absent from values rather
            // than stored as "{}".
            if (value.isNotEmpty()) {
                val jsonString = AppUtils
                    .createMoshi()
                    .adapter<Map<String, Collection<String>>>(Map::class.java)
                    .toJson(value)
                values.put(columnName, jsonString)
            }
        }
    }
}
