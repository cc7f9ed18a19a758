/*
 * Converts SubmittalsUserEntityResponse to and from a JSON object whose only known key is roles.
 * Other keys are skipped, and roles may be missing or null without error, which gives a null list.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SubmittalsUserEntityResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubmittalsUserEntityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roles")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "roles")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SubmittalsUserEntityResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SubmittalsUserEntityResponse {
    var roles: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: an explicit null and a missing key both leave roles null,
        // and a repeated key keeps the last value.
        0 -> roles = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmittalsUserEntityResponse(
        roles = roles
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmittalsUserEntityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The roles key is always written, and the list adapter handles a null list.
    writer.name("roles")
    nullableListOfStringAdapter.toJson(writer, value_.roles)
    writer.endObject()
  }
}
