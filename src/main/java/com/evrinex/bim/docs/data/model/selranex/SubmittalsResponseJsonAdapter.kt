/*
 * Converts SubmittalsResponse to and from a JSON object whose keys results and meta are both
 * required. fromJson collects each value into a nullable local while reading, skips unrecognised
 * keys and builds the response only after the object ends. toJson writes the two keys in a fixed
 * order.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
public class SubmittalsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittalsResponse>() {
  /**
   * Index 0 is results and index 1 is meta, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "meta")

  private val collectionOfSelranexEntityAdapter: JsonAdapter<Collection<SelranexEntity>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, SelranexEntity::class.java),
      emptySet(), "submittals")

  private val paginationMetaWrapperAdapter: JsonAdapter<PaginationMetaWrapper> =
      moshi.adapter(PaginationMetaWrapper::class.java, emptySet(), "meta")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubmittalsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SubmittalsResponse {
    var submittals: Collection<SelranexEntity>? = null
    var meta: PaginationMetaWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws at once with unexpectedNull, naming the Kotlin
        // property and the JSON key.
        0 -> submittals = collectionOfSelranexEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("submittals", "results", reader)
        1 -> meta = paginationMetaWrapperAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws missingProperty instead; for {"results":[]} the
    // submittals check passes and meta fails. If both keys are missing, the error names
    // submittals, since it is checked first.
    return SubmittalsResponse(
        submittals = submittals ?: throw Util.missingProperty("submittals", "results", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmittalsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    collectionOfSelranexEntityAdapter.toJson(writer, value_.submittals)
    writer.name("meta")
    paginationMetaWrapperAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
