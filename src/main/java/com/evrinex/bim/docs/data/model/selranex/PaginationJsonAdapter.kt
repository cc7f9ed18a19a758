/*
 * Converts Pagination to and from a JSON object with the keys limit, offset and count. fromJson
 * reads the keys in any order into nullable locals, throws at once on an explicit null, and throws
 * for a missing key only after the object closes. toJson writes all three keys in a fixed order.
 * Each Int goes through one delegate adapter taken from the Moshi instance.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
  /**
   * The order of names here fixes the indexes selectName returns: 0 for limit, 1 for offset and 2
   * for count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset", "count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "limit")

  override fun toString(): String {
    val result = StringBuilder(32)
    result.append("GeneratedJsonAdapter(").append("Pagination").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): Pagination {
    reader.beginObject()
    var limit: Int? = null
    var offset: Int? = null
    var count: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          limit = intAdapter.fromJson(reader)
          if (limit == null) {
            throw Util.unexpectedNull("limit", "limit", reader)
          }
        }
        1 -> {
          offset = intAdapter.fromJson(reader)
          if (offset == null) {
            throw Util.unexpectedNull("offset", "offset", reader)
          }
        }
        2 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, nested or not,
          // so the loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject, so any key may come last; a key seen twice keeps its last value.
    val result = Pagination(
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
