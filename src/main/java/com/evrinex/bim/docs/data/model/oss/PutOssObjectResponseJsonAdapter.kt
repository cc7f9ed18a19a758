/*
 * Reads and writes PutOssObjectResponse as a flat JSON object, matching each key against a fixed
 * options table. Six values go through one nullable string adapter, and size goes through a
 * nullable Long adapter.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PutOssObjectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PutOssObjectResponse>() {
  /**
   * Indices 0 to 6 follow this order, and the when branches in fromJson rely on it; size is index
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bucketKey", "objectId",
      "objectKey", "sha1", "size", "contentType", "location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bucketKey")

  /**
   * javaObjectType asks for the boxed java.lang.Long, whose adapter accepts JSON null; the
   * primitive long adapter would reject it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "size")

  /**
   * Capacity 42 is the text's length: 21 + 20 for the class name + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PutOssObjectResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): PutOssObjectResponse {
    var bucketKey: String? = null
    var objectId: String? = null
    var objectKey: String? = null
    var sha1: String? = null
    var size: Long? = null
    var contentType: String? = null
    var location: String? = null
    reader.beginObject()
    // Unset locals stay null, which every constructor field accepts.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bucketKey = nullableStringAdapter.fromJson(reader)
        1 -> objectId = nullableStringAdapter.fromJson(reader)
        2 -> objectKey = nullableStringAdapter.fromJson(reader)
        3 -> sha1 = nullableStringAdapter.fromJson(reader)
        4 -> size = nullableLongAdapter.fromJson(reader)
        5 -> contentType = nullableStringAdapter.fromJson(reader)
        6 -> location = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader continues at the next token.
    reader.endObject()
    return PutOssObjectResponse(
        bucketKey = bucketKey,
        objectId = objectId,
        objectKey = objectKey,
        sha1 = sha1,
        size = size,
        contentType = contentType,
        location = location
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PutOssObjectResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the options order; a null field emits null, which the writer drops
    // along with its name unless serializeNulls is on.
    writer.beginObject()
    writer.name("bucketKey")
    nullableStringAdapter.toJson(writer, value.bucketKey)
    writer.name("objectId")
    nullableStringAdapter.toJson(writer, value.objectId)
    writer.name("objectKey")
    nullableStringAdapter.toJson(writer, value.objectKey)
    writer.name("sha1")
    nullableStringAdapter.toJson(writer, value.sha1)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value.size)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
