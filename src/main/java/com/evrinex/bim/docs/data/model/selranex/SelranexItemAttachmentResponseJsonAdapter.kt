/*
 * Reads and writes SelranexItemAttachmentResponse as a JSON object with two keys, "results" and
 * "meta". The "results" array is parsed through a collection adapter that hands each element to
 * Moshi's adapter for SelranexItemAttachmentEntity. "meta" goes through the PaginationMetaWrapper
 * adapter. Both keys are required: a null value or a missing key throws, and any other key is
 * skipped.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SelranexItemAttachmentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelranexItemAttachmentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "meta")

  /**
   * Types.newParameterizedType builds the Collection<SelranexItemAttachmentEntity> type, so Moshi
   * returns a collection adapter that delegates to the entity adapter for each element.
   */
  private val collectionOfSelranexItemAttachmentEntityAdapter:
      JsonAdapter<Collection<SelranexItemAttachmentEntity>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java,
      SelranexItemAttachmentEntity::class.java), emptySet(), "attachments")

  private val paginationMetaWrapperAdapter: JsonAdapter<PaginationMetaWrapper> =
      moshi.adapter(PaginationMetaWrapper::class.java, emptySet(), "meta")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SelranexItemAttachmentResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SelranexItemAttachmentResponse {
    reader.beginObject()
    var attachments: Collection<SelranexItemAttachmentEntity>? = null
    var meta: PaginationMetaWrapper? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty "results" array is accepted and gives an empty collection; only a null array
        // throws.
        0 -> attachments = collectionOfSelranexItemAttachmentEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attachments", "results", reader)
        1 -> meta = paginationMetaWrapperAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra top-level fields from the server
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key was missing, the error names the JSON key, for example "results" for
    // attachments.
    return SelranexItemAttachmentResponse(
        attachments = attachments ?: throw Util.missingProperty("attachments", "results",
            reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  /**
   * Writes "results" before "meta", in the same order as the options table.
   */
  public override fun toJson(writer: JsonWriter, value_: SelranexItemAttachmentResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    collectionOfSelranexItemAttachmentEntityAdapter.toJson(writer, value_.attachments)
    writer.name("meta")
    paginationMetaWrapperAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
