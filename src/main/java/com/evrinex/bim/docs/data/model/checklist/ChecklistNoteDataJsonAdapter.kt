/*
 * Reads and writes ChecklistNoteData as a JSON object with one content key. The string value
 * itself is handled by a nullable String adapter obtained from the Moshi instance.
 */
package com.evrinex.bim.docs.data.model.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChecklistNoteDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistNoteData>() {
    /**
     * selectName matches an incoming key against this list, returning 0 for content and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChecklistNoteData").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistNoteData {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null and a missing content key both leave content as null.
                0 -> content = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and value of an unknown key are skipped, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistNoteData(
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistNoteData?) {
        // A null note is rejected here; callers writing nullable notes must use a nullSafe-wrapped
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The content key is written every time, and a null content is passed on to the string
        // adapter.
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
