/*
 * Converts ChecklistSectionItemEntityWithV2Issue to and from JSON with Moshi, passing each field
 * to a child adapter looked up once from the Moshi instance. fromJson matches each key against a
 * fixed options table by index, stores values in local nullable variables, and skips unknown keys.
 * It then builds the entity, throwing when id, containerId or attributes is absent. toJson writes
 * every key in the same order as the options table.
 */
package com.evrinex.bim.docs.data.model.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistSectionItemEntityWithV2IssueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistSectionItemEntityWithV2Issue>() {
  /**
   * The position of each name sets the index matched in fromJson's when, so inserting or
   * reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "containerId",
      "checklistId", "sectionId", "sectionIndex", "attributes", "attachmentsUrnList",
      "autoGenerateIssue", "templateItemId", "photoSyncStatus", "inputErrorCode", "noteErrorCode", 
      "errorMessages")

  /**
   * Shared by id and containerId, the two required string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
      emptySet(), "id")

  /**
   * Shared by checklistId, sectionId, templateItemId, inputErrorCode and noteErrorCode, so a JSON
   * null for any of them is read as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checklistId")

  /**
   * javaObjectType asks for the boxed Integer type, so a JSON null can be read as null rather than
   * as a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sectionIndex")

  /**
   * The adapter type is nullable, but fromJson rejects a null attributes value right after reading
   * it.
   */
  private val checklistSectionItemAttributesWithV2IssueAdapter:
      JsonAdapter<ChecklistSectionItemAttributesWithV2Issue?> =
      moshi.adapter(ChecklistSectionItemAttributesWithV2Issue::class.java, emptySet(),
      "attributes")

  /**
   * Serves both attachmentsUrnList and errorMessages; the list itself and each of its elements may
   * be null.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), 
      emptySet(), "attachmentsUrnList")

  /**
   * Boxed Boolean, shared by autoGenerateIssue and photoSyncStatus.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoGenerateIssue")

  /**
   * 59 is only the starting capacity of the builder.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ChecklistSectionItemEntityWithV2Issue").append(')') }

  override fun fromJson(reader: JsonReader): ChecklistSectionItemEntityWithV2Issue {
    // Every slot starts as null so that a key never seen can be told apart after the loop.
    var id: String? = null
    var containerId: String? = null
    var checklistId: String? = null
    var sectionId: String? = null
    var sectionIndex: Int? = null
    var attributes: ChecklistSectionItemAttributesWithV2Issue? = null
    var attachmentsUrnList: List<String?>? = null
    var autoGenerateIssue: Boolean? = null
    var templateItemId: String? = null
    var photoSyncStatus: Boolean? = null
    var inputErrorCode: String? = null
    var noteErrorCode: String? = null
    var errorMessages: List<String?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here with unexpectedNull, while a missing id key
        // fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> containerId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("containerId", "containerId", reader)
        2 -> checklistId = nullableStringAdapter.fromJson(reader)
        3 -> sectionId = nullableStringAdapter.fromJson(reader)
        4 -> sectionIndex = nullableIntAdapter.fromJson(reader)
        5 -> attributes = checklistSectionItemAttributesWithV2IssueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        6 -> attachmentsUrnList = nullableListOfNullableStringAdapter.fromJson(reader)
        7 -> autoGenerateIssue = nullableBooleanAdapter.fromJson(reader)
        8 -> templateItemId = nullableStringAdapter.fromJson(reader)
        9 -> photoSyncStatus = nullableBooleanAdapter.fromJson(reader)
        10 -> inputErrorCode = nullableStringAdapter.fromJson(reader)
        11 -> noteErrorCode = nullableStringAdapter.fromJson(reader)
        12 -> errorMessages = nullableListOfNullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Required fields are checked only after endObject, so the whole object is consumed first;
    // {"containerId":"c","attributes":{}} throws missingProperty for id.
    return ChecklistSectionItemEntityWithV2Issue(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      containerId = containerId ?: throw Util.missingProperty("containerId", "containerId", 
          reader),
      checklistId = checklistId,
      sectionId = sectionId,
      sectionIndex = sectionIndex,
      attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
      attachmentsUrnList = attachmentsUrnList,
      autoGenerateIssue = autoGenerateIssue,
      templateItemId = templateItemId,
      photoSyncStatus = photoSyncStatus,
      inputErrorCode = inputErrorCode,
      noteErrorCode = noteErrorCode,
      errorMessages = errorMessages)
  }

  override fun toJson(writer: JsonWriter, value_: ChecklistSectionItemEntityWithV2Issue?) {
    // Refuses a null entity; callers wanting null output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)

    writer.name("checklistId")
    nullableStringAdapter.toJson(writer, value_.checklistId)

    writer.name("sectionId")
    nullableStringAdapter.toJson(writer, value_.sectionId)

    writer.name("sectionIndex")
    nullableIntAdapter.toJson(writer, value_.sectionIndex)

    writer.name("attributes")
    checklistSectionItemAttributesWithV2IssueAdapter.toJson(writer, value_.attributes)

    writer.name("attachmentsUrnList")
    nullableListOfNullableStringAdapter.toJson(writer, value_.attachmentsUrnList)

    writer.name("autoGenerateIssue")
    nullableBooleanAdapter.toJson(writer, value_.autoGenerateIssue)

    writer.name("templateItemId")
    nullableStringAdapter.toJson(writer, value_.templateItemId)

    writer.name("photoSyncStatus")
    nullableBooleanAdapter.toJson(writer, value_.photoSyncStatus)

    writer.name("inputErrorCode")
    nullableStringAdapter.toJson(writer, value_.inputErrorCode)

    writer.name("noteErrorCode")
    nullableStringAdapter.toJson(writer, value_.noteErrorCode)

    writer.name("errorMessages")
    nullableListOfNullableStringAdapter.toJson(writer, value_.errorMessages)
    writer.endObject()
  }
}
