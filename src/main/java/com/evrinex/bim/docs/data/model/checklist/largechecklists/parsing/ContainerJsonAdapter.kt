/*
 * Converts a JSON object with "id" and "type" string members into a Container and back. fromJson
 * reads the members in any order, skips unknown names and records in a bitmask which of the two
 * members appeared. toJson always writes both names, "id" first.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Container>() {
    /**
     * selectName returns 0 for "id", 1 for "type" and -1 for any other name, which matches the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Container>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Container").append(')') }

    override fun fromJson(reader: JsonReader): Container {
        var id: String? = null
        var type: String? = null
        // Starts with every bit set. Bit 0 is cleared once "id" is read and bit 1 once "type" is
        // read, even when the value is JSON null, so an explicit null is passed on instead of the
        // default.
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
        // This holds only when both members appeared. For an object with just "id", mask0 ends at
        // -2, so bit 1 stays set and the constructor below uses the declared default for type.
        return if (mask0 == 0xfffffffc.toInt()) {
            Container(
                id = id,
                type = type
            )
        } else {
            // The constructor taking both fields, the mask and a marker is looked up once and kept
            // in the volatile field for later calls.
            val localConstructor = this.constructorRef ?: Container::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(id, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Container?) {
        if (value_ == null) {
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
