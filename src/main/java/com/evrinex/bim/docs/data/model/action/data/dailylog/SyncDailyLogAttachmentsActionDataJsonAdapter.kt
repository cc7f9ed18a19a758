/*
 * Reads and writes SyncDailyLogAttachmentsActionData as a JSON object with seven keys. Six of them
 * are required, and only capturedAt may be null or absent. fromJson fills one nullable local per
 * key, rejects explicit nulls for the required keys as they are read, then checks for missing keys
 * when building the result. toJson writes all seven keys in declaration order. The five string ids
 * and the path share one String adapter, the entity uses Moshi's DailyLogAttachmentEntity adapter,
 * and capturedAt has its own nullable String adapter.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncDailyLogAttachmentsActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncDailyLogAttachmentsActionData>() {
    /**
     * selectName indexes follow this list: 0 containerId, 1 filePath, 2 localId, 3
     * localAttachment, 4 dailyLogId, 5 itemId, 6 capturedAt. Each when branch below must match its
     * position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("containerId", "filePath", "localId",
            "localAttachment", "dailyLogId", "itemId", "capturedAt")

    /**
     * Used for all five non-null string fields: containerId, filePath, localId, dailyLogId and
     * itemId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "containerId")

    private val dailyLogAttachmentEntityAdapter: JsonAdapter<DailyLogAttachmentEntity> =
            moshi.adapter(DailyLogAttachmentEntity::class.java, emptySet(), "localAttachment")

    /**
     * Typed String? so that a JSON null is accepted for capturedAt instead of being an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "capturedAt")

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("SyncDailyLogAttachmentsActionData").append(')')
        }
    }

    /**
     * Each required key throws unexpectedNull if its value is JSON null. A repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): SyncDailyLogAttachmentsActionData {
        var containerId: String? = null
        var filePath: String? = null
        var localId: String? = null
        var localAttachment: DailyLogAttachmentEntity? = null
        var dailyLogId: String? = null
        var itemId: String? = null
        var capturedAt: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Any name outside the seven options gives -1 and is skipped together with its value.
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
                    filePath = stringAdapter.fromJson(reader)
                    if (filePath == null) {
                        throw Util.unexpectedNull("filePath", "filePath", reader)
                    }
                }
                2 -> {
                    localId = stringAdapter.fromJson(reader)
                    if (localId == null) {
                        throw Util.unexpectedNull("localId", "localId", reader)
                    }
                }
                3 -> {
                    localAttachment = dailyLogAttachmentEntityAdapter.fromJson(reader)
                    if (localAttachment == null) {
                        throw Util.unexpectedNull("localAttachment", "localAttachment", reader)
                    }
                }
                4 -> {
                    dailyLogId = stringAdapter.fromJson(reader)
                    if (dailyLogId == null) {
                        throw Util.unexpectedNull("dailyLogId", "dailyLogId", reader)
                    }
                }
                5 -> {
                    itemId = stringAdapter.fromJson(reader)
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "itemId", reader)
                    }
                }
                // There is no null check here, so both an explicit null and a missing capturedAt
                // key end as a null field.
                6 -> {
                    capturedAt = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // endObject consumes the closing brace before the required-field checks run.
        reader.endObject()
        // Missing keys are checked in argument order, so only the first absent one is reported.
        // For example, with filePath and itemId both absent, the error names filePath.
        var result = SyncDailyLogAttachmentsActionData(
            containerId = containerId
                    ?: throw Util.missingProperty("containerId", "containerId", reader),
            filePath = filePath
                    ?: throw Util.missingProperty("filePath", "filePath", reader),
            localId = localId
                    ?: throw Util.missingProperty("localId", "localId", reader),
            localAttachment = localAttachment
                    ?: throw Util.missingProperty("localAttachment", "localAttachment", reader),
            dailyLogId = dailyLogId
                    ?: throw Util.missingProperty("dailyLogId", "dailyLogId", reader),
            itemId = itemId
                    ?: throw Util.missingProperty("itemId", "itemId", reader),
            capturedAt = capturedAt)
        return result
    }

    /**
     * The key order is always the order of the constructor's parameters, ending with capturedAt.
     */
    override fun toJson(writer: JsonWriter, value_: SyncDailyLogAttachmentsActionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("containerId")
        stringAdapter.toJson(writer, value_.containerId)
        writer.name("filePath")
        stringAdapter.toJson(writer, value_.filePath)
        writer.name("localId")
        stringAdapter.toJson(writer, value_.localId)
        writer.name("localAttachment")
        dailyLogAttachmentEntityAdapter.toJson(writer, value_.localAttachment)
        writer.name("dailyLogId")
        stringAdapter.toJson(writer, value_.dailyLogId)
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        // capturedAt goes through the nullable adapter, so a null value does not throw here as it
        // would for the other fields.
        writer.name("capturedAt")
        nullableStringAdapter.toJson(writer, value_.capturedAt)
        writer.endObject()
    }
}
