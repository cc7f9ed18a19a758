/*
 * Converts SyncRfiActionData to and from a JSON object with the keys containerId, rfiId,
 * overrideLocalChanges and saveIssue. Every property is required and none has a default. fromJson
 * therefore collects each value into a nullable local and then calls the constructor directly,
 * with no mask or reflection. toJson writes all four keys in the same order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncRfiActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncRfiActionData>() {
  /**
   * The order sets the indexes selectName returns, 0 for containerId through 3 for saveIssue,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("containerId", "rfiId",
      "overrideLocalChanges", "saveIssue")

  /**
   * One string adapter serves both containerId and rfiId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "containerId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "overrideLocalChanges")

  override fun toString(): String = "GeneratedJsonAdapter(${"SyncRfiActionData"})"

  override fun fromJson(reader: JsonReader): SyncRfiActionData {
    var containerId: String? = null
    var rfiId: String? = null
    var overrideLocalChanges: Boolean? = null
    var saveIssue: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a null value fails here with unexpectedNull, while an absent key
        // fails after the loop with missingProperty.
        0 -> containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containerId",
            "containerId", reader)
        1 -> rfiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rfiId", "rfiId",
            reader)
        2 -> overrideLocalChanges = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "overrideLocalChanges", "overrideLocalChanges", reader)
        3 -> saveIssue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveIssue",
            "saveIssue", reader)
      }
    }
    reader.endObject()
    // Example: an object with only containerId and rfiId passes the loop but throws
    // missingProperty for overrideLocalChanges, the first absent property checked here.
    return SyncRfiActionData(
        containerId = containerId ?: throw Util.missingProperty("containerId", "containerId",
            reader),
        rfiId = rfiId ?: throw Util.missingProperty("rfiId", "rfiId", reader),
        overrideLocalChanges = overrideLocalChanges ?: throw Util.missingProperty("overrideLocalChanges",
            "overrideLocalChanges", reader),
        saveIssue = saveIssue ?: throw Util.missingProperty("saveIssue", "saveIssue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncRfiActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("rfiId")
    stringAdapter.toJson(writer, value_.rfiId)
    writer.name("overrideLocalChanges")
    booleanAdapter.toJson(writer, value_.overrideLocalChanges)
    writer.name("saveIssue")
    booleanAdapter.toJson(writer, value_.saveIssue)
    writer.endObject()
  }
}
