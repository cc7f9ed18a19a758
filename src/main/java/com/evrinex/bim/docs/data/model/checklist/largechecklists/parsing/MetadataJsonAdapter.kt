/*
 * Converts Metadata to and from a JSON object with a single listResponse key, and hands the nested
 * value to the ListResponse adapter obtained from moshi. No presence mask is kept, so a missing
 * key and an explicit null both yield a null listResponse. Unknown keys are skipped.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listResponse")

    private val nullableListResponseAdapter: JsonAdapter<ListResponse?> =
            moshi.adapter(ListResponse::class.java, emptySet(), "listResponse")

    override fun toString(): String = "GeneratedJsonAdapter(Metadata)"

    override fun fromJson(reader: JsonReader): Metadata {
        var listResponse: ListResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, the last value wins.
                0 -> listResponse = nullableListResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Metadata has no default values, so the plain constructor is enough even when the key was
        // absent.
        return Metadata(listResponse)
    }

    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listResponse")
        nullableListResponseAdapter.toJson(writer, value_.listResponse)
        writer.endObject()
    }
}
