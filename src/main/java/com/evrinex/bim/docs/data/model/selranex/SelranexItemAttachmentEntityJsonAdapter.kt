/*
 * Converts SelranexItemAttachmentEntity to and from a JSON object with snake_case keys using
 * Moshi. The options table fixes an index for each JSON key. fromJson maps each index to a local
 * variable and reads it through a delegate adapter picked by the field's type. toJson writes the
 * same sixteen keys in the same order. Required fields fail on an explicit JSON null while
 * reading, and fail again after the object ends if their key never appeared; nullable fields
 * simply stay null.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelranexItemAttachmentEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelranexItemAttachmentEntity>() {
  /**
   * selectName returns a key's position in this list, so index 0 is "id" and 15 is "sync_time".
   * The numbered branches in fromJson must follow this exact order, or values land in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "project_id",
      "is_file_uploaded", "item", "urn", "revision_folder_urn", "updated_at", "updated_by",
      "created_at", "created_by", "name", "upload_urn", "revision", "is_review", "is_response",
      "sync_time")

  /**
   * Shared by every required String key: id, revision_folder_urn, created_at, created_by and name.
   * It can still yield null for a JSON null, which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the nullable keys project_id, urn, updated_at, updated_by and upload_urn.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "projectId")

  /**
   * Shared by the three required Boolean keys: is_file_uploaded, is_review and is_response.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFileUploaded")

  private val itemAdapter: JsonAdapter<SelranexItemAttachmentEntity.Item> =
      moshi.adapter(SelranexItemAttachmentEntity.Item::class.java, emptySet(), "item")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "revision")

  /**
   * javaObjectType asks for the boxed Long adapter, so sync_time can hold null instead of failing
   * like a primitive long would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "syncTime")

  /**
   * The capacity of 51 only presizes the builder for the fixed text it builds.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SelranexItemAttachmentEntity").append(')') }

  /**
   * Every local starts as null, so after the loop a null required field means its key was absent.
   * A later duplicate key overwrites an earlier one: two "name" entries keep the second.
   */
  public override fun fromJson(reader: JsonReader): SelranexItemAttachmentEntity {
    reader.beginObject()
    var id: String? = null
    var projectId: String? = null
    var isFileUploaded: Boolean? = null
    var item: SelranexItemAttachmentEntity.Item? = null
    var urn: String? = null
    var revisionFolderUrn: String? = null
    var updatedAt: String? = null
    var updatedBy: String? = null
    var createdAt: String? = null
    var createdBy: String? = null
    var name: String? = null
    var uploadUrn: String? = null
    var revision: Int? = null
    var isReview: Boolean? = null
    var isResponse: Boolean? = null
    var syncTime: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "id": null throws right away; unexpectedNull reports both the Kotlin name
        // and the JSON name.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // For nullable keys, a JSON null and a missing key both leave the field null.
        1 -> projectId = nullableStringAdapter.fromJson(reader)
        2 -> isFileUploaded = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isFileUploaded", "is_file_uploaded", reader)
        3 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item",
            reader)
        4 -> urn = nullableStringAdapter.fromJson(reader)
        5 -> revisionFolderUrn = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("revisionFolderUrn", "revision_folder_urn", reader)
        6 -> updatedAt = nullableStringAdapter.fromJson(reader)
        7 -> updatedBy = nullableStringAdapter.fromJson(reader)
        8 -> createdAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "created_at", reader)
        9 -> createdBy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdBy", "created_by", reader)
        10 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        11 -> uploadUrn = nullableStringAdapter.fromJson(reader)
        12 -> revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revision",
            "revision", reader)
        13 -> isReview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isReview", "is_review", reader)
        14 -> isResponse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isResponse", "is_response", reader)
        15 -> syncTime = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty here. For example, an object
    // without "revision" fails even if every other key is valid.
    return SelranexItemAttachmentEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        projectId = projectId,
        isFileUploaded = isFileUploaded ?: throw Util.missingProperty("isFileUploaded",
            "is_file_uploaded", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader),
        urn = urn,
        revisionFolderUrn = revisionFolderUrn ?: throw
            Util.missingProperty("revisionFolderUrn", "revision_folder_urn", reader),
        updatedAt = updatedAt,
        updatedBy = updatedBy,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        createdBy = createdBy ?: throw Util.missingProperty("createdBy", "created_by", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uploadUrn = uploadUrn,
        revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
        isReview = isReview ?: throw Util.missingProperty("isReview", "is_review", reader),
        isResponse = isResponse ?: throw Util.missingProperty("isResponse", "is_response",
            reader),
        syncTime = syncTime
    )
  }

  /**
   * A null value is rejected rather than written. Null nullable fields go through the nullable
   * adapter, so whether their keys appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SelranexItemAttachmentEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys written match the keys read, so a round trip through fromJson keeps every known
    // field; unknown keys dropped while reading are not restored.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("project_id")
    nullableStringAdapter.toJson(writer, value_.projectId)
    writer.name("is_file_uploaded")
    booleanAdapter.toJson(writer, value_.isFileUploaded)
    writer.name("item")
    itemAdapter.toJson(writer, value_.item)
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value_.urn)
    writer.name("revision_folder_urn")
    stringAdapter.toJson(writer, value_.revisionFolderUrn)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("updated_by")
    nullableStringAdapter.toJson(writer, value_.updatedBy)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("created_by")
    stringAdapter.toJson(writer, value_.createdBy)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("upload_urn")
    nullableStringAdapter.toJson(writer, value_.uploadUrn)
    writer.name("revision")
    intAdapter.toJson(writer, value_.revision)
    writer.name("is_review")
    booleanAdapter.toJson(writer, value_.isReview)
    writer.name("is_response")
    booleanAdapter.toJson(writer, value_.isResponse)
    writer.name("sync_time")
    nullableLongAdapter.toJson(writer, value_.syncTime)
    writer.endObject()
  }
}
