/*
 * Reads and writes InstanceItemDocAttachments as a JSON object with the keys id, lineageUrn,
 * version and instanceId. A shared nullable String adapter handles the three text fields, and a
 * nullable Int adapter handles version. fromJson collects values in locals until the object closes
 * and then builds the result, while toJson emits the four keys in this same fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstanceItemDocAttachmentsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InstanceItemDocAttachments>() {
    /**
     * This order differs from InstanceAttachmentsJsonAdapter: here index 1 is lineageUrn and index
     * 2 is version, and the when branches in fromJson follow these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lineageUrn", "version",
            "instanceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    /**
     * 48 is the exact length of the result: 21 for the prefix, 26 for "InstanceItemDocAttachments"
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("InstanceItemDocAttachments").append(')')
    }

    override fun fromJson(reader: JsonReader): InstanceItemDocAttachments {
        var id: String? = null
        var lineageUrn: String? = null
        var version: Int? = null
        var instanceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> lineageUrn = nullableStringAdapter.fromJson(reader)
                2 -> version = nullableIntAdapter.fromJson(reader)
                3 -> instanceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstanceItemDocAttachments(
            id = id,
            lineageUrn = lineageUrn,
            version = version,
            instanceId = instanceId
        )
    }

    /**
     * Null input throws instead of writing JSON null, so call sites with nullable values need the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: InstanceItemDocAttachments?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("lineageUrn")
        nullableStringAdapter.toJson(writer, value_.lineageUrn)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("instanceId")
        nullableStringAdapter.toJson(writer, value_.instanceId)
        writer.endObject()
    }
}
