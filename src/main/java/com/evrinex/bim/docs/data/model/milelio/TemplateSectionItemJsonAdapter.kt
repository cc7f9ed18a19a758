/*
 * Converts TemplateSectionItem to and from JSON objects with Moshi. fromJson reads the object one
 * key at a time and matches each name against a fixed options table. It passes each value to a
 * delegate adapter, built once from the Moshi instance in the constructor, and then builds the
 * data class from the collected locals. toJson writes the same thirteen keys in a fixed order
 * through the same delegates.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.Instruction
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ResponseType
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SupplementalAttachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TemplateSectionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateSectionItem>() {
    /**
     * The position of each name must match its branch in fromJson. For example, index 3
     * (templateSectionId) fills instanceSectionId, so adding or reordering a name without
     * renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "supplementalAttachments", "index", "templateSectionId",
        "isRequired", "itemId", "itemVersionId", "number", "permittedActions",
        "permittedAttributes", "responseType", "instructions", "title"
    )

    /**
     * This one delegate serves all three string fields: id, templateSectionId and title. The name
     * argument does not tie it to the id field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfSupplementalAttachmentAdapter: JsonAdapter<List<SupplementalAttachment>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SupplementalAttachment::class.java),
            emptySet(), "supplementalAttachments"
        )
    /**
     * javaObjectType selects the boxed Integer adapter so that a JSON null can come back as null.
     * This delegate reads index, itemId, itemVersionId and number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "index")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "permittedActions"
        )
    private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?> =
        moshi.adapter(ResponseType::class.java, emptySet(), "responseType")
    private val nullableListOfInstructionAdapter: JsonAdapter<List<Instruction>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Instruction::class.java),
            emptySet(), "instructions"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(TemplateSectionItem)"
    }

    /**
     * The reader must be positioned at a JSON object. Any other token, including null, makes
     * beginObject throw.
     */
    override fun fromJson(reader: JsonReader): TemplateSectionItem {
        reader.beginObject()

        // Every local starts out null, so a key missing from the input yields a null property. If
        // a key appears twice, the later value overwrites the earlier one.
        var id: String? = null
        var supplementalAttachments: List<SupplementalAttachment>? = null
        var index: Int? = null
        var instanceSectionId: String? = null
        var isRequired: Boolean? = null
        var itemId: Int? = null
        var itemVersionId: Int? = null
        var number: Int? = null
        var permittedActions: List<String>? = null
        var permittedAttributes: List<String>? = null
        var responseType: ResponseType? = null
        var instructions: List<Instruction>? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> supplementalAttachments = nullableListOfSupplementalAttachmentAdapter.fromJson(reader)
                2 -> index = nullableIntAdapter.fromJson(reader)
                3 -> instanceSectionId = nullableStringAdapter.fromJson(reader)
                4 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                5 -> itemId = nullableIntAdapter.fromJson(reader)
                6 -> itemVersionId = nullableIntAdapter.fromJson(reader)
                7 -> number = nullableIntAdapter.fromJson(reader)
                8 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
                9 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                10 -> responseType = nullableResponseTypeAdapter.fromJson(reader)
                11 -> instructions = nullableListOfInstructionAdapter.fromJson(reader)
                12 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name. Both the name and
                    // its value, however deeply nested, must therefore be skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The constructor call below runs only after the closing brace has been consumed, so a
        // truncated object throws instead of returning a partial item.
        reader.endObject()
        return TemplateSectionItem(
            id, supplementalAttachments, index, instanceSectionId,
            isRequired, itemId, itemVersionId, number,
            permittedActions, permittedAttributes,
            responseType, instructions, title
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateSectionItem?) {
        // A null item is rejected here rather than written as JSON null. A caller that needs null
        // output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each key is written even when its value is null. Whether that name and null pair then
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("supplementalAttachments")
        nullableListOfSupplementalAttachmentAdapter.toJson(writer, value.supplementalAttachments)

        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)

        // instanceSectionId is written back under the same key that fromJson reads it from, so the
        // value survives a round trip.
        writer.name("templateSectionId")
        nullableStringAdapter.toJson(writer, value.instanceSectionId)

        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value.isRequired)

        writer.name("itemId")
        nullableIntAdapter.toJson(writer, value.itemId)

        writer.name("itemVersionId")
        nullableIntAdapter.toJson(writer, value.itemVersionId)

        writer.name("number")
        nullableIntAdapter.toJson(writer, value.number)

        writer.name("permittedActions")
        nullableListOfStringAdapter.toJson(writer, value.permittedActions)

        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)

        writer.name("responseType")
        nullableResponseTypeAdapter.toJson(writer, value.responseType)

        writer.name("instructions")
        nullableListOfInstructionAdapter.toJson(writer, value.instructions)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.endObject()
    }
}
