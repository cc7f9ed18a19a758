/*
 * Converts PaginatedResponse JSON for one element type T. The constructor takes that single type
 * argument and builds a list adapter for it plus a Pagination adapter; fromJson and toJson pass
 * each field to those two adapters. Reading accepts any key order and extra keys, but both fields
 * must be present and non-null.
 */
package com.evrinex.bim.docs.data.model.issue.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Moshi adapter for [PaginatedResponse]
 */
class PaginatedResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PaginatedResponse<T>>() {
    /**
     * Exactly one type argument is needed because types[0] below sets the element type of results.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")

    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java, emptySet(),
            "pagination")

    /**
     * Builds the List<T> type from the given argument, so types of [String] gives an adapter for
     * List<String>.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            types[0]), emptySet(), "results")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaginatedResponse)"
    }

    override fun fromJson(reader: JsonReader): PaginatedResponse<T> {
        var pagination: Pagination? = null
        var results: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
                        "pagination", reader)
                1 -> results = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                        "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected after the whole object is read, so a missing results
        // throws missingProperty even when pagination was read without error.
        return PaginatedResponse(pagination = pagination ?: throw Util.missingProperty("pagination", "pagination",
                reader), results = results ?: throw Util.missingProperty("results", "results", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PaginatedResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfTNullableAnyAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
