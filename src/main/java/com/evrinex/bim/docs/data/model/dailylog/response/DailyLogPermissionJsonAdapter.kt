/*
 * Converts DailyLogPermission to and from a JSON object by mapping the JSON key "attributes" onto
 * the attrs property and passing its contents to the Moshi adapter for
 * DailyLogsPermissionAttributes. fromJson needs "attributes" to be present with a non-null value
 * and skips every other key.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLogPermissionJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLogPermission>() {

    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val dailyLogsPermissionAttributesAdapter: JsonAdapter<DailyLogsPermissionAttributes> = moshi.adapter(DailyLogsPermissionAttributes::class.java, emptySet(), "attrs")

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyLogPermission)"
    }

    override fun fromJson(reader: JsonReader): DailyLogPermission {
        var attrs: DailyLogsPermissionAttributes? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // JSON null under "attributes" throws immediately, and the error names both the
                // property attrs and the key attributes.
                0 -> attrs = dailyLogsPermissionAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attrs", "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If "attributes" never appeared, attrs is still null here and construction fails with a
        // missing-property error, while a repeated key keeps its last value.
        return DailyLogPermission(
            attrs = attrs ?: throw Util.missingProperty("attrs", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyLogPermission?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("attributes")
        dailyLogsPermissionAttributesAdapter.toJson(writer, value_.attrs)
        writer.endObject()
    }
}
