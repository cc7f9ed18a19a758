/*
 * Converts ChecklistSectionItemAttributesWithV2Issue to and from a JSON object with Moshi, one
 * property at a time. The constructor asks the Moshi instance for one delegate adapter per
 * property type, once. fromJson and toJson then pass each property through its delegate. Reading
 * matches each key against a fixed name table by position, collects the values into local
 * nullables, and builds the object only after the whole JSON object is consumed. Writing names
 * every key in the same fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponseV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChecklistSectionItemAttributesWithV2IssueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistSectionItemAttributesWithV2Issue>() {
  /**
   * selectName returns a key's position in this list, so "urn" is 0 and "instanceRevision" is 14.
   * The when branches in fromJson depend on these exact positions. Inserting a name here shifts
   * every later index, and each matching branch number must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "urn", "index", "title", "instructions", "isRequired", "responseType", "note", "answer",
      "issueCreatedData", "autoCreatedIssuesIds", "instanceItemDocAttachments",
      "permissionAttributes", "permittedActions", "uuid", "instanceRevision")

  /**
   * This one adapter is shared by urn, title, uuid and instanceRevision. The trailing name is only
   * the property Moshi cites in its error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "urn")

  /**
   * javaObjectType asks for boxed Integer rather than primitive int, so a JSON null can be read
   * and written as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableListOfNullableSectionItemInstructionsAdapter:
      JsonAdapter<List<SectionItemInstructions>?> =
      moshi.adapter<List<SectionItemInstructions>?>(Types.newParameterizedType(List::class.java,
      SectionItemInstructions::class.java), emptySet(), "instructions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isRequired")

  private val nullableSectionItemResponseTypeAdapter: JsonAdapter<SectionItemResponseType?> =
      moshi.adapter<SectionItemResponseType?>(SectionItemResponseType::class.java, emptySet(),
      "responseType")

  private val nullableChecklistNoteDataAdapter: JsonAdapter<ChecklistNoteData?> =
      moshi.adapter<ChecklistNoteData?>(ChecklistNoteData::class.java, emptySet(), "note")

  private val nullableJsonElementStringWrapperAdapter: JsonAdapter<JsonElementStringWrapper?> =
      moshi.adapter<JsonElementStringWrapper?>(JsonElementStringWrapper::class.java, emptySet(),
      "answer")

  private val nullableChecklistItemIssueCreateResponseV2Adapter:
      JsonAdapter<ChecklistItemIssueCreateResponseV2?> =
      moshi.adapter<ChecklistItemIssueCreateResponseV2?>(ChecklistItemIssueCreateResponseV2::class.java, emptySet(),
          "issueCreatedData")

  /**
   * Same List<String> type as the adapter below, but this one is used only for
   * autoCreatedIssuesIds.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "autoCreatedIssuesIds")

  private val nullableListOfNullableChecklistAttachmentAttributesAdapter:
      JsonAdapter<List<ChecklistAttachmentAttributes>?> =
      moshi.adapter<List<ChecklistAttachmentAttributes>?>(Types.newParameterizedType(List::class.java,
      ChecklistAttachmentAttributes::class.java), emptySet(), "instanceItemDocAttachments")

  /**
   * Serves both permissionAttributes and permittedActions.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "permissionAttributes")

  /**
   * 63 only presizes the builder's buffer. The result is the fixed text
   * GeneratedJsonAdapter(ChecklistSectionItemAttributesWithV2Issue).
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ChecklistSectionItemAttributesWithV2Issue")
      append(')') }

  /**
   * Every property starts as null, so a key missing from the JSON leaves its property null. If a
   * key appears twice, the later value overwrites the earlier one. beginObject fails if the next
   * token is not an object, so the returned value is never null.
   */
  override fun fromJson(reader: JsonReader): ChecklistSectionItemAttributesWithV2Issue {
    var urn: String? = null
    var index: Int? = null
    var title: String? = null
    var instructions: List<SectionItemInstructions>? = null
    var isRequired: Boolean? = null
    var responseType: SectionItemResponseType? = null
    var note: ChecklistNoteData? = null
    var answer: JsonElementStringWrapper? = null
    // The local is spelled issuesCreatedData, but it is filled from the JSON key
    // "issueCreatedData" at index 8.
    var issuesCreatedData: ChecklistItemIssueCreateResponseV2? = null
    var autoCreatedIssuesIds: List<String>? = null
    var instanceItemDocAttachments: List<ChecklistAttachmentAttributes>? = null
    var permissionAttributes: List<String>? = null
    var permittedActions: List<String>? = null
    var uuid: String? = null
    var instanceRevision: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urn = nullableStringAdapter.fromJson(reader)
        1 -> index = nullableIntAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> instructions = nullableListOfNullableSectionItemInstructionsAdapter.fromJson(reader)
        4 -> isRequired = nullableBooleanAdapter.fromJson(reader)
        5 -> responseType = nullableSectionItemResponseTypeAdapter.fromJson(reader)
        6 -> note = nullableChecklistNoteDataAdapter.fromJson(reader)
        7 -> answer = nullableJsonElementStringWrapperAdapter.fromJson(reader)
        8 -> issuesCreatedData = nullableChecklistItemIssueCreateResponseV2Adapter.fromJson(reader)
        9 -> autoCreatedIssuesIds = nullableListOfNullableStringAdapter.fromJson(reader)
        10 -> instanceItemDocAttachments =
            nullableListOfNullableChecklistAttachmentAttributesAdapter.fromJson(reader)
        11 -> permissionAttributes = nullableListOfStringAdapter.fromJson(reader)
        12 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
        13 -> uuid = nullableStringAdapter.fromJson(reader)
        14 -> instanceRevision = nullableStringAdapter.fromJson(reader)
        -1 -> { reader.skipName()
            reader.skipValue() }
      }
    }
    // Consumes the closing brace so that an enclosing adapter resumes reading at the right token.
    reader.endObject()
    // Arguments are positional, so their order must match the constructor's parameter order. A
    // reorder would silently swap same-typed values such as urn and title.
    return ChecklistSectionItemAttributesWithV2Issue(
        urn, index, title, instructions, isRequired, responseType, note, answer, issuesCreatedData,
        autoCreatedIssuesIds, instanceItemDocAttachments, permissionAttributes, permittedActions,
        uuid, instanceRevision)
  }

  /**
   * A null value is rejected here instead of being written as JSON null. Callers that need null
   * output must use the nullSafe() wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: ChecklistSectionItemAttributesWithV2Issue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table. Each delegate decides how to write a
    // null property value.
    writer.beginObject()
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value_.urn)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("instructions")
    nullableListOfNullableSectionItemInstructionsAdapter.toJson(writer, value_.instructions)
    writer.name("isRequired")
    nullableBooleanAdapter.toJson(writer, value_.isRequired)
    writer.name("responseType")
    nullableSectionItemResponseTypeAdapter.toJson(writer, value_.responseType)
    writer.name("note")
    nullableChecklistNoteDataAdapter.toJson(writer, value_.note)
    writer.name("answer")
    nullableJsonElementStringWrapperAdapter.toJson(writer, value_.answer)
    writer.name("issueCreatedData")
    nullableChecklistItemIssueCreateResponseV2Adapter.toJson(writer, value_.issueCreatedData)
    writer.name("autoCreatedIssuesIds")
    nullableListOfNullableStringAdapter.toJson(writer, value_.autoCreatedIssuesIds)
    writer.name("instanceItemDocAttachments")
    nullableListOfNullableChecklistAttachmentAttributesAdapter.toJson(writer,
        value_.instanceItemDocAttachments)
    writer.name("permissionAttributes")
    nullableListOfStringAdapter.toJson(writer, value_.permissionAttributes)
    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value_.permittedActions)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("instanceRevision")
    nullableStringAdapter.toJson(writer, value_.instanceRevision)
    writer.endObject()
  }
}
