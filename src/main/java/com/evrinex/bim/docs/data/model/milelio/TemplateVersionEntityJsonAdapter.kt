/*
 * Reads and writes a TemplateVersionEntity as one JSON object, mapping each key to the property of
 * the same name. Each value is handed to a sub-adapter that is looked up from the Moshi instance
 * once, in the constructor, and reused afterwards, so no state is kept between calls. fromJson
 * gathers keys in any order and skips unknown ones. It builds the entity only after the closing
 * brace and fails if id or templateId is null or absent. toJson writes all thirteen keys in a
 * fixed order.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.AssigneeX
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.TemplateType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplateVersionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateVersionEntity>() {
    /**
     * selectName returns a name's position in this list, so the numbers in fromJson's when
     * branches must follow this order; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createdBy",
            "itemsCount", "sectionsCount", "updatedAt", "title", "templateId", "instructions",
            "versionNumber", "allowSectionAssignee", "assignees", "type", "deletedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by the optional string properties createdBy, updatedAt, title, instructions and
     * deletedAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "createdBy")

    /**
     * The boxed Integer type lets a JSON null become null; itemsCount, sectionsCount and
     * versionNumber share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "itemsCount")

    /**
     * The primitive int type means Moshi's built-in adapter rejects a JSON null while reading
     * templateId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "templateId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowSectionAssignee")

    /**
     * Reads a JSON array into a list whose elements go through Moshi's adapter for AssigneeX.
     */
    private val nullableMutableListOfAssigneeXAdapter: JsonAdapter<MutableList<AssigneeX>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, AssigneeX::class.java),
            emptySet(), "assignees")

    private val nullableTemplateTypeAdapter: JsonAdapter<TemplateType?> =
            moshi.adapter(TemplateType::class.java, emptySet(), "type")

    /**
     * 43 is the exact length of the result (21 + 21 + 1 characters), so the builder never grows.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("TemplateVersionEntity").append(')') }

    /**
     * Locals start as null, so after the loop a null id or templateId means the key never
     * appeared. If a key repeats, its last value wins: {"title":"a","title":"b"} gives title b.
     */
    override fun fromJson(reader: JsonReader): TemplateVersionEntity {
        var id: String? = null
        var createdBy: String? = null
        var itemsCount: Int? = null
        var sectionsCount: Int? = null
        var updatedAt: String? = null
        var title: String? = null
        var templateId: Int? = null
        var instructions: String? = null
        var versionNumber: Int? = null
        var allowSectionAssignee: Boolean? = null
        var assignees: MutableList<AssigneeX>? = null
        var type: TemplateType? = null
        var deletedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id fails here with unexpectedNull, while the object is
                // still being read, not with missingProperty below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // A JSON null here leaves the property null, just as an absent key does.
                1 -> createdBy = nullableStringAdapter.fromJson(reader)
                2 -> itemsCount = nullableIntAdapter.fromJson(reader)
                3 -> sectionsCount = nullableIntAdapter.fromJson(reader)
                4 -> updatedAt = nullableStringAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> templateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "templateId", "templateId", reader)
                7 -> instructions = nullableStringAdapter.fromJson(reader)
                8 -> versionNumber = nullableIntAdapter.fromJson(reader)
                9 -> allowSectionAssignee = nullableBooleanAdapter.fromJson(reader)
                10 -> assignees = nullableMutableListOfAssigneeXAdapter.fromJson(reader)
                11 -> type = nullableTemplateTypeAdapter.fromJson(reader)
                12 -> deletedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the reader on the unwanted value, so both
                    // calls are needed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that were never seen fail here. For example, {"id":"v1"} arrives with
        // templateId null and throws missingProperty for templateId.
        return TemplateVersionEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                createdBy = createdBy,
                itemsCount = itemsCount,
                sectionsCount = sectionsCount,
                updatedAt = updatedAt,
                title = title,
                templateId = templateId ?: throw Util.missingProperty("templateId", "templateId",
                        reader),
                instructions = instructions,
                versionNumber = versionNumber,
                allowSectionAssignee = allowSectionAssignee,
                assignees = assignees,
                type = type,
                deletedAt = deletedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: TemplateVersionEntity?) {
        // A null entity is refused, so callers that may pass null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether null optional values appear as explicit nulls depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value_.createdBy)
        writer.name("itemsCount")
        nullableIntAdapter.toJson(writer, value_.itemsCount)
        writer.name("sectionsCount")
        nullableIntAdapter.toJson(writer, value_.sectionsCount)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("templateId")
        intAdapter.toJson(writer, value_.templateId)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value_.instructions)
        writer.name("versionNumber")
        nullableIntAdapter.toJson(writer, value_.versionNumber)
        writer.name("allowSectionAssignee")
        nullableBooleanAdapter.toJson(writer, value_.allowSectionAssignee)
        writer.name("assignees")
        nullableMutableListOfAssigneeXAdapter.toJson(writer, value_.assignees)
        writer.name("type")
        nullableTemplateTypeAdapter.toJson(writer, value_.type)
        writer.name("deletedAt")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }
}
