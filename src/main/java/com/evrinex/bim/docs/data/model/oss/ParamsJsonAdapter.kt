/*
 * Converts Params to and from a JSON object with the hyphenated keys content-type,
 * content-disposition and cache-control, with one shared nullable string adapter handling all
 * three values.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
  /**
   * selectName returns a name's index in this list or -1, so this order must match the when
   * branches in fromJson: content-type is 0 and cache-control is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content-type","content-disposition","cache-control")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentType")

  /**
   * Capacity 28 equals the text's length: 21 for the prefix, 6 for Params, 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Params").append(')')
  }

  public override fun fromJson(reader: JsonReader): Params {
    var contentType: String? = null
    var contentDisposition: String? = null
    var cacheControl: String? = null
    reader.beginObject()
    // Keys missing from the input leave their value null, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentType = nullableStringAdapter.fromJson(reader)
        1 -> contentDisposition = nullableStringAdapter.fromJson(reader)
        2 -> cacheControl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Params(
        contentType = contentType,
        contentDisposition = contentDisposition,
        cacheControl = cacheControl
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Params?) {
    // A null Params throws here; wrapping with nullSafe() writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content-type")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("content-disposition")
    nullableStringAdapter.toJson(writer, value.contentDisposition)
    writer.name("cache-control")
    nullableStringAdapter.toJson(writer, value.cacheControl)
    writer.endObject()
  }
}
