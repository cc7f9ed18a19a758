/*
 * Converts ItemsNumbering to and from a JSON object with Moshi, using nullable Int and String
 * adapters resolved once from the given Moshi instance. fromJson walks the object's names and
 * skips unknown ones, while toJson writes id and then name.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemsNumberingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemsNumbering>() {
  /**
   * selectName returns 0 for "id" and 1 for "name", so this order must match the when branches
   * below.
   */
  private val options = JsonReader.Options.of("id", "name")

  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(ItemsNumbering)"

  override fun fromJson(reader: JsonReader): ItemsNumbering {
    var id: Int? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated name simply overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing names stay null; an object of {} gives ItemsNumbering(null, null).
    return ItemsNumbering(id = id, name = name)
  }

  override fun toJson(writer: JsonWriter, value: ItemsNumbering?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
