/*
 * Converts MileLioIssuesData to and from a JSON object using Moshi. fromJson reads the object in
 * one pass. It matches each key against a fixed name table and hands the value to one of three
 * delegate adapters, all taken from the Moshi instance at construction. After the pass it builds
 * the model, failing if either required key never arrived. toJson writes the keys in the same
 * order as the table. Both directions share the delegates, and parsing state lives only in locals.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes MileLioIssuesData, where itemId and id are required and every other
 * field may be absent or null.
 */
class MileLioIssuesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MileLioIssuesData>() {

    /**
     * selectName returns a key's position in this table, so index 0 is itemId and 13 is updatedAt;
     * the numbered branches in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "itemId", "id", "autoGenerate", "issueType", "issueSubType", "issueAssignee",
            "issueAssigneeType", "issueOwner", "issueTitle", "issueDescription",
            "issueRootCause", "containerTemplateId", "createdAt", "updatedAt"
        )

    /**
     * Shared by itemId and id. A null it yields on reading is turned into an error by the callers
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "itemId")

    /**
     * Boolean::class.javaObjectType requests the boxed Boolean, so this delegate can carry a null
     * alongside true and false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "autoGenerate")

    /**
     * One delegate serves all eleven optional text keys, issueType through updatedAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "issueType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MileLioIssuesData" + ')'
    }

    override fun fromJson(reader: JsonReader): MileLioIssuesData {
        // Each slot starts null so a key that never appears can be detected after the loop. A key
        // that appears twice keeps its last value.
        var itemId: String? = null
        var id: String? = null
        var autoGenerate: Boolean? = null
        var issueType: String? = null
        var issueSubType: String? = null
        var issueAssignee: String? = null
        var issueAssigneeType: String? = null
        var issueOwner: String? = null
        var issueTitle: String? = null
        var issueDescription: String? = null
        var issueRootCause: String? = null
        var containerTemplateId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull. An
                // absent key fails only after the loop, with missingProperty.
                0 -> itemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "itemId", "itemId", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                2 -> autoGenerate = nullableBooleanAdapter.fromJson(reader)
                3 -> issueType = nullableStringAdapter.fromJson(reader)
                4 -> issueSubType = nullableStringAdapter.fromJson(reader)
                5 -> issueAssignee = nullableStringAdapter.fromJson(reader)
                6 -> issueAssigneeType = nullableStringAdapter.fromJson(reader)
                7 -> issueOwner = nullableStringAdapter.fromJson(reader)
                8 -> issueTitle = nullableStringAdapter.fromJson(reader)
                9 -> issueDescription = nullableStringAdapter.fromJson(reader)
                10 -> issueRootCause = nullableStringAdapter.fromJson(reader)
                11 -> containerTemplateId = nullableStringAdapter.fromJson(reader)
                12 -> createdAt = nullableStringAdapter.fromJson(reader)
                13 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for a key outside the table, so its name and whole value
                    // are skipped, and extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"itemId":"a","id":"b"} gives an object with those two ids and every other
        // field null, while {"id":"b"} throws missingProperty for itemId.
        return MileLioIssuesData(
            itemId = itemId
                ?: throw Util.missingProperty("itemId", "itemId", reader),
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            autoGenerate = autoGenerate,
            issueType = issueType,
            issueSubType = issueSubType,
            issueAssignee = issueAssignee,
            issueAssigneeType = issueAssigneeType,
            issueOwner = issueOwner,
            issueTitle = issueTitle,
            issueDescription = issueDescription,
            issueRootCause = issueRootCause,
            containerTemplateId = containerTemplateId,
            createdAt = createdAt,
            updatedAt = updatedAt)
    }

    override fun toJson(writer: JsonWriter, value_: MileLioIssuesData?) {
        // Null input is rejected here. Wrapping this adapter with nullSafe() makes a null value
        // come out as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        // Optional values are written through the nullable delegates. Whether a null one still
        // appears as a key depends on the writer's serializeNulls setting.
        writer.name("autoGenerate")
        nullableBooleanAdapter.toJson(writer, value_.autoGenerate)
        writer.name("issueType")
        nullableStringAdapter.toJson(writer, value_.issueType)
        writer.name("issueSubType")
        nullableStringAdapter.toJson(writer, value_.issueSubType)
        writer.name("issueAssignee")
        nullableStringAdapter.toJson(writer, value_.issueAssignee)
        writer.name("issueAssigneeType")
        nullableStringAdapter.toJson(writer, value_.issueAssigneeType)
        writer.name("issueOwner")
        nullableStringAdapter.toJson(writer, value_.issueOwner)
        writer.name("issueTitle")
        nullableStringAdapter.toJson(writer, value_.issueTitle)
        writer.name("issueDescription")
        nullableStringAdapter.toJson(writer, value_.issueDescription)
        writer.name("issueRootCause")
        nullableStringAdapter.toJson(writer, value_.issueRootCause)
        writer.name("containerTemplateId")
        nullableStringAdapter.toJson(writer, value_.containerTemplateId)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        // Closes the object opened before itemId; each name call above must be followed by exactly
        // one value for the writer to accept it.
        writer.endObject()
    }
}
