/*
 * Reads and writes PossibleAnswer as a JSON object with the keys conformanceType, id, index and
 * value, using Int and String adapters fetched once from the supplied Moshi. fromJson leaves
 * absent keys null and skips unknown ones, while toJson always writes all four keys in a fixed
 * order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PossibleAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<PossibleAnswer>() {
  /**
   * Option positions 0 to 3 must line up with the branches in fromJson, so reordering these names
   * without changing the when cases would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conformanceType",
      "id",
      "index",
      "value")

  /**
   * The boxed Int type lets a JSON null decode to a null field, and conformanceType and index
   * share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "conformanceType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PossibleAnswer" + ")"

  override fun fromJson(reader: JsonReader): PossibleAnswer {
    var conformanceType: Int? = null
    var id: String? = null
    var index: Int? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> conformanceType = nullableIntAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> index = nullableIntAdapter.fromJson(reader)
        3 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PossibleAnswer(
        conformanceType = conformanceType,
        id = id,
        index = index,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: PossibleAnswer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conformanceType")
    nullableIntAdapter.toJson(writer, value.conformanceType)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
