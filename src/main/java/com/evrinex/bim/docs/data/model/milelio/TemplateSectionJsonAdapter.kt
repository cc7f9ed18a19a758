/*
 * Converts TemplateSection objects to and from JSON objects with Moshi, one key per property. At
 * construction it asks the Moshi instance for one adapter per value type. fromJson then matches
 * each incoming key against a fixed options table and hands the value to the adapter for that
 * type. toJson writes every property back under the same key names, in the same order. No property
 * is required: a missing key or an explicit null both end as a null property, and unknown keys are
 * skipped.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.AssigneeX
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ItemsNumbering
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SectionNumbering
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TemplateSectionJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateSection>() {
    /**
     * selectName returns a key's position in this list, so this order must stay in step with the
     * numbered branches in fromJson. For example, templateVersionId is last, at position 16, even
     * though it is out of alphabetical order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignees",
            "id", "index", "instanceId", "instructions", "itemsNumbering", "modifiedBy",
            "number", "permittedActions", "permittedAttributes", "sectionNumbering",
            "status", "templateSectionId", "title", "updatedAt", "urn", "templateVersionId")

    private val nullableMutableListOfAssigneeXAdapter: JsonAdapter<MutableList<AssigneeX>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, AssigneeX::class.java),
                    emptySet(), "assignees")

    /**
     * Shared by all eight String properties: id, instanceId, instructions, status, title,
     * updatedAt, urn and templateVersionId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can come back as null. The
     * same adapter serves index, number and templateSectionId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "index")

    private val nullableItemsNumberingAdapter: JsonAdapter<ItemsNumbering?> =
            moshi.adapter(ItemsNumbering::class.java, emptySet(), "itemsNumbering")

    /**
     * modifiedBy has no fixed type, so its value comes back in Moshi's generic form, such as maps,
     * lists, strings, booleans or Double numbers. It is written back according to its runtime
     * type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "modifiedBy")

    /**
     * Serves both permittedActions and permittedAttributes.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "permittedActions")

    private val nullableSectionNumberingAdapter: JsonAdapter<SectionNumbering?> =
            moshi.adapter(SectionNumbering::class.java, emptySet(), "sectionNumbering")

    /**
     * The capacity 37 is the exact length of the result: 21 characters for the prefix with its
     * opening parenthesis, 15 for TemplateSection and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TemplateSection").append(')')
    }

    override fun fromJson(reader: JsonReader): TemplateSection {
        // Every local starts as null and stays null when its key is absent, so an empty object {}
        // yields a TemplateSection with all seventeen properties null. If a key repeats, the later
        // value overwrites the earlier one.
        var assignees: MutableList<AssigneeX>? = null
        var id: String? = null
        var index: Int? = null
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
        var templateVersionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignees = nullableMutableListOfAssigneeXAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> index = nullableIntAdapter.fromJson(reader)
                3 -> instanceId = nullableStringAdapter.fromJson(reader)
                4 -> instructions = nullableStringAdapter.fromJson(reader)
                5 -> itemsNumbering = nullableItemsNumberingAdapter.fromJson(reader)
                6 -> modifiedBy = nullableAnyAdapter.fromJson(reader)
                7 -> number = nullableIntAdapter.fromJson(reader)
                8 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
                9 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                10 -> sectionNumbering = nullableSectionNumberingAdapter.fromJson(reader)
                11 -> status = nullableStringAdapter.fromJson(reader)
                12 -> templateSectionId = nullableIntAdapter.fromJson(reader)
                13 -> title = nullableStringAdapter.fromJson(reader)
                14 -> updatedAt = nullableStringAdapter.fromJson(reader)
                15 -> urn = nullableStringAdapter.fromJson(reader)
                16 -> templateVersionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a key outside the options table. Both the name
                    // and the value have to be consumed so that the reader stays positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so this list has to match TemplateSection's constructor
        // parameter order exactly. A swap between two String or two Int properties would still
        // compile and would put values in the wrong properties.
        return TemplateSection(assignees, id, index, instanceId, instructions, itemsNumbering,
                modifiedBy, number, permittedActions, permittedAttributes, sectionNumbering, status,
                templateSectionId, title, updatedAt, urn, templateVersionId)
    }

    override fun toJson(writer: JsonWriter, value: TemplateSection?) {
        // The adapter itself rejects a null root value, so callers that may pass null must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written even when it is null. Whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.name("assignees")
        nullableMutableListOfAssigneeXAdapter.toJson(writer, value.assignees)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("instanceId")
        nullableStringAdapter.toJson(writer, value.instanceId)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("itemsNumbering")
        nullableItemsNumberingAdapter.toJson(writer, value.itemsNumbering)
        writer.name("modifiedBy")
        nullableAnyAdapter.toJson(writer, value.modifiedBy)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value.number)
        writer.name("permittedActions")
        nullableListOfStringAdapter.toJson(writer, value.permittedActions)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("sectionNumbering")
        nullableSectionNumberingAdapter.toJson(writer, value.sectionNumbering)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("templateSectionId")
        nullableIntAdapter.toJson(writer, value.templateSectionId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("urn")
        nullableStringAdapter.toJson(writer, value.urn)
        writer.name("templateVersionId")
        nullableStringAdapter.toJson(writer, value.templateVersionId)
        writer.endObject()
    }
}
