/*
 * Converts CreateRfiAttachmentActionData to and from a JSON object with five keys. fromJson reads
 * the object once and sends each key, by its index in options, to one of three child adapters. It
 * keeps the values in local nullable variables and builds the data object only after endObject, so
 * missing required keys are reported at that point. toJson writes all five keys in a fixed order
 * through the same child adapters, which are fetched once from the given Moshi and reused on every
 * call.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableBooleanElvis", "DEPRECATION")
public class CreateRfiAttachmentActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateRfiAttachmentActionData>() {
  /**
   * The position of each name is what the when branches in fromJson test, from 0 for rfiAttachment
   * to 4 for stateRaw, so reordering these names without renumbering the branches would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rfiAttachment",
      "projectId", "localId", "filePath", "stateRaw")

  private val rfiAttachmentEntityAdapter: JsonAdapter<RfiAttachmentEntity> =
      moshi.adapter(RfiAttachmentEntity::class.java, emptySet(), "rfiAttachment")

  /**
   * One adapter serves every required String field (projectId, localId, stateRaw); the name
   * argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "projectId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filePath")

  /**
   * 51 is the exact output length: a 21-character prefix, a 29-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateRfiAttachmentActionData").append(')') }

  public override fun fromJson(reader: JsonReader): CreateRfiAttachmentActionData {
    var rfiAttachment: RfiAttachmentEntity? = null
    var projectId: String? = null
    var localId: String? = null
    var filePath: String? = null
    var stateRaw: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails at once with unexpectedNull; if a key
        // repeats, the last value wins.
        0 -> rfiAttachment = rfiAttachmentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rfiAttachment", "rfiAttachment", reader)
        1 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "projectId", reader)
        2 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId", "localId", reader)
        // filePath is the only optional field, and both a JSON null and a missing key leave it
        // null.
        3 -> filePath = nullableStringAdapter.fromJson(reader)
        4 -> stateRaw = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateRaw", "stateRaw", reader)
      }
    }
    reader.endObject()
    // Missing required keys are caught only here, in argument order; for example, an object with
    // just rfiAttachment and projectId reports localId as missing.
    return CreateRfiAttachmentActionData(
        rfiAttachment = rfiAttachment ?: throw Util.missingProperty("rfiAttachment", "rfiAttachment", reader),
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        localId = localId ?: throw Util.missingProperty("localId", "localId", reader),
        filePath = filePath,
        stateRaw = stateRaw ?: throw Util.missingProperty("stateRaw", "stateRaw", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateRfiAttachmentActionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rfiAttachment")
    rfiAttachmentEntityAdapter.toJson(writer, value.rfiAttachment)
    writer.name("projectId")
    stringAdapter.toJson(writer, value.projectId)
    writer.name("localId")
    stringAdapter.toJson(writer, value.localId)
    // A null filePath goes to the writer as a null value, and whether the key appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("filePath")
    nullableStringAdapter.toJson(writer, value.filePath)
    writer.name("stateRaw")
    stringAdapter.toJson(writer, value.stateRaw)
    writer.endObject()
  }
}
