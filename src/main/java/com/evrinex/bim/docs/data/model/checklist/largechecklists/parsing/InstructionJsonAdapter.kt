/*
 * Converts Instruction to and from a JSON object with Moshi. fromJson matches each key to a
 * delegate adapter by index and leaves absent keys null. toJson writes data, id and type in that
 * order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstructionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Instruction>() {

    /**
     * selectName returns these positions, so "data" -> 0, "id" -> 1 and "type" -> 2 must stay
     * aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "id",
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "data")

    /**
     * javaObjectType requests the boxed Integer type, so a JSON null id becomes null instead of a
     * read error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableTypeXAdapter: JsonAdapter<TypeX?> = moshi.adapter<TypeX?>(TypeX::class.java,
            emptySet(), "type")

    /**
     * The capacity of 33 equals the length of "GeneratedJsonAdapter(Instruction)", which is 21 +
     * 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Instruction").append(')')
    }

    override fun fromJson(reader: JsonReader): Instruction {
        var data: String? = null
        var id: Int? = null
        var type: TypeX? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the last value wins. An unknown key returns -1 and is skipped
            // below, together with its value.
            when (reader.selectName(options)) {
                0 -> data = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> type = nullableTypeXAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object leaves the reader after its brace, so that enclosing parsing can
        // continue.
        reader.endObject()
        return Instruction(
                data = data,
                id = id,
                type = type
        )
    }

    /**
     * A null value throws; the nullSafe() wrapper must be used to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: Instruction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableTypeXAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
