/*
 * Converts UpdateRfiActionData to and from a JSON object with three required keys: rfiData,
 * containerId and rfiId. fromJson walks the object's names and fills three nullable locals. It
 * builds the data object only after the closing brace, and only if all three keys were seen.
 * toJson writes the keys back in a fixed order. The nested request goes through Moshi's adapter
 * for UpdateRfiV2Request, and both ids share a single String adapter.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.requests.UpdateRfiV2Request
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRfiActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateRfiActionData>() {
    /**
     * The position of each name here is the index selectName returns, so 0 is rfiData, 1 is
     * containerId and 2 is rfiId. Reordering this list without also changing the when branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "rfiData", "containerId", "rfiId")

    private val updateRfiV2RequestAdapter: JsonAdapter<UpdateRfiV2Request> =
            moshi.adapter(UpdateRfiV2Request::class.java, emptySet(), "rfiData")

    /**
     * This one adapter reads and writes both containerId and rfiId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "containerId")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("UpdateRfiActionData").append(')')
        }
    }

    /**
     * If a key repeats, the later value overwrites the earlier one. An explicit JSON null throws
     * at once, while an absent key throws only after the whole object is read. For example,
     * {"containerId":"c","rfiId":"r"} reads cleanly but then fails on the missing rfiData.
     */
    override fun fromJson(reader: JsonReader): UpdateRfiActionData {
        var rfiData: UpdateRfiV2Request? = null
        var containerId: String? = null
        var rfiId: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // A result of -1 means the name is not in options; skipping both its name and its
            // value lets extra keys pass without error.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rfiData = updateRfiV2RequestAdapter.fromJson(reader)
                    if (rfiData == null) {
                        throw Util.unexpectedNull("rfiData", "rfiData", reader)
                    }
                }
                1 -> {
                    containerId = stringAdapter.fromJson(reader)
                    if (containerId == null) {
                        throw Util.unexpectedNull("containerId", "containerId", reader)
                    }
                }
                2 -> {
                    rfiId = stringAdapter.fromJson(reader)
                    if (rfiId == null) {
                        throw Util.unexpectedNull("rfiId", "rfiId", reader)
                    }
                }
            }
        }
        // The closing brace must be consumed before building the result, so the reader is left
        // just past this object.
        reader.endObject()
        // Arguments are checked in the order written, so when several keys are missing the first
        // one reported is rfiData, then containerId, then rfiId.
        var result = UpdateRfiActionData(
                rfiData = rfiData
                        ?: throw Util.missingProperty("rfiData", "rfiData", reader),
                containerId = containerId
                        ?: throw Util.missingProperty("containerId", "containerId", reader),
                rfiId = rfiId
                        ?: throw Util.missingProperty("rfiId", "rfiId", reader))
        return result
    }

    /**
     * Output order is always rfiData, containerId, rfiId, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateRfiActionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rfiData")
        updateRfiV2RequestAdapter.toJson(writer, value_.rfiData)
        writer.name("containerId")
        stringAdapter.toJson(writer, value_.containerId)
        writer.name("rfiId")
        stringAdapter.toJson(writer, value_.rfiId)
        writer.endObject()
    }
}
