/*
 * Reads and writes DailyLogAllAttachmentsResponse as a JSON object with one required "data" array,
 * and Moshi's adapter for DailyLogNoteAttachmentResponse.Data handles each element. Parsing
 * collects the list into a local, skips unrecognised names and checks that "data" was present
 * after endObject, while writing emits just the "data" field.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DailyLogAllAttachmentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyLogAllAttachmentsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The parameterized List<Data> type makes Moshi supply a list adapter that uses the Data
     * adapter for each element.
     */
    private val listOfDataAdapter: JsonAdapter<List<DailyLogNoteAttachmentResponse.Data>> =
            moshi.adapter<List<DailyLogNoteAttachmentResponse.Data>>(Types.newParameterizedType(List::class.java,
            DailyLogNoteAttachmentResponse.Data::class.java), emptySet(), "data")

    override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DailyLogAllAttachmentsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyLogAllAttachmentsResponse {
        var data: List<DailyLogNoteAttachmentResponse.Data>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "data": null is rejected, while an empty array [] gives an empty list and
                    // passes.
                    data = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" key throws here, after the whole object has been consumed.
        return DailyLogAllAttachmentsResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyLogAllAttachmentsResponse?) {
        // A null value is refused; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
