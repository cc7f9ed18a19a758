/*
 * Reads and writes Pagination as a JSON object with the integer keys limit, offset and
 * totalResults. fromJson collects the values into nullable locals and builds the Pagination only
 * after the object ends, so key order does not matter. toJson writes the keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Pagination]
 */
class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset", "totalResults")

    /**
     * The same adapter is reused for offset and totalResults, since all three are plain Int
     * values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Pagination)"
    }

    override fun fromJson(reader: JsonReader): Pagination {
        var limit: Int? = null
        var offset: Int? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key is
                // reported later by missingProperty.
                0 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                2 -> totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalResults",
                        "totalResults", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any extra key is skipped along with its whole value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Pagination(limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                totalResults = totalResults ?: throw Util.missingProperty("totalResults", "totalResults", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        // Null is rejected here; callers that need null output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("totalResults")
        intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
