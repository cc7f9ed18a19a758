/*
 * Reads a JSON object into a CreatedFrom and writes it back, handling only the "id" and "type"
 * members and passing any other member over. While reading, a bitmask tracks which members were
 * present. That mask decides between the plain constructor and a reflective one that fills in
 * defaults for absent members.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CreatedFromJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatedFrom>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    /**
     * One adapter serves both fields, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<CreatedFrom>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("CreatedFrom").append(')') }

    override fun fromJson(reader: JsonReader): CreatedFrom {
        var id: String? = null
        var type: String? = null
        // All bits start set, and each member read clears its own bit: 1 for id, 2 for type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only if both bits were cleared. With neither key present, mask0 stays -1,
        // and both fields take their null defaults through the reflective constructor.
        return if (mask0 == 0xfffffffc.toInt()) {
            CreatedFrom(
                id = id,
                type = type
            )
        } else {
            val localConstructor = this.constructorRef ?:
            CreatedFrom::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to ignore in favour of defaults.
            localConstructor.newInstance(id, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreatedFrom?) {
        if (value_ == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
