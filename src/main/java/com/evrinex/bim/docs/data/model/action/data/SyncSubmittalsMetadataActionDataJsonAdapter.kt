/*
 * Reads and writes SyncSubmittalsMetadataActionData as a JSON object holding one key, projectId.
 * The class has no default values, so fromJson needs no mask or reflective constructor and calls
 * the constructor directly.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncSubmittalsMetadataActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncSubmittalsMetadataActionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("projectId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "projectId")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SyncSubmittalsMetadataActionData").append(')') }

  override fun fromJson(reader: JsonReader): SyncSubmittalsMetadataActionData {
    var projectId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than projectId is skipped. If projectId is repeated, the last value is kept.
      when (reader.selectName(options)) {
        0 -> projectId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("projectId", "projectId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent projectId throws missingProperty here. An explicit null has already thrown
    // unexpectedNull inside the loop.
    return SyncSubmittalsMetadataActionData(
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncSubmittalsMetadataActionData?) {
    // Nullable values must be wrapped with nullSafe() before they reach this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.endObject()
  }
}
