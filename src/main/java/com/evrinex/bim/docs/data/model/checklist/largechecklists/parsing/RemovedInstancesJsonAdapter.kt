/*
 * Converts RemovedInstances to and from a JSON object whose only known key is id, using a nullable
 * String adapter taken from the supplied Moshi. Other keys are skipped while reading, and an
 * absent or null id yields a null id.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemovedInstancesJsonAdapter(moshi: Moshi) : JsonAdapter<RemovedInstances>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RemovedInstances" + ")"

  override fun fromJson(reader: JsonReader): RemovedInstances {
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If id appears more than once, the last value read is kept.
        0 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemovedInstances(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value: RemovedInstances?) {
    // Writing a null RemovedInstances throws, so a caller that needs JSON null output must wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
