/*
 * Converts Urn to and from a JSON object with "type" and "urn" keys, routing both values through
 * one nullable string adapter. fromJson matches each name against the options table, so keys may
 * come in any order and unknown keys are skipped; toJson writes both keys every time, nulls
 * included.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UrnJsonAdapter(moshi: Moshi) : JsonAdapter<Urn>() {
  /**
   * Index order matters: selectName returns 0 for "type" and 1 for "urn", which the when branches
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "urn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Urn").append(')')
  }

  override fun fromJson(reader: JsonReader): Urn {
    var type: String? = null
    var urn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> urn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // An absent key leaves its field null, and a repeated key keeps its last value.
    reader.endObject()
    return Urn(
        type = type,
        urn = urn
    )
  }

  override fun toJson(writer: JsonWriter, value_: Urn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value_.urn)
    writer.endObject()
  }
}
