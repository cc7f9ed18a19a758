/*
 * Converts CreateRfiActionData to and from a JSON object with the keys "rfi" and "containerId".
 * Each value is handed to an adapter that the given Moshi supplies. Reading requires both keys
 * with non-null values, and writing requires a non-null value.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.entity.RfiV2Entity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CreateRfiActionData].
 */
class CreateRfiActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRfiActionData>() {
    /**
     * selectName returns the index of a name in this list, so 0 means "rfi" and 1 means
     * "containerId". The order must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("rfi", "containerId")

    private val rfiV2EntityAdapter: JsonAdapter<RfiV2Entity> =
            moshi.adapter(RfiV2Entity::class.java,
                    emptySet(), "rfi")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java,
                    emptySet(), "containerId")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("CreateRfiActionData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreateRfiActionData {
        reader.beginObject()

        var rfi: RfiV2Entity? = null
        var containerId: String? = null

        // Keys may arrive in any order. If a key repeats, its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws at once rather than leaving the field
                // unset.
                0 -> rfi = rfiV2EntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rfi", "rfi", reader)
                1 -> containerId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("containerId", "containerId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-key checks run only after the whole object has been read, so an absent key
        // throws only after the closing brace.
        val rfiInstance = rfi ?: throw Util.missingProperty("rfi", "rfi", reader)
        val containerIdInstance = containerId ?: throw Util.missingProperty("containerId", "containerId", reader)

        return CreateRfiActionData(
                rfiInstance,
                containerIdInstance
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateRfiActionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes "rfi" first and then "containerId"; fromJson does not depend on this order.
        writer.beginObject()
        writer.name("rfi")
        rfiV2EntityAdapter.toJson(writer, value_.rfi)

        writer.name("containerId")
        stringAdapter.toJson(writer, value_.containerId)
        writer.endObject()
    }
}
