/*
 * Converts EditChecklistSignatureItemResponse to and from JSON for Moshi. Reading walks the outer
 * object and matches the single "data" key by index through a prebuilt options table. It hands
 * that nested value to an adapter fetched from Moshi for Data and skips every other key together
 * with its value. Writing emits an object with one "data" member produced by the same delegate.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditChecklistSignatureItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditChecklistSignatureItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<EditChecklistSignatureItemResponse.Data> =
      moshi.adapter(EditChecklistSignatureItemResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("EditChecklistSignatureItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EditChecklistSignatureItemResponse {
    var data: EditChecklistSignatureItemResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any other key, so extra fields are skipped
      // rather than rejected.
      when (reader.selectName(options)) {
        // A JSON null under "data" throws here instead of leaving the field unset.
        0 -> data = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, for example with input {}, the variable is still null and
    // missingProperty throws.
    return EditChecklistSignatureItemResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditChecklistSignatureItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
