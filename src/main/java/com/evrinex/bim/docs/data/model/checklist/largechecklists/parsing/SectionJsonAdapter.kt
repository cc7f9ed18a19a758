/*
 * Converts Section objects to and from JSON objects with Moshi. Child adapters for the list,
 * string, number, Any and numbering types are obtained once in init and reused by every call.
 * fromJson matches each key against a fixed name list and decodes known keys into locals through
 * the child adapters. It discards unknown keys and passes all seventeen locals to the Section
 * constructor. toJson writes the same seventeen keys in the same order, under the names fromJson
 * reads.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    /**
     * Each name's position here is its branch number in fromJson's when. "sectionSignatures" is
     * position 3 and fills the signatures local, so this JSON key and the Section property differ
     * in name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assignees", "id", "index", "sectionSignatures", "instanceId", "instructions",
        "itemsNumbering", "modifiedBy", "number", "permittedActions", "permittedAttributes",
        "sectionNumbering", "status", "templateSectionId", "title", "updatedAt", "urn"
    )

    /**
     * Each adapter serves every field of its type. For example, nullableListOfStringAdapter
     * handles both permittedActions and permittedAttributes, and nullableStringAdapter handles id,
     * instanceId, instructions, status, title, updatedAt and urn.
     */
    private val nullableListOfAssigneeXAdapter: JsonAdapter<List<AssigneeX>?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableListOfSectionSignatureAdapter: JsonAdapter<List<SectionSignature>?>
    private val nullableItemsNumberingAdapter: JsonAdapter<ItemsNumbering?>
    private val nullableAnyAdapter: JsonAdapter<Any?>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableSectionNumberingAdapter: JsonAdapter<SectionNumbering?>

    init {
        this.nullableListOfAssigneeXAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, AssigneeX::class.java), emptySet<Annotation>(), "assignees")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
        // javaObjectType selects the boxed Integer adapter, so a JSON null for index, number or
        // templateSectionId decodes as null instead of throwing.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "index")
        // The label "signatures" only names the field in Moshi's lookup messages, while the JSON
        // key read and written is "sectionSignatures".
        this.nullableListOfSectionSignatureAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, SectionSignature::class.java), emptySet<Annotation>(), "signatures")
        this.nullableItemsNumberingAdapter = moshi.adapter(ItemsNumbering::class.java, emptySet<Annotation>(), "itemsNumbering")
        // modifiedBy is decoded as Any, so it keeps whatever JSON shape arrives: an object becomes
        // a map and a number becomes a Double.
        this.nullableAnyAdapter = moshi.adapter(Any::class.java, emptySet<Annotation>(), "modifiedBy")
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "permittedActions")
        this.nullableSectionNumberingAdapter = moshi.adapter(SectionNumbering::class.java, emptySet<Annotation>(), "sectionNumbering")
    }

    /**
     * No key is required. An absent key leaves its local null, so {} produces a Section with all
     * seventeen properties null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Section {
        // Throws if the reader is not positioned at an object's opening brace.
        reader.beginObject()
        var assignees: List<AssigneeX>? = null
        var id: String? = null
        var index: Int? = null
        var signatures: List<SectionSignature>? = null
        var instanceId: String? = null
        var instructions: String? = null
        var itemsNumbering: ItemsNumbering? = null
        var modifiedBy: Any? = null
        var number: Int? = null
        var permittedActions: List<String>? = null
        var permittedAttributes: List<String>? = null
        var sectionNumbering: SectionNumbering? = null
        var status: String? = null
        var templateSectionId: Int? = null
        var title: String? = null
        var updatedAt: String? = null
        var urn: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName and then
                    // skipValue drop the key and its whole value before the next iteration.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> assignees = this.nullableListOfAssigneeXAdapter.fromJson(reader)
                1 -> id = this.nullableStringAdapter.fromJson(reader)
                2 -> index = this.nullableIntAdapter.fromJson(reader)
                3 -> signatures = this.nullableListOfSectionSignatureAdapter.fromJson(reader)
                4 -> instanceId = this.nullableStringAdapter.fromJson(reader)
                // instructions is read here as a single string, unlike the list of Instruction in
                // the item adapter, so a JSON array under this key fails to decode.
                5 -> instructions = this.nullableStringAdapter.fromJson(reader)
                6 -> itemsNumbering = this.nullableItemsNumberingAdapter.fromJson(reader)
                7 -> modifiedBy = this.nullableAnyAdapter.fromJson(reader)
                8 -> number = this.nullableIntAdapter.fromJson(reader)
                9 -> permittedActions = this.nullableListOfStringAdapter.fromJson(reader)
                10 -> permittedAttributes = this.nullableListOfStringAdapter.fromJson(reader)
                11 -> sectionNumbering = this.nullableSectionNumberingAdapter.fromJson(reader)
                12 -> status = this.nullableStringAdapter.fromJson(reader)
                13 -> templateSectionId = this.nullableIntAdapter.fromJson(reader)
                14 -> title = this.nullableStringAdapter.fromJson(reader)
                15 -> updatedAt = this.nullableStringAdapter.fromJson(reader)
                16 -> urn = this.nullableStringAdapter.fromJson(reader)
                else -> Unit
            }
        }

        // Consumes the closing brace so the enclosing reader can move on to the next value.
        reader.endObject()
        
        return Section(
            assignees = assignees,
            id = id,
            index = index,
            signatures = signatures,
            instanceId = instanceId,
            instructions = instructions,
            itemsNumbering = itemsNumbering,
            modifiedBy = modifiedBy,
            number = number,
            permittedActions = permittedActions,
            permittedAttributes = permittedAttributes,
            sectionNumbering = sectionNumbering,
            status = status,
            templateSectionId = templateSectionId,
            title = title,
            updatedAt = updatedAt,
            urn = urn
        )
    }

    /**
     * Writes all seventeen keys, including those with null values, and whether those appear as
     * null depends on the writer's serializeNulls setting. A null Section itself is rejected and
     * needs nullSafe() around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: Section?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignees")
        this.nullableListOfAssigneeXAdapter.toJson(writer, value.assignees)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("index")
        this.nullableIntAdapter.toJson(writer, value.index)
        // Written under the key fromJson matches at position 3, not under the property name, so
        // output reads back into signatures.
        writer.name("sectionSignatures")
        this.nullableListOfSectionSignatureAdapter.toJson(writer, value.signatures)
        writer.name("instanceId")
        this.nullableStringAdapter.toJson(writer, value.instanceId)
        writer.name("instructions")
        this.nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("itemsNumbering")
        this.nullableItemsNumberingAdapter.toJson(writer, value.itemsNumbering)
        writer.name("modifiedBy")
        // The Any adapter picks a writer by the value's runtime class, so a map read in earlier
        // goes back out as a JSON object.
        this.nullableAnyAdapter.toJson(writer, value.modifiedBy)
        writer.name("number")
        this.nullableIntAdapter.toJson(writer, value.number)
        writer.name("permittedActions")
        this.nullableListOfStringAdapter.toJson(writer, value.permittedActions)
        writer.name("permittedAttributes")
        this.nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("sectionNumbering")
        this.nullableSectionNumberingAdapter.toJson(writer, value.sectionNumbering)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("templateSectionId")
        this.nullableIntAdapter.toJson(writer, value.templateSectionId)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("updatedAt")
        this.nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("urn")
        this.nullableStringAdapter.toJson(writer, value.urn)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the result's exact length: the 21-character prefix, 7 for Section and 1 for the
        // parenthesis.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Section").append(')')
        return sb.toString()
    }
}
