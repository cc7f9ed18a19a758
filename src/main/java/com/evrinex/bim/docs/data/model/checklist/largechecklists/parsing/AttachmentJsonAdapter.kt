/*
 * Converts between JSON objects and Attachment values with Moshi, covering thirteen keys. Three
 * delegate adapters are fetched from Moshi once at construction: one for strings, one for string
 * lists and one for Urn lists. fromJson matches each key against the options table, stores the
 * decoded value in a local variable, skips unknown keys, and builds the Attachment only after the
 * closing brace. toJson writes all thirteen keys back in the table's order through the same
 * delegates.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {
    override fun toString(): String {
        // Capacity 32 is the exact length: 21 characters for "GeneratedJsonAdapter(", 10 for
        // Attachment and 1 for the closing parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("Attachment").append(')')
        }
    }
    /**
     * Positions 0 to 12 here must line up with the when branches in fromJson; urns, the thirteenth
     * name, is index 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentType", "createdAt", "createdBy", "id",
  		"mimeType", "modifiedBy", "name", "permittedActions", "permittedAttributes", "resourceUrn", "updatedAt",
  		"uploadStatus", "urns")
  	/**
  	 * This one string adapter is shared by ten properties, from attachmentType through
  	 * uploadStatus.
  	 */
  	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "attachmentType")
  	/**
  	 * This list adapter is shared by permittedActions and permittedAttributes.
  	 */
  	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "permittedActions")
  	/**
  	 * Each element of the list is decoded by the adapter that this Moshi instance supplies for
  	 * Urn.
  	 */
  	private val nullableListOfUrnAdapter: JsonAdapter<List<Urn>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Urn::class.java), emptySet(), "urns")
    /**
     * All locals start null, so any key missing from the input ends up null in the result.
     */
    override fun fromJson(reader: JsonReader): Attachment {
        var attachmentType: String? = null
      	var createdAt: String? = null
      	var createdBy: String? = null
      	var id: String? = null
      	var mimeType: String? = null
      	var modifiedBy: String? = null
      	var name: String? = null
      	var permittedActions: List<String>? = null
      	var permittedAttributes: List<String>? = null
      	var resourceUrn: String? = null
      	var updatedAt: String? = null
      	var uploadStatus: String? = null
      	var urns: List<Urn>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key repeats, the later value overwrites the earlier one, because each branch
            // simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> attachmentType = nullableStringAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> createdBy = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> mimeType = nullableStringAdapter.fromJson(reader)
                5 -> modifiedBy = nullableStringAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
                7 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
                8 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                9 -> resourceUrn = nullableStringAdapter.fromJson(reader)
                10 -> updatedAt = nullableStringAdapter.fromJson(reader)
                11 -> uploadStatus = nullableStringAdapter.fromJson(reader)
                12 -> urns = nullableListOfUrnAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, even when an
                    // unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // endObject must run before construction so the reader sits past this object's closing
        // brace for whatever the caller reads next.
        reader.endObject()
        return Attachment(
            attachmentType = attachmentType,
            createdAt = createdAt,
            createdBy = createdBy,
            id = id,
            mimeType = mimeType,
            modifiedBy = modifiedBy,
            name = name,
            permittedActions = permittedActions,
            permittedAttributes = permittedAttributes,
            resourceUrn = resourceUrn,
            updatedAt = updatedAt,
            uploadStatus = uploadStatus,
            urns = urns,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Attachment?) {
        // A null value is rejected outright; only a wrapper made with nullSafe() lets nulls
        // through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted even when its value is null. Whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("attachmentType")
        nullableStringAdapter.toJson(writer, value_.attachmentType)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value_.createdBy)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.name("modifiedBy")
        nullableStringAdapter.toJson(writer, value_.modifiedBy)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("permittedActions")
        nullableListOfStringAdapter.toJson(writer, value_.permittedActions)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value_.permittedAttributes)
        writer.name("resourceUrn")
        nullableStringAdapter.toJson(writer, value_.resourceUrn)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("uploadStatus")
        nullableStringAdapter.toJson(writer, value_.uploadStatus)
        writer.name("urns")
        nullableListOfUrnAdapter.toJson(writer, value_.urns)

        writer.endObject()
    }
}
