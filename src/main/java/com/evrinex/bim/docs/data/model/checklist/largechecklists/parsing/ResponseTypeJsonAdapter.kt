/*
 * Converts ResponseType to and from JSON, handling its three constructor fields plus the
 * responseMetadata property. fromJson collects id, metadata and name into local variables and
 * builds the object from them. It then assigns responseMetadata only if that key was present.
 * toJson writes all four keys in order and takes responseMetadata from the property getter, so the
 * written text is derived from metadata.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "metadata",
      "name",
      "responseMetadata")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableMetadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * This is the non-nullable adapter, used only for responseMetadata, whose property type is a
   * non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "responseMetadata")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ResponseType" + ")"

  override fun fromJson(reader: JsonReader): ResponseType {
    var id: Int? = null
    var metadata: Metadata? = null
    var name: String? = null
    var responseMetadata: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> metadata = nullableMetadataAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> {
          // An explicit JSON null here throws what Util.unexpectedNull builds, but an absent key is allowed.
          responseMetadata = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "responseMetadata", "responseMetadata", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // responseMetadata is not a constructor parameter, so it cannot be passed here and is set on
    // the built instance below instead.
    val result = ResponseType(
      id = id,
      metadata = metadata,
      name = name
    )
    return result.apply {
      // When the key was absent, the property keeps its initial value.
      this.responseMetadata = responseMetadata ?: this.responseMetadata
    }
  }

  override fun toJson(writer: JsonWriter, value: ResponseType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("metadata")
    nullableMetadataAdapter.toJson(writer, value.metadata)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("responseMetadata")
    // This reads through the getter, so the output follows metadata: for example, a null metadata
    // writes the text {}.
    stringAdapter.toJson(writer, value.responseMetadata)
    writer.endObject()
  }
}
