/*
 * Reads and writes ParsedTemplateData as a JSON object with keys data and templatesCount, handing
 * each value to a Moshi adapter for its type. The options table lets selectName return 0 for data,
 * 1 for templatesCount and -1 for any other key. Both fields start null and stay null if their key
 * is absent.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParsedTemplateDataJsonAdapter(moshi: Moshi) : JsonAdapter<ParsedTemplateData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "templatesCount")

  /**
   * The parameterized List type makes each element decode through TemplateData's adapter.
   */
  private val nullableListOfTemplateDataAdapter: JsonAdapter<List<TemplateData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateData::class.java),
      emptySet(), "data")

  /**
   * The boxed Integer type lets the adapter hold a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "templatesCount")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ParsedTemplateData").append(')')
  }

  override fun fromJson(reader: JsonReader): ParsedTemplateData {
    var data: List<TemplateData>? = null
    var templatesCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfTemplateDataAdapter.fromJson(reader)
        1 -> templatesCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its whole value are both consumed, so extra fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    // If a key repeats, the later value wins, because each match overwrites the local.
    reader.endObject()
    return ParsedTemplateData(
        data = data,
        templatesCount = templatesCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParsedTemplateData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfTemplateDataAdapter.toJson(writer, value_.data)
    writer.name("templatesCount")
    nullableIntAdapter.toJson(writer, value_.templatesCount)
    writer.endObject()
  }
}
