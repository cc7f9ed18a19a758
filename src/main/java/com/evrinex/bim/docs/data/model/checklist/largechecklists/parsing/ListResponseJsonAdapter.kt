/*
 * Converts ListResponse to and from a JSON object with Moshi. A nullable String adapter handles
 * id, and a list adapter built for PossibleAnswer elements handles possibleAnswers. fromJson skips
 * unknown names, and toJson writes id before possibleAnswers.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListResponse>() {
  /**
   * The index of each name here is what selectName returns, so it must stay in step with the when
   * branches.
   */
  private val options = JsonReader.Options.of("id", "possibleAnswers")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  /**
   * newParameterizedType describes List<PossibleAnswer>, so Moshi supplies a list adapter that
   * delegates each element to the adapter for PossibleAnswer.
   */
  private val nullableListOfPossibleAnswerAdapter =
      moshi.adapter<List<PossibleAnswer>?>(
          Types.newParameterizedType(List::class.java, PossibleAnswer::class.java),
          emptySet(),
          "possibleAnswers")

  override fun toString(): String = "GeneratedJsonAdapter(ListResponse)"

  override fun fromJson(reader: JsonReader): ListResponse {
    var id: String? = null
    var possibleAnswers: List<PossibleAnswer>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a name repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> possibleAnswers = nullableListOfPossibleAnswerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A possibleAnswers value that is missing or JSON null gives a null list, not an empty one.
    return ListResponse(id = id, possibleAnswers = possibleAnswers)
  }

  override fun toJson(writer: JsonWriter, value: ListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("possibleAnswers")
    nullableListOfPossibleAnswerAdapter.toJson(writer, value.possibleAnswers)
    writer.endObject()
  }
}
