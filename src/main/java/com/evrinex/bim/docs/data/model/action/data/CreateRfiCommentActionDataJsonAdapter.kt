/*
 * Reads and writes CreateRfiCommentActionData as a JSON object whose only known key is rfiComment.
 * The comment entity itself is handled by an RfiCommentEntity adapter taken once from Moshi.
 * fromJson scans every key, keeps the matching value in a local variable, and builds the data
 * object only after endObject.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableBooleanElvis", "DEPRECATION")
public class CreateRfiCommentActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateRfiCommentActionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rfiComment")

  private val rfiCommentEntityAdapter: JsonAdapter<RfiCommentEntity> =
      moshi.adapter(RfiCommentEntity::class.java, emptySet(), "rfiComment")

  /**
   * 48 is the exact length: a 21-character prefix, a 26-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateRfiCommentActionData").append(')') }

  public override fun fromJson(reader: JsonReader): CreateRfiCommentActionData {
    var rfiComment: RfiCommentEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails right away; if the key repeats, the last value is kept.
        0 -> rfiComment = rfiCommentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rfiComment", "rfiComment", reader)
      }
    }
    reader.endObject()
    // An empty object, or one holding only unknown keys, throws missingProperty here.
    return CreateRfiCommentActionData(
        rfiComment = rfiComment ?: throw Util.missingProperty("rfiComment", "rfiComment", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateRfiCommentActionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rfiComment")
    rfiCommentEntityAdapter.toJson(writer, value.rfiComment)
    writer.endObject()
  }
}
