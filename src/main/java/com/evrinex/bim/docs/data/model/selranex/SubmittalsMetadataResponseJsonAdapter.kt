/*
 * Reads and writes the submittals metadata payload, a JSON object of seven lists of
 * SelranexMetadataItem, as SubmittalsMetadataResponse. The options table maps each JSON name to an
 * index, and the when branches in fromJson switch on that index, so the two must stay in the same
 * order. Both adapter fields decode the same element type. The nullable one serves the five
 * optional lists, and the non-null one serves the required item_types and responses. fromJson
 * fills locals while reading keys in any order and builds the response only after endObject, while
 * toJson writes all seven names in a fixed order.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SubmittalsMetadataResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubmittalsMetadataResponse>() {
  /**
   * A name's position in this list is the index selectName returns, so reordering it without
   * changing the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuses", "selranex_roles",
      "item_types", "responses", "attachment_categories", "admin_mappings_selranex_roles",
      "attachment_types")

  /**
   * The last argument is the property name Moshi puts in error messages; only the declared
   * nullability differs from the adapter below.
   */
  private val nullableCollectionOfSelranexMetadataItemAdapter: JsonAdapter<Collection<SelranexMetadataItem>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java,
      SelranexMetadataItem::class.java), emptySet(), "statuses")

  private val collectionOfSelranexMetadataItemAdapter: JsonAdapter<Collection<SelranexMetadataItem>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, SelranexMetadataItem::class.java),
      emptySet(), "itemTypes")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubmittalsMetadataResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SubmittalsMetadataResponse {
    var statuses: Collection<SelranexMetadataItem>? = null
    var selranexRoles: Collection<SelranexMetadataItem>? = null
    var itemTypes: Collection<SelranexMetadataItem>? = null
    var responses: Collection<SelranexMetadataItem>? = null
    var attachmentCategories: Collection<SelranexMetadataItem>? = null
    var adminMappingsSelranexRoles: Collection<SelranexMetadataItem>? = null
    var attachmentTypes: Collection<SelranexMetadataItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit null or a missing key
        // leaves this optional list null.
        0 -> statuses = nullableCollectionOfSelranexMetadataItemAdapter.fromJson(reader)
        1 -> selranexRoles = nullableCollectionOfSelranexMetadataItemAdapter.fromJson(reader)
        // An explicit JSON null for a required list fails here at once, naming both the Kotlin
        // property and the JSON key.
        2 -> itemTypes = collectionOfSelranexMetadataItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("itemTypes", "item_types", reader)
        3 -> responses = collectionOfSelranexMetadataItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responses", "responses", reader)
        4 -> attachmentCategories =
            nullableCollectionOfSelranexMetadataItemAdapter.fromJson(reader)
        5 -> adminMappingsSelranexRoles =
            nullableCollectionOfSelranexMetadataItemAdapter.fromJson(reader)
        6 -> attachmentTypes = nullableCollectionOfSelranexMetadataItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required lists that never appeared are caught here, after the whole object has been read;
    // for example, {"item_types":[]} passes the read loop but throws missingProperty for
    // responses.
    return SubmittalsMetadataResponse(
        statuses = statuses,
        selranexRoles = selranexRoles,
        itemTypes = itemTypes ?: throw Util.missingProperty("itemTypes", "item_types", reader),
        responses = responses ?: throw Util.missingProperty("responses", "responses", reader),
        attachmentCategories = attachmentCategories,
        adminMappingsSelranexRoles = adminMappingsSelranexRoles,
        attachmentTypes = attachmentTypes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmittalsMetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under its JSON name, including optional lists that are null, which
    // are passed to the nullable adapter as null.
    writer.beginObject()
    writer.name("statuses")
    nullableCollectionOfSelranexMetadataItemAdapter.toJson(writer, value_.statuses)
    writer.name("selranex_roles")
    nullableCollectionOfSelranexMetadataItemAdapter.toJson(writer, value_.selranexRoles)
    writer.name("item_types")
    collectionOfSelranexMetadataItemAdapter.toJson(writer, value_.itemTypes)
    writer.name("responses")
    collectionOfSelranexMetadataItemAdapter.toJson(writer, value_.responses)
    writer.name("attachment_categories")
    nullableCollectionOfSelranexMetadataItemAdapter.toJson(writer, value_.attachmentCategories)
    writer.name("admin_mappings_selranex_roles")
    nullableCollectionOfSelranexMetadataItemAdapter.toJson(writer,
        value_.adminMappingsSelranexRoles)
    writer.name("attachment_types")
    nullableCollectionOfSelranexMetadataItemAdapter.toJson(writer, value_.attachmentTypes)
    writer.endObject()
  }
}
