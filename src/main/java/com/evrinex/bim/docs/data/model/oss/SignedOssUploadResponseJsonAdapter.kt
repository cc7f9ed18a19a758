/*
 * Reads and writes SignedOssUploadResponse as a JSON object with Moshi. fromJson accepts names in
 * any order and stores each value in a local nullable. It checks the required fields only after
 * the object closes. toJson writes all four names in a fixed order. Three delegate adapters share
 * the work: one for non-null strings, one nullable string adapter used for both expirations, and
 * one for the string list.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SignedOssUploadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignedOssUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uploadKey", "uploadExpiration",
      "urlExpiration", "urls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uploadKey")

  /**
   * Shared by uploadExpiration and urlExpiration, because both accept JSON null without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uploadExpiration")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SignedOssUploadResponse").append(')') }

  override fun fromJson(reader: JsonReader): SignedOssUploadResponse {
    var uploadKey: String? = null
    var uploadExpiration: String? = null
    var urlExpiration: String? = null
    var urls: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is uploadKey, 1 uploadExpiration, 2
      // urlExpiration, 3 urls, and -1 is any unknown name.
      when (reader.selectName(options)) {
        0 -> uploadKey = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("uploadKey",
            "uploadKey", reader)
        // An explicit null and a missing name both leave the value null, and neither raises an
        // error.
        1 -> uploadExpiration = nullableStringAdapter.fromJson(reader)
        2 -> urlExpiration = nullableStringAdapter.fromJson(reader)
        // An explicit null list throws here, and a missing one throws missingProperty below. An
        // empty array [] is accepted.
        3 -> urls = listOfStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("urls",
            "urls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"uploadKey":"k","urls":[]} yields uploadKey "k", an empty urls list and both
    // expirations null.
    return SignedOssUploadResponse(
        uploadKey = uploadKey ?: throw com.squareup.moshi.internal.Util.missingProperty("uploadKey", "uploadKey", reader),
        uploadExpiration = uploadExpiration,
        urlExpiration = urlExpiration,
        urls = urls ?: throw com.squareup.moshi.internal.Util.missingProperty("urls", "urls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignedOssUploadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uploadKey")
    stringAdapter.toJson(writer, value_.uploadKey)
    writer.name("uploadExpiration")
    nullableStringAdapter.toJson(writer, value_.uploadExpiration)
    writer.name("urlExpiration")
    nullableStringAdapter.toJson(writer, value_.urlExpiration)
    writer.name("urls")
    listOfStringAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}
