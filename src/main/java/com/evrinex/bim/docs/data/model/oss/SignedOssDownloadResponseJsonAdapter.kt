/*
 * Converts SignedOssDownloadResponse to and from JSON, parsing keys into nullable locals and
 * building the object only after the closing brace. url is the one required value and is checked
 * twice: an explicit null fails at the key, and an absent key fails at construction. params is
 * handed whole to Moshi's adapter for Params.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SignedOssDownloadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignedOssDownloadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "url", "size", "sha1",
      "params")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * This adapter is typed non-null, but the underlying String adapter still returns null for JSON
   * null, hence the elvis check at parse time.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "size")

  private val nullableParamsAdapter: JsonAdapter<Params?> = moshi.adapter(Params::class.java,
      emptySet(), "params")

  /**
   * Capacity 47 fits exactly: 21 + 25 for the class name + 1.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SignedOssDownloadResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SignedOssDownloadResponse {
    var status: String? = null
    var url: String? = null
    var size: Long? = null
    var sha1: String? = null
    var params: Params? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        // {"url":null} ends here with a JsonDataException from unexpectedNull, naming url and the
        // reader's path.
        1 -> url = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> size = nullableLongAdapter.fromJson(reader)
        3 -> sha1 = nullableStringAdapter.fromJson(reader)
        4 -> params = nullableParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignedOssDownloadResponse(
        status = status,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        size = size,
        sha1 = sha1,
        params = params
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SignedOssDownloadResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("url")
    // url is never null here, so the plain string adapter suffices.
    stringAdapter.toJson(writer, value.url)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value.size)
    writer.name("sha1")
    nullableStringAdapter.toJson(writer, value.sha1)
    writer.name("params")
    nullableParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
