/*
 * Reads and writes Meta as a JSON object holding five nullable integer counts. fromJson matches
 * each key to an index in options, stores the value through the shared Int? adapter and clears
 * that key's bit in mask0. When the object ends, the mask chooses between the plain constructor
 * and a constructor found by reflection that fills in the absent values. toJson writes every key
 * in a fixed order, passes null values on to the writer, and rejects a null Meta.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
    @Volatile
    private var constructorRef: Constructor<Meta>? = null

    /**
     * The order matters: selectName returns the key's position in this list, which the when
     * branches below use as 0 to 4, and it returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalItems",
            "totalRequiredSignatures",
            "totalSections",
            "totalSignedSignatures",
            "totalUnsignedSignatures")

    /**
     * One adapter serves all five properties because each is an Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalItems")

    override fun toString(): String = "GeneratedJsonAdapter(Meta)"

    override fun fromJson(reader: JsonReader): Meta {
        var totalItems: Int? = null
        var totalRequiredSignatures: Int? = null
        var totalSections: Int? = null
        var totalSignedSignatures: Int? = null
        var totalUnsignedSignatures: Int? = null
        // One bit per property; a cleared bit means the property was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalItems = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    totalRequiredSignatures = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    totalSections = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    totalSignedSignatures = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    totalUnsignedSignatures = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch runs only when all five bits are cleared, since -1 with bits 0x1F removed is
        // -32. Example: if only totalItems and totalSections are present, mask0 becomes -1 with
        // 0x1 and 0x4 cleared, i.e. -6, so parsing falls through to the reflective constructor.
        if (mask0 == -32) {
            return Meta(totalItems,
                    totalRequiredSignatures,
                    totalSections,
                    totalSignedSignatures,
                    totalUnsignedSignatures)
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<Meta> = this.constructorRef
                ?: Meta::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The set bits in mask0 tell the constructor which arguments to replace with defaults, and
        // the final null fills the marker parameter.
        return localConstructor.newInstance(totalItems,
                totalRequiredSignatures,
                totalSections,
                totalSignedSignatures,
                totalUnsignedSignatures,
                mask0,
                null)
    }

    /**
     * A null Meta throws instead of producing JSON null; every key is written even when its value
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalItems")
        nullableIntAdapter.toJson(writer, value_.totalItems)
        writer.name("totalRequiredSignatures")
        nullableIntAdapter.toJson(writer, value_.totalRequiredSignatures)
        writer.name("totalSections")
        nullableIntAdapter.toJson(writer, value_.totalSections)
        writer.name("totalSignedSignatures")
        nullableIntAdapter.toJson(writer, value_.totalSignedSignatures)
        writer.name("totalUnsignedSignatures")
        nullableIntAdapter.toJson(writer, value_.totalUnsignedSignatures)
        writer.endObject()
    }
}
