/*
 * Converts InstancesIssue to and from a JSON object with Moshi. The constructor gets one nullable
 * delegate adapter from the given Moshi for each distinct property type: Boolean, String and
 * List<Item>. fromJson walks the object's keys, maps each to an index through options, reads the
 * value with the matching delegate and builds the data class. toJson writes all fourteen keys in a
 * fixed order. Whether null properties appear in the output depends on the writer's serializeNulls
 * setting.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstancesIssueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstancesIssue>() {

    /**
     * The position of each name here is the index that selectName returns, for example "id" -> 2
     * and "updatedAt" -> 13, so reordering this list requires renumbering the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoGenerate",
            "createdAt",
            "id",
            "instanceId",
            "issueAssignee",
            "issueAssigneeType",
            "issueDescription",
            "issueOwner",
            "issueRootCause",
            "issueSubType",
            "issueTitle",
            "issueType",
            "items",
            "updatedAt")

    /**
     * javaObjectType asks for the boxed Boolean type, so a JSON null becomes a Kotlin null rather
     * than a read error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "autoGenerate")

    /**
     * This one adapter serves all twelve String properties; "createdAt" is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "createdAt")

    /**
     * newParameterizedType keeps the element type Item at runtime, which a plain List::class.java
     * would lose to erasure.
     */
    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
            moshi.adapter<List<Item>?>(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "items")

    /**
     * The capacity of 36 matches the exact length of "GeneratedJsonAdapter(InstancesIssue)", which
     * is 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InstancesIssue").append(')')
    }

    /**
     * All locals start as null, so any key absent from the JSON leaves its property null. If a key
     * repeats, the later value overwrites the earlier one. The reader must be positioned at an
     * object start, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): InstancesIssue {
        var autoGenerate: Boolean? = null
        var createdAt: String? = null
        var id: String? = null
        var instanceId: String? = null
        var issueAssignee: String? = null
        var issueAssigneeType: String? = null
        var issueDescription: String? = null
        var issueOwner: String? = null
        var issueRootCause: String? = null
        var issueSubType: String? = null
        var issueTitle: String? = null
        var issueType: String? = null
        var items: List<Item>? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its index in options, for example
            // "issueTitle" -> 10. For an unknown name it returns -1 without consuming it.
            when (reader.selectName(options)) {
                0 -> autoGenerate = nullableBooleanAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> instanceId = nullableStringAdapter.fromJson(reader)
                4 -> issueAssignee = nullableStringAdapter.fromJson(reader)
                5 -> issueAssigneeType = nullableStringAdapter.fromJson(reader)
                6 -> issueDescription = nullableStringAdapter.fromJson(reader)
                7 -> issueOwner = nullableStringAdapter.fromJson(reader)
                8 -> issueRootCause = nullableStringAdapter.fromJson(reader)
                9 -> issueSubType = nullableStringAdapter.fromJson(reader)
                10 -> issueTitle = nullableStringAdapter.fromJson(reader)
                11 -> issueType = nullableStringAdapter.fromJson(reader)
                12 -> items = nullableListOfItemAdapter.fromJson(reader)
                13 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding both the unknown name and its whole value, nested structures
                    // included, lets extra fields pass without breaking the parse.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader on the token after this object, for
        // example the next element of an enclosing array.
        reader.endObject()
        return InstancesIssue(
                autoGenerate = autoGenerate,
                createdAt = createdAt,
                id = id,
                instanceId = instanceId,
                issueAssignee = issueAssignee,
                issueAssigneeType = issueAssigneeType,
                issueDescription = issueDescription,
                issueOwner = issueOwner,
                issueRootCause = issueRootCause,
                issueSubType = issueSubType,
                issueTitle = issueTitle,
                issueType = issueType,
                items = items,
                updatedAt = updatedAt
        )
    }

    /**
     * A null value is rejected here; callers that need to write null must use the nullSafe()
     * wrapper, which handles it before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: InstancesIssue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is paired with the delegate adapter's write of its value, and the names match
        // those in options, so output from this method reads back through fromJson.
        writer.beginObject()
        writer.name("autoGenerate")
        nullableBooleanAdapter.toJson(writer, value_.autoGenerate)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("instanceId")
        nullableStringAdapter.toJson(writer, value_.instanceId)
        writer.name("issueAssignee")
        nullableStringAdapter.toJson(writer, value_.issueAssignee)
        writer.name("issueAssigneeType")
        nullableStringAdapter.toJson(writer, value_.issueAssigneeType)
        writer.name("issueDescription")
        nullableStringAdapter.toJson(writer, value_.issueDescription)
        writer.name("issueOwner")
        nullableStringAdapter.toJson(writer, value_.issueOwner)
        writer.name("issueRootCause")
        nullableStringAdapter.toJson(writer, value_.issueRootCause)
        writer.name("issueSubType")
        nullableStringAdapter.toJson(writer, value_.issueSubType)
        writer.name("issueTitle")
        nullableStringAdapter.toJson(writer, value_.issueTitle)
        writer.name("issueType")
        nullableStringAdapter.toJson(writer, value_.issueType)
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value_.items)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
