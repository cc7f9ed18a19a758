/*
 * Converts SectionItem objects to and from JSON objects with Moshi. The constructor asks the given
 * Moshi instance once for each child adapter and keeps it in a field, so every fromJson and toJson
 * call reuses it. fromJson walks the object's keys and routes each known key through its child
 * adapter into a local. It skips unknown keys and then builds SectionItem from those locals. The
 * answers field is handled apart: it goes in through setAnswers after construction and comes out
 * through getAnswers. toJson writes all 22 keys back in a fixed order, under the same names
 * fromJson reads.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SectionItemJsonAdapter(moshi: Moshi) : JsonAdapter<SectionItem>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered by that position. Inserting, removing or reordering a name here therefore means
     * renumbering every later branch. For example, "updatedAt" is position 18 and lands in branch
     * 18.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer", "id", "index", "instanceSectionId", "instructions", "isRequired", "issuesIds", 
        "itemId", "itemVersionId", "modifiedBy", "note", "instanceItemDocAttachments", "number",
        "permittedActions", "permittedAttributes", "responseType", "templateItemId", "title", "updatedAt",
        "urn", "value", "answers"
    )

    /**
     * The adapters are set once in init and shared, so one instance serves every field of its
     * type. For example, nullableIntAdapter serves index, itemId, itemVersionId, number and
     * templateItemId, and nullableStringAdapter serves id, instanceSectionId, modifiedBy, title,
     * updatedAt, urn, value and answers.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableListOfInstructionAdapter: JsonAdapter<List<Instruction>?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableNoteAdapter: JsonAdapter<Note?>
    private val nullableListOfInstanceItemDocAttachmentsAdapter: JsonAdapter<List<InstanceItemDocAttachments>?>
    private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?>

    init {
        // The Any adapter decodes whatever JSON shape answer holds into maps, lists, strings,
        // booleans or Doubles, so "answer": 3 comes back as 3.0. The last argument of each adapter
        // call only names the field in Moshi's messages if no adapter can be found.
        this.nullableAnyAdapter = moshi.adapter(Any::class.java, emptySet<Annotation>(), "answer")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
        // javaObjectType asks for the boxed Integer adapter, which accepts JSON null, while the
        // primitive int adapter would throw on null.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "index")
        // newParameterizedType builds the List<Instruction> type, so Moshi returns a list adapter
        // that decodes each element with Instruction's own adapter.
        this.nullableListOfInstructionAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Instruction::class.java), emptySet<Annotation>(), "instructions")
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isRequired")
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "issuesIds")
        this.nullableNoteAdapter = moshi.adapter(Note::class.java, emptySet<Annotation>(), "note")
        this.nullableListOfInstanceItemDocAttachmentsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, InstanceItemDocAttachments::class.java), emptySet<Annotation>(), "instanceItemDocAttachments")
        this.nullableResponseTypeAdapter = moshi.adapter(ResponseType::class.java, emptySet<Annotation>(), "responseType")
    }

    /**
     * Every local starts null and changes only when its key appears, so a missing key gives null
     * for that field rather than an error. An empty object {} yields a SectionItem with every
     * constructor field null and setAnswers never called. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SectionItem {
        // beginObject fails if the next token is not an object, so the reader must be positioned
        // at this item's opening brace.
        reader.beginObject()
        var answer: Any? = null
        var id: String? = null
        var index: Int? = null
        var instanceSectionId: String? = null
        var instructions: List<Instruction>? = null
        var isRequired: Boolean? = null
        var issuesIds: List<String>? = null
        var itemId: Int? = null
        var itemVersionId: Int? = null
        var modifiedBy: String? = null
        var note: Note? = null
        var instanceItemDocAttachments: List<InstanceItemDocAttachments>? = null
        var number: Int? = null
        var permittedActions: List<String>? = null
        var permittedAttributes: List<String>? = null
        var responseType: ResponseType? = null
        var templateItemId: Int? = null
        var title: String? = null
        var updatedAt: String? = null
        var urn: String? = null
        var value: String? = null
        var answers_: String? = null
        // Records whether the answers key appeared at all, since answers_ alone cannot tell an
        // absent key from a key whose decoded value is null.
        var answers_IsPresent = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must consume it
                    // before skipValue discards the value, including nested objects and arrays.
                    // Without both steps, the loop would keep meeting the same key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> answer = this.nullableAnyAdapter.fromJson(reader)
                1 -> id = this.nullableStringAdapter.fromJson(reader)
                2 -> index = this.nullableIntAdapter.fromJson(reader)
                3 -> instanceSectionId = this.nullableStringAdapter.fromJson(reader)
                4 -> instructions = this.nullableListOfInstructionAdapter.fromJson(reader)
                5 -> isRequired = this.nullableBooleanAdapter.fromJson(reader)
                6 -> issuesIds = this.nullableListOfStringAdapter.fromJson(reader)
                7 -> itemId = this.nullableIntAdapter.fromJson(reader)
                8 -> itemVersionId = this.nullableIntAdapter.fromJson(reader)
                9 -> modifiedBy = this.nullableStringAdapter.fromJson(reader)
                10 -> note = this.nullableNoteAdapter.fromJson(reader)
                11 -> instanceItemDocAttachments = this.nullableListOfInstanceItemDocAttachmentsAdapter.fromJson(reader)
                12 -> number = this.nullableIntAdapter.fromJson(reader)
                13 -> permittedActions = this.nullableListOfStringAdapter.fromJson(reader)
                14 -> permittedAttributes = this.nullableListOfStringAdapter.fromJson(reader)
                15 -> responseType = this.nullableResponseTypeAdapter.fromJson(reader)
                16 -> templateItemId = this.nullableIntAdapter.fromJson(reader)
                17 -> title = this.nullableStringAdapter.fromJson(reader)
                18 -> updatedAt = this.nullableStringAdapter.fromJson(reader)
                19 -> urn = this.nullableStringAdapter.fromJson(reader)
                20 -> value = this.nullableStringAdapter.fromJson(reader)
                21 -> {
                    answers_ = this.nullableStringAdapter.fromJson(reader)
                    answers_IsPresent = true
                }
                else -> Unit
            }
        }

        // Consumes the closing brace so that a caller reading a surrounding array or object can
        // continue after this item.
        reader.endObject()
        
        val obj = SectionItem(
            answer = answer,
            id = id,
            index = index,
            instanceSectionId = instanceSectionId,
            instructions = instructions,
            isRequired = isRequired,
            issuesIds = issuesIds,
            itemId = itemId,
            itemVersionId = itemVersionId,
            modifiedBy = modifiedBy,
            note = note,
            instanceItemDocAttachments = instanceItemDocAttachments,
            number = number,
            permittedActions = permittedActions,
            permittedAttributes = permittedAttributes,
            responseType = responseType,
            templateItemId = templateItemId,
            title = title,
            updatedAt = updatedAt,
            urn = urn,
            value = value
        )
        
        // answers is not a constructor parameter; it is set only when the key was present
        if (answers_IsPresent) {
            obj.setAnswers(answers_)
        }
        
        return obj
    }

    /**
     * Writes every key even when its value is null, and whether a null pair appears as null or is
     * dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SectionItem?) {
        // A null SectionItem is rejected here, so callers that need nullable output must wrap this
        // adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        this.nullableAnyAdapter.toJson(writer, value.answer)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("index")
        this.nullableIntAdapter.toJson(writer, value.index)
        writer.name("instanceSectionId")
        this.nullableStringAdapter.toJson(writer, value.instanceSectionId)
        writer.name("instructions")
        this.nullableListOfInstructionAdapter.toJson(writer, value.instructions)
        writer.name("isRequired")
        this.nullableBooleanAdapter.toJson(writer, value.isRequired)
        writer.name("issuesIds")
        this.nullableListOfStringAdapter.toJson(writer, value.issuesIds)
        writer.name("itemId")
        this.nullableIntAdapter.toJson(writer, value.itemId)
        writer.name("itemVersionId")
        this.nullableIntAdapter.toJson(writer, value.itemVersionId)
        writer.name("modifiedBy")
        this.nullableStringAdapter.toJson(writer, value.modifiedBy)
        writer.name("note")
        this.nullableNoteAdapter.toJson(writer, value.note)
        writer.name("instanceItemDocAttachments")
        this.nullableListOfInstanceItemDocAttachmentsAdapter.toJson(writer, value.instanceItemDocAttachments)
        writer.name("number")
        this.nullableIntAdapter.toJson(writer, value.number)
        writer.name("permittedActions")
        this.nullableListOfStringAdapter.toJson(writer, value.permittedActions)
        writer.name("permittedAttributes")
        this.nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("responseType")
        this.nullableResponseTypeAdapter.toJson(writer, value.responseType)
        writer.name("templateItemId")
        this.nullableIntAdapter.toJson(writer, value.templateItemId)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("updatedAt")
        this.nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("urn")
        this.nullableStringAdapter.toJson(writer, value.urn)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.name("answers")
        // answers goes out last through getAnswers, under the same key fromJson reads, so a
        // written item reads back with setAnswers applied.
        this.nullableStringAdapter.toJson(writer, value.getAnswers())
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact length of the result: 21 characters for the prefix, 11 for
        // SectionItem and 1 for the closing parenthesis.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("SectionItem").append(')')
        return sb.toString()
    }
}
