/*
 * Converts ChecklistSyncInstanceRequest to and from a JSON object whose only handled key is
 * "data", passing that value to the Data adapter obtained from Moshi. fromJson requires the key to
 * be present and non-null and throws a Moshi error naming the property and JSON path otherwise;
 * toJson writes the single key.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChecklistSyncInstanceRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<ChecklistSyncInstanceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<ChecklistSyncInstanceRequest.Data> =
            moshi.adapter<ChecklistSyncInstanceRequest.Data>(ChecklistSyncInstanceRequest.Data::class.java, emptySet(), "data")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ChecklistSyncInstanceRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistSyncInstanceRequest {
        var data: ChecklistSyncInstanceRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "data" fails here with unexpectedNull, which is a
                // different error from the missingProperty one raised when the key never appears.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistSyncInstanceRequest(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistSyncInstanceRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
