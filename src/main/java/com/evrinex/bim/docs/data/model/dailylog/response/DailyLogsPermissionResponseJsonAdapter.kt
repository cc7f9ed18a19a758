/*
 * Converts DailyLogsPermissionResponse to and from a JSON object with a single "data" key, whose
 * contents are read and written by the adapter Moshi supplies for DailyLogPermission. A response
 * is therefore decoded in layers: this adapter, then the DailyLogPermission adapter, then the
 * attributes adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLogsPermissionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLogsPermissionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dailyLogPermissionAdapter: JsonAdapter<DailyLogPermission> = moshi.adapter(DailyLogPermission::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyLogsPermissionResponse)"
    }

    override fun fromJson(reader: JsonReader): DailyLogsPermissionResponse {
        var data: DailyLogPermission? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // JSON null under "data" fails immediately, while unlisted keys fall to -1 and are
                // skipped along with their values.
                0 -> data = dailyLogPermissionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An absent "data" key is reported only after the object closes, and a repeated key keeps
        // the last value read.
        return DailyLogsPermissionResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyLogsPermissionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dailyLogPermissionAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
