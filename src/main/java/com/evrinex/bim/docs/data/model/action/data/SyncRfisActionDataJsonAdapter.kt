/*
 * Converts SyncRfisActionData to and from a JSON object with the keys projectId and fileUrn.
 * projectId is required, while fileUrn may be null or absent. fromJson skips unknown keys and then
 * calls the constructor directly.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncRfisActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncRfisActionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "fileUrn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "projectId")

  /**
   * The nullable adapter lets fileUrn accept a JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fileUrn")

  override fun toString(): String = "GeneratedJsonAdapter(${"SyncRfisActionData"})"

  override fun fromJson(reader: JsonReader): SyncRfisActionData {
    var projectId: String? = null
    var fileUrn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
            "projectId", reader)
        // An explicit null and a missing key both leave fileUrn null, so the two cases cannot be
        // told apart after parsing.
        1 -> fileUrn = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SyncRfisActionData(
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        fileUrn = fileUrn
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncRfisActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("fileUrn")
    // A null fileUrn is handed to the writer as null; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.fileUrn)
    writer.endObject()
  }
}
