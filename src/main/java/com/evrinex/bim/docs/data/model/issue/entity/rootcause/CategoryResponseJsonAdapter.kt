/*
 * Converts CategoryResponse to and from JSON with Moshi, using a nested adapter for each field
 * type that is fetched from the Moshi instance at construction. fromJson reads names in any order
 * into nullable locals and skips unknown names. It builds the object only after the whole JSON
 * object has been consumed, and it throws if a required field was absent or explicitly null.
 * toJson writes all five fields in a fixed order and writes deletedAt even when it is null.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the branches
   * 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "isActive", "deletedAt", "rootCauses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isActive")

  /**
   * Used only for deletedAt, so a JSON null there is kept as null instead of raising
   * unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deletedAt")

  private val collectionOfRootCauseAdapter: JsonAdapter<Collection<RootCause>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, RootCause::class.java),
      emptySet(), "rootCauses")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CategoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): CategoryResponse {
    var id: String? = null
    var title: String? = null
    var isActive: Boolean? = null
    var deletedAt: String? = null
    var rootCauses: Collection<RootCause>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1, and a repeated known name overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here, while an absent field fails later,
        // when the object is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "isActive", reader)
        3 -> deletedAt = nullableStringAdapter.fromJson(reader)
        4 -> rootCauses = collectionOfRootCauseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rootCauses", "rootCauses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing deletedAt becomes null, and any other missing field throws missingProperty.
    return CategoryResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        deletedAt = deletedAt,
        rootCauses = rootCauses ?: throw Util.missingProperty("rootCauses", "rootCauses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("deletedAt")
    nullableStringAdapter.toJson(writer, value.deletedAt)
    writer.name("rootCauses")
    collectionOfRootCauseAdapter.toJson(writer, value.rootCauses)
    writer.endObject()
  }
}
