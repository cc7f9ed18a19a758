/*
 * Converts a DailyLogNoteAttachmentRequest to and from a JSON object whose only known field,
 * "data", is handled by Moshi's adapter for the nested Data type. Reading walks the object's names
 * into a local slot and builds the request after endObject, while writing always emits that single
 * field.
 */
package com.evrinex.bim.docs.data.model.dailylog.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLogNoteAttachmentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyLogNoteAttachmentRequest>() {
    /**
     * Index 0 from selectName maps to "data", and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<DailyLogNoteAttachmentRequest.Data> =
            moshi.adapter<DailyLogNoteAttachmentRequest.Data>(DailyLogNoteAttachmentRequest.Data::class.java, emptySet(),
            "data")

    override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DailyLogNoteAttachmentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyLogNoteAttachmentRequest {
        var data: DailyLogNoteAttachmentRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "data" fails here instead of being left unset.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "data" never appeared, construction fails with a missing-property error; if "data"
        // appears twice, the last value wins.
        return DailyLogNoteAttachmentRequest(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyLogNoteAttachmentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
