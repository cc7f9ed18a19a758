/*
 * Converts DailyLogAttachmentEntity to and from a JSON object with Moshi. fromJson reads the
 * object one name at a time, matches each name against the options list, and decodes its value
 * into a local variable. It skips names it does not know, then builds the entity and throws if a
 * required field never appeared. toJson writes all sixteen fields in the same order as that list.
 * The four delegate adapters are taken from the Moshi instance once, at construction, and reused
 * on every call.
 */
package com.evrinex.bim.docs.data.model.dailylog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLogAttachmentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLogAttachmentEntity>() {
  /**
   * The position of each name in this list is the branch number in fromJson's when, so reordering
   * or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remoteId", "containerId",
      "dailyLogId", "url", "updatedAt", "updatedBy", "createdAt", "createdBy", "name", "syncStat",
      "syncCounter", "itemId", "isRemoved", "localId", "deletionStatus", "capturedAt")

  /**
   * Serves the non-null string fields; a JSON null read through it becomes an unexpectedNull error
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "remoteId")

  /**
   * Serves the optional string fields, which accept JSON null without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      kotlin.collections.emptySet(), "updatedAt")

  /**
   * Asks for the primitive int type; syncCounter is the only field read and written through it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "syncCounter")

  /**
   * Asks for the primitive boolean type; isRemoved is the only field that uses it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "isRemoved")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DailyLogAttachmentEntity").append(')') }

  /**
   * Each field sits in a nullable local so that an absent key can be told apart from a present
   * one. A repeated key overwrites the earlier value. Required fields fail in two ways: an
   * explicit null throws unexpectedNull at once, and an absent key throws missingProperty after
   * the object ends. For example, an object with every key but "url" reads to the end and then
   * throws for url.
   */
  override fun fromJson(reader: JsonReader): DailyLogAttachmentEntity {
    var remoteId: String? = null
    var containerId: String? = null
    var dailyLogId: String? = null
    var url: String? = null
    var updatedAt: String? = null
    var updatedBy: String? = null
    var createdAt: String? = null
    var createdBy: String? = null
    var name: String? = null
    var syncStat: String? = null
    var syncCounter: Int? = null
    var itemId: String? = null
    var isRemoved: Boolean? = null
    var localId: String? = null
    var deletionStatus: String? = null
    var capturedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          remoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteId",
              "remoteId", reader)
        }
        1 -> {
          containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containerId",
              "containerId", reader)
        }
        2 -> {
          dailyLogId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyLogId",
              "dailyLogId", reader)
        }
        3 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        // Optional fields end up null both for an explicit JSON null and for an absent key.
        4 -> updatedAt = nullableStringAdapter.fromJson(reader)
        5 -> updatedBy = nullableStringAdapter.fromJson(reader)
        6 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        7 -> createdBy = nullableStringAdapter.fromJson(reader)
        8 -> name = nullableStringAdapter.fromJson(reader)
        9 -> syncStat = nullableStringAdapter.fromJson(reader)
        10 -> {
          syncCounter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncCounter",
              "syncCounter", reader)
        }
        11 -> {
          itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
              reader)
        }
        12 -> {
          isRemoved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRemoved",
              "isRemoved", reader)
        }
        13 -> localId = nullableStringAdapter.fromJson(reader)
        14 -> deletionStatus = nullableStringAdapter.fromJson(reader)
        15 -> capturedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its value are consumed so the next hasNext/selectName call starts at
          // the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in constructor-argument order, so when several are missing,
    // remoteId is reported first.
    return DailyLogAttachmentEntity(
        remoteId = remoteId ?: throw Util.missingProperty("remoteId", "remoteId", reader),
        containerId = containerId ?: throw Util.missingProperty("containerId", "containerId",
            reader),
        dailyLogId = dailyLogId ?: throw Util.missingProperty("dailyLogId", "dailyLogId", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        updatedAt = updatedAt,
        updatedBy = updatedBy,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        createdBy = createdBy,
        name = name,
        syncStat = syncStat,
        syncCounter = syncCounter ?: throw Util.missingProperty("syncCounter", "syncCounter",
            reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        isRemoved = isRemoved ?: throw Util.missingProperty("isRemoved", "isRemoved", reader),
        localId = localId,
        deletionStatus = deletionStatus,
        capturedAt = capturedAt
    )
  }

  /**
   * A null entity is rejected because this adapter handles only non-null values. Null optional
   * fields go through nullableStringAdapter; whether JsonWriter then emits them as null or drops
   * the pair depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DailyLogAttachmentEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remoteId")
    stringAdapter.toJson(writer, value_.remoteId)
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("dailyLogId")
    stringAdapter.toJson(writer, value_.dailyLogId)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("updatedBy")
    nullableStringAdapter.toJson(writer, value_.updatedBy)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("syncStat")
    nullableStringAdapter.toJson(writer, value_.syncStat)
    writer.name("syncCounter")
    intAdapter.toJson(writer, value_.syncCounter)
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("isRemoved")
    booleanAdapter.toJson(writer, value_.isRemoved)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value_.localId)
    writer.name("deletionStatus")
    nullableStringAdapter.toJson(writer, value_.deletionStatus)
    writer.name("capturedAt")
    nullableStringAdapter.toJson(writer, value_.capturedAt)
    writer.endObject()
  }
}
