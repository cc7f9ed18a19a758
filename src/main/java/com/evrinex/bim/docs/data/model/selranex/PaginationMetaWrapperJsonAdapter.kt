/*
 * Converts PaginationMetaWrapper to and from a JSON object whose single recognised key,
 * pagination, holds a nested object. Both directions pass that value through the Pagination
 * adapter from Moshi, so the wrapper fails whenever the inner object would. Other keys are
 * skipped, and a null or absent pagination throws.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PaginationMetaWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationMetaWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagination")

  /**
   * Fetched once when the adapter is constructed; the last argument names the field for error
   * messages.
   */
  private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter<Pagination>(Pagination::class.java,
      emptySet(), "pagination")

  override fun toString(): String {
    val result = StringBuilder(43)
    result.append("GeneratedJsonAdapter(").append("PaginationMetaWrapper").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): PaginationMetaWrapper {
    reader.beginObject()
    var pagination: Pagination? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pagination = paginationAdapter.fromJson(reader)
          if (pagination == null) {
            throw Util.unexpectedNull("pagination", "pagination", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after endObject; a missing pagination key throws here rather than yielding a wrapper
    // with no data.
    val result = PaginationMetaWrapper(
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PaginationMetaWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
