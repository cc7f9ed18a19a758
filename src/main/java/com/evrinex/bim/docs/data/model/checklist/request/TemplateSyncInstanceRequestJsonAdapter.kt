/*
 * Reads and writes TemplateSyncInstanceRequest as a JSON object whose only handled key is data,
 * and passes the nested value to a Data adapter taken from Moshi. Reading keeps the data value,
 * skips any other key and then builds the request, while writing emits that single key.
 */
package com.evrinex.bim.docs.data.model.checklist.request

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [com.squareup.moshi.JsonReader] and [com.squareup.moshi.JsonWriter] utility for
 * [TemplateSyncInstanceRequest].
 */
class TemplateSyncInstanceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplateSyncInstanceRequest>() {
  /**
   * selectName returns 0 for data and -1 for any name not in these options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<TemplateSyncInstanceRequest.Data> =
      moshi.adapter(TemplateSyncInstanceRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(" + "TemplateSyncInstanceRequest" + ")"

  override fun fromJson(reader: JsonReader): TemplateSyncInstanceRequest {
    var data_: TemplateSyncInstanceRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If data appears twice, the later value overwrites the earlier one; an explicit JSON null
        // throws at once.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no data key reaches this point with data_ still null and throws.
    return TemplateSyncInstanceRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateSyncInstanceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
