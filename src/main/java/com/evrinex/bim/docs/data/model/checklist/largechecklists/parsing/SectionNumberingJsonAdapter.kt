/*
 * Reads and writes a SectionNumbering as a JSON object with the optional keys "id" and "name".
 * fromJson walks the object once, matches each key against the prepared options and hands the
 * value to a nullable Int or String adapter taken from the supplied Moshi instance. toJson writes
 * the same two keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SectionNumberingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionNumbering>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is "id" and 1 is "name".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SectionNumbering").append(')')
    }


  public override fun fromJson(reader: JsonReader): SectionNumbering {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped along with their values. A repeated key overwrites
      // the earlier value, and an absent key leaves null.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = this.nullableIntAdapter.fromJson(reader)
        1 -> name = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SectionNumbering(
        id = id,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SectionNumbering?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
