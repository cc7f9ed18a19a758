/*
 * Converts Note to and from a JSON object with one content key. fromJson tracks with a single-bit
 * mask whether content appeared. If it did, Note is built directly. If it did not, a constructor
 * found by reflection and cached in constructorRef applies Note's default. toJson always writes
 * the content key.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class NoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Note>() {
    @Volatile
    private var constructorRef: Constructor<Note>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(Note)"

    override fun fromJson(reader: JsonReader): Note {
        var content: String? = null
        // A cleared bit means the property was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    // Sets mask0 to -1 with bit 0 cleared, marking content as present even when
                    // its JSON value is null.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit "content": null therefore takes this path and keeps the null value.
        if (mask0 == -2) {
            return Note(content)
        }
        // A missing property falls back to its default through the synthetic constructor
        val localConstructor: Constructor<Note> = this.constructorRef
                ?: Note::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Here mask0 is still -1, so bit 0 stays set and the constructor uses the default in place
        // of the content argument. The trailing null fills the marker parameter.
        return localConstructor.newInstance(content, mask0, null)
    }

    /**
     * A null Note throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Note?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
