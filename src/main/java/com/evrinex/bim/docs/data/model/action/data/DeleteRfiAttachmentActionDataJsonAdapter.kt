/*
 * Maps DeleteRfiAttachmentActionData to a two-key JSON object and back. fromJson matches keys
 * against options, reads attachmentId with a non-null String adapter and containerId with a
 * nullable one, and checks for the required attachmentId only once the object is closed. toJson
 * writes both keys in that same order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableBooleanElvis", "DEPRECATION")
public class DeleteRfiAttachmentActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteRfiAttachmentActionData>() {
  /**
   * Positions 0 and 1 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attachmentId",
      "containerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attachmentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "containerId")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DeleteRfiAttachmentActionData").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteRfiAttachmentActionData {
    var attachmentId: String? = null
    var containerId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so it must be skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
        // A null attachmentId fails at once; a repeated key keeps the last value.
        0 -> attachmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentId", "attachmentId", reader)
        // containerId may be null or absent, and either case yields null.
        1 -> containerId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"containerId":"c1"} throws missingProperty for attachmentId, while
    // {"attachmentId":"a1"} yields containerId = null.
    return DeleteRfiAttachmentActionData(
        attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId", "attachmentId", reader),
        containerId = containerId
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeleteRfiAttachmentActionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attachmentId")
    stringAdapter.toJson(writer, value.attachmentId)
    // A null containerId is passed to the writer as null, and the writer's serializeNulls setting
    // decides whether the key is written.
    writer.name("containerId")
    nullableStringAdapter.toJson(writer, value.containerId)
    writer.endObject()
  }
}
