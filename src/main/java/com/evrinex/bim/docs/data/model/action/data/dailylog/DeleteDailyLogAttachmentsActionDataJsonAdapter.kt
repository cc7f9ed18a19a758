/*
 * Reads and writes DeleteDailyLogAttachmentsActionData as a JSON object with two required string
 * keys, containerId and attachmentId. fromJson collects both into nullable locals and constructs
 * the object only when neither is missing. toJson emits the same two keys in a fixed order through
 * one shared String adapter.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteDailyLogAttachmentsActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteDailyLogAttachmentsActionData>() {
    /**
     * Index 0 from selectName is containerId and index 1 is attachmentId; the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("containerId", "attachmentId")

    /**
     * Shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "containerId")

    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("DeleteDailyLogAttachmentsActionData")
                    .append(')')
        }
    }

    /**
     * A JSON null for either key throws immediately. A missing key throws after endObject, and
     * containerId is reported first if both are absent. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DeleteDailyLogAttachmentsActionData {
        var containerId: String? = null
        var attachmentId: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Names outside options return -1; their name and value are both skipped, so unrelated
            // keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    containerId = stringAdapter.fromJson(reader)
                    if (containerId == null) {
                        throw Util.unexpectedNull("containerId", "containerId", reader)
                    }
                }
                1 -> {
                    attachmentId = stringAdapter.fromJson(reader)
                    if (attachmentId == null) {
                        throw Util.unexpectedNull("attachmentId", "attachmentId", reader)
                    }
                }
            }
        }
        // The reader must be past the closing brace before construction.
        reader.endObject()
        var result = DeleteDailyLogAttachmentsActionData(
                containerId = containerId ?: throw Util.missingProperty("containerId",
                "containerId", reader),
                attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId",
                "attachmentId", reader))
        return result
    }

    /**
     * Always writes containerId first, then attachmentId.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteDailyLogAttachmentsActionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("containerId")
        stringAdapter.toJson(writer, value_.containerId)
        writer.name("attachmentId")
        stringAdapter.toJson(writer, value_.attachmentId)
        writer.endObject()
    }
}
