/*
 * Converts TemplateType to and from JSON with Moshi, matching the keys id and name. fromJson walks
 * the object once, keeps the last value seen for each known key, and skips any other key together
 * with its value. Keys that never appear stay null in the result. toJson emits id then name
 * through the same delegate adapters used for reading.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TemplateTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateType>() {

    /**
     * Options pre-encodes the key names, so selectName returns 0 for id, 1 for name and -1 for
     * anything else; the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    /**
     * 34 is the exact length of the text built: 21 characters for the prefix, 12 for TemplateType
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TemplateType").append(')')
    }

    override fun fromJson(reader: JsonReader): TemplateType {
        var id: Int? = null
        var name: String? = null
        // beginObject throws if the next token is not an object, so arrays or plain values never
        // reach the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped whole, nested objects included, so the reader
                    // stays lined up on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TemplateType(
                id = id,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: TemplateType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null id or name is handed to the delegate; whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
