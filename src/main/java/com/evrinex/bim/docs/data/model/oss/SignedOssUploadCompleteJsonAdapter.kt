/*
 * Maps a JSON object to and from SignedOssUploadComplete using Moshi. fromJson reads field names
 * in any order, keeps only "uploadKey", and builds the object once the JSON object closes. toJson
 * writes that single field back. Both directions go through the shared string adapter. A null or
 * missing key throws instead of producing a partial object.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignedOssUploadCompleteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignedOssUploadComplete>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uploadKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uploadKey")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SignedOssUploadComplete").append(')') }

  override fun fromJson(reader: JsonReader): SignedOssUploadComplete {
    var uploadKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, so 0 means "uploadKey" and -1 means
      // any other name.
      when (reader.selectName(options)) {
        0 -> uploadKey = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("uploadKey",
            "uploadKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only caught here, after endObject, so {} throws missingProperty while
    // {"uploadKey":null} has already thrown unexpectedNull above.
    return SignedOssUploadComplete(
        uploadKey = uploadKey ?: throw com.squareup.moshi.internal.Util.missingProperty("uploadKey", "uploadKey",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignedOssUploadComplete?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uploadKey")
    stringAdapter.toJson(writer, value_.uploadKey)
    writer.endObject()
  }
}
