/*
 * Converts MileLioSectionSignatureData to and from a JSON object, field by field. Reading collects
 * each known key into a nullable local, skips unknown keys, and builds the object only after the
 * closing brace. Writing emits all seven keys in a fixed order through the same typed
 * sub-adapters.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MileLioSectionSignatureDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MileLioSectionSignatureData>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "requiredBy", "index",
      "templateSectionId", "isRequired", "instructions", "sectionIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requiredBy")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("MileLioSectionSignatureData").append(')')
      }

  /**
   * Locals start as null so that an absent key can be told apart after the loop; if a key appears
   * twice, the later value wins.
   */
  public override fun fromJson(reader: JsonReader): MileLioSectionSignatureData {
    var id: String? = null
    var requiredBy: String? = null
    var index: Int? = null
    var templateSectionId: String? = null
    var isRequired: Boolean? = null
    var instructions: String? = null
    var sectionIndex: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the name is not in options, and both the name and its value are
      // consumed to keep the reader aligned.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id throws unexpectedNull here, while a missing id key is
        // caught later by missingProperty.
        0 -> id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        // Nullable fields accept either an absent key or a JSON null, and both leave the local as
        // null.
        1 -> requiredBy = nullableStringAdapter.fromJson(reader)
        2 -> index = nullableIntAdapter.fromJson(reader)
        3 -> templateSectionId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("templateSectionId", "templateSectionId", reader)
        4 -> isRequired = nullableBooleanAdapter.fromJson(reader)
        5 -> instructions = nullableStringAdapter.fromJson(reader)
        6 -> sectionIndex = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"id":"a"} reaches this point with templateSectionId still null and throws
    // missingProperty for that field.
    return MileLioSectionSignatureData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        requiredBy = requiredBy,
        index = index,
        templateSectionId = templateSectionId ?: throw
            Util.missingProperty("templateSectionId", "templateSectionId", reader),
        isRequired = isRequired,
        instructions = instructions,
        sectionIndex = sectionIndex
    )
  }

  /**
   * A null top-level value is rejected here; nullable fields inside the object go through nullable
   * adapters instead.
   */
  public override fun toJson(writer: JsonWriter, value: MileLioSectionSignatureData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("requiredBy")
    nullableStringAdapter.toJson(writer, value.requiredBy)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("templateSectionId")
    stringAdapter.toJson(writer, value.templateSectionId)
    writer.name("isRequired")
    nullableBooleanAdapter.toJson(writer, value.isRequired)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value.instructions)
    writer.name("sectionIndex")
    nullableIntAdapter.toJson(writer, value.sectionIndex)
    writer.endObject()
  }
}
