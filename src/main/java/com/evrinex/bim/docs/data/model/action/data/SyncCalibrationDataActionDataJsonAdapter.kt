/*
 * Converts SyncCalibrationDataActionData to and from a JSON object of three required strings. All
 * three fields share one non-null String adapter. fromJson gathers them into locals, skips unknown
 * keys, and builds the object only after endObject. toJson writes them back in the order
 * projectId, versionUrn, guid.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableBooleanElvis", "DEPRECATION")
public class SyncCalibrationDataActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncCalibrationDataActionData>() {
  /**
   * Index 0 is projectId, 1 is versionUrn and 2 is guid, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectId",
      "versionUrn", "guid")

  /**
   * Reused for all three fields; the name argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "projectId")

  /**
   * 51 is the exact length: a 21-character prefix, a 29-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SyncCalibrationDataActionData").append(')') }

  public override fun fromJson(reader: JsonReader): SyncCalibrationDataActionData {
    var projectId: String? = null
    var versionUrn: String? = null
    var guid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The unmatched name is still unread after selectName, so both the name and its value
          // are skipped.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for any of the three fields throws unexpectedNull immediately; a
        // repeated key keeps its last value.
        0 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "projectId", reader)
        1 -> versionUrn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionUrn", "versionUrn", reader)
        2 -> guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
      }
    }
    reader.endObject()
    // The checks run in argument order, so {"guid":"g"} reports projectId as missing, not
    // versionUrn.
    return SyncCalibrationDataActionData(
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        versionUrn = versionUrn ?: throw Util.missingProperty("versionUrn", "versionUrn", reader),
        guid = guid ?: throw Util.missingProperty("guid", "guid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SyncCalibrationDataActionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    stringAdapter.toJson(writer, value.projectId)
    writer.name("versionUrn")
    stringAdapter.toJson(writer, value.versionUrn)
    writer.name("guid")
    stringAdapter.toJson(writer, value.guid)
    writer.endObject()
  }
}
