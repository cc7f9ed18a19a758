/*
 * Converts DailyLogNoteAttachmentResponse to and from a JSON object whose only recognized key is
 * "data", and hands the nested value to the Moshi adapter for DailyLogNoteAttachmentResponse.Data.
 * Reading scans every key, keeps the "data" value and skips any other key along with its value.
 * Writing always emits exactly one "data" entry.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLogNoteAttachmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLogNoteAttachmentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<DailyLogNoteAttachmentResponse.Data> = moshi.adapter(DailyLogNoteAttachmentResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyLogNoteAttachmentResponse)"
    }

    override fun fromJson(reader: JsonReader): DailyLogNoteAttachmentResponse {
        var data: DailyLogNoteAttachmentResponse.Data? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A "data" key holding JSON null fails here at once, and if the key repeats, the
                // later value overwrites the earlier one.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A missing "data" key is detected only here, after the whole object has been consumed.
        return DailyLogNoteAttachmentResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyLogNoteAttachmentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
