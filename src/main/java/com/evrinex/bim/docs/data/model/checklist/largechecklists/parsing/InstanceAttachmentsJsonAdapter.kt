/*
 * Reads and writes InstanceAttachments as a JSON object with the keys id, version, instanceId and
 * lineageUrn. One nullable String adapter serves the three text fields, and a nullable Int adapter
 * serves version. fromJson gathers values in locals and builds the object after the closing brace,
 * while toJson writes the four keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstanceAttachmentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstanceAttachments>() {
    /**
     * The when branches in fromJson depend on this order: index 0 is id, 1 is version, 2 is
     * instanceId and 3 is lineageUrn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version",
        "instanceId", "lineageUrn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Int::class.javaObjectType requests the boxed java.lang.Integer type so a null version can be
     * carried, rather than the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for "InstanceAttachments" and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InstanceAttachments").append(')')
    }

    /**
     * Missing keys leave their field null, unknown keys are skipped along with their values, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): InstanceAttachments {
        var id: String? = null
        var version: Int? = null
        var instanceId: String? = null
        var lineageUrn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> version = nullableIntAdapter.fromJson(reader)
                2 -> instanceId = nullableStringAdapter.fromJson(reader)
                3 -> lineageUrn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstanceAttachments(
            id = id,
            version = version,
            instanceId = instanceId,
            lineageUrn = lineageUrn
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstanceAttachments?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("instanceId")
        nullableStringAdapter.toJson(writer, value_.instanceId)
        writer.name("lineageUrn")
        nullableStringAdapter.toJson(writer, value_.lineageUrn)
        writer.endObject()
    }
}
