/*
 * Converts IssueAttachmentResponseV2 to and from JSON with Moshi. Reading walks the object's keys,
 * matches each against the options table by index, keeps the decoded values in locals and then
 * builds the object in one constructor call; writing emits the same keys in the same order. Two
 * delegate adapters fetched once from the Moshi instance are shared by every field: one for
 * nullable strings, one for nullable string lists. The key order in options must match the when
 * branches in fromJson, or values land in the wrong properties.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stateless after construction, so one instance can serve every read and write for this type.
 */
class IssueAttachmentResponseV2JsonAdapter(moshi: Moshi) : JsonAdapter<IssueAttachmentResponseV2>() {
  /**
   * The position of each name is the index that selectName returns, so inserting or reordering
   * names here means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "urn", "urnType", "status", "attachmentType", "issueId", "updatedAt", "createdAt", "clientCreatedAt", "clientUpdatedAt", "createdBy", "updatedBy", "deletedAt", "urnPage", "markupMetadata", "resourceUrns", "urnVersion", "wipUrn", "setWipUrnRetries", "deletedBy", "sync_version", "permittedActions", "permittedAttributes")

  /**
   * This one adapter serves all 22 string fields, in both directions, even though it is created
   * with the field name "id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by permittedActions and permittedAttributes; a JSON null gives a null list rather than
   * an empty one.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "permittedActions")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("IssueAttachmentResponseV2").append(')')
    }

  /**
   * No field is required, so a missing key leaves its property null. For example,
   * {"id":"a","foo":1} gives id "a" and every other property null, because "foo" is skipped.
   */
  override fun fromJson(reader: JsonReader): IssueAttachmentResponseV2 {
    var id: String? = null
    var name: String? = null
    var urn: String? = null
    var urnType: String? = null
    var status: String? = null
    var attachmentType: String? = null
    var issueId: String? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    var clientCreatedAt: String? = null
    var clientUpdatedAt: String? = null
    var createdBy: String? = null
    var updatedBy: String? = null
    var deletedAt: String? = null
    var urnPage: String? = null
    var markupMetadata: String? = null
    var resourceUrns: String? = null
    var urnVersion: String? = null
    var wipUrn: String? = null
    var setWipUrnRetries: String? = null
    var deletedBy: String? = null
    var sync_version: String? = null
    var permittedActions: List<String>? = null
    var permittedAttributes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index from options, or -1 for an unknown key; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> urn = nullableStringAdapter.fromJson(reader)
        3 -> urnType = nullableStringAdapter.fromJson(reader)
        4 -> status = nullableStringAdapter.fromJson(reader)
        5 -> attachmentType = nullableStringAdapter.fromJson(reader)
        6 -> issueId = nullableStringAdapter.fromJson(reader)
        7 -> updatedAt = nullableStringAdapter.fromJson(reader)
        8 -> createdAt = nullableStringAdapter.fromJson(reader)
        9 -> clientCreatedAt = nullableStringAdapter.fromJson(reader)
        10 -> clientUpdatedAt = nullableStringAdapter.fromJson(reader)
        11 -> createdBy = nullableStringAdapter.fromJson(reader)
        12 -> updatedBy = nullableStringAdapter.fromJson(reader)
        13 -> deletedAt = nullableStringAdapter.fromJson(reader)
        14 -> urnPage = nullableStringAdapter.fromJson(reader)
        15 -> markupMetadata = nullableStringAdapter.fromJson(reader)
        16 -> resourceUrns = nullableStringAdapter.fromJson(reader)
        17 -> urnVersion = nullableStringAdapter.fromJson(reader)
        18 -> wipUrn = nullableStringAdapter.fromJson(reader)
        19 -> setWipUrnRetries = nullableStringAdapter.fromJson(reader)
        20 -> deletedBy = nullableStringAdapter.fromJson(reader)
        21 -> sync_version = nullableStringAdapter.fromJson(reader)
        22 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
        23 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // An unmatched name is still pending, so it is skipped before its value; otherwise the
          // reader would be out of step with the object.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for whatever encloses it.
    reader.endObject()
    // The value read from the JSON key "deletedBy" goes into the property deletedBys.
    return IssueAttachmentResponseV2(
        id = id,
        name = name,
        urn = urn,
        urnType = urnType,
        status = status,
        attachmentType = attachmentType,
        issueId = issueId,
        updatedAt = updatedAt,
        createdAt = createdAt,
        clientCreatedAt = clientCreatedAt,
        clientUpdatedAt = clientUpdatedAt,
        createdBy = createdBy,
        updatedBy = updatedBy,
        deletedAt = deletedAt,
        urnPage = urnPage,
        markupMetadata = markupMetadata,
        resourceUrns = resourceUrns,
        urnVersion = urnVersion,
        wipUrn = wipUrn,
        setWipUrnRetries = setWipUrnRetries,
        deletedBys = deletedBy,
        sync_version = sync_version,
        permittedActions = permittedActions,
        permittedAttributes = permittedAttributes
    )
  }

  /**
   * Writes all 24 keys in the options order, so output read back through fromJson fills the same
   * properties.
   */
  override fun toJson(writer: JsonWriter, value_: IssueAttachmentResponseV2?) {
    if (value_ == null) {
      // A null top-level value is refused here; nullable positions must use the nullSafe wrapper
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null property is passed to the writer as a JSON null; whether that name and value pair is
    // emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value_.urn)
    writer.name("urnType")
    nullableStringAdapter.toJson(writer, value_.urnType)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("attachmentType")
    nullableStringAdapter.toJson(writer, value_.attachmentType)
    writer.name("issueId")
    nullableStringAdapter.toJson(writer, value_.issueId)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("clientCreatedAt")
    nullableStringAdapter.toJson(writer, value_.clientCreatedAt)
    writer.name("clientUpdatedAt")
    nullableStringAdapter.toJson(writer, value_.clientUpdatedAt)
    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.name("updatedBy")
    nullableStringAdapter.toJson(writer, value_.updatedBy)
    writer.name("deletedAt")
    nullableStringAdapter.toJson(writer, value_.deletedAt)
    writer.name("urnPage")
    nullableStringAdapter.toJson(writer, value_.urnPage)
    writer.name("markupMetadata")
    nullableStringAdapter.toJson(writer, value_.markupMetadata)
    writer.name("resourceUrns")
    nullableStringAdapter.toJson(writer, value_.resourceUrns)
    writer.name("urnVersion")
    nullableStringAdapter.toJson(writer, value_.urnVersion)
    writer.name("wipUrn")
    nullableStringAdapter.toJson(writer, value_.wipUrn)
    writer.name("setWipUrnRetries")
    nullableStringAdapter.toJson(writer, value_.setWipUrnRetries)
    writer.name("deletedBy")
    // Reverses the read mapping: the property deletedBys is written under the JSON key
    // "deletedBy".
    nullableStringAdapter.toJson(writer, value_.deletedBys)
    writer.name("sync_version")
    nullableStringAdapter.toJson(writer, value_.sync_version)
    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value_.permittedActions)
    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value_.permittedAttributes)
    writer.endObject()
  }
}
