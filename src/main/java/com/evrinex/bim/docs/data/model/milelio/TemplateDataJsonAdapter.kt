/*
 * Converts TemplateData to and from a JSON object with seven list-valued keys. Each list is handed
 * to a Moshi adapter that is built once, in the constructor, for that element type. Reading
 * matches each key by its position in options, keeps the decoded list in a local variable, and
 * builds TemplateData once the object closes. Writing emits the same seven keys in a fixed order.
 * Every property is nullable, so an absent key stays null and does not cause an error.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TemplateDataJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateData>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson switch on, so any reordering or insertion must be mirrored there. Index 2 is
     * "items", which fills the sectionItems property, and toJson writes that same key, so the JSON
     * key and the Kotlin property name differ on both paths.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateVersions",
            "containterTemplates",
            "items",
            "sections", "signatures", "itemIssues", "sectionSignatures")

    /**
     * Each list adapter is resolved from Moshi once per adapter instance, using a parameterized
     * List<T> type with no qualifier annotations. The trailing string names the field that the
     * adapter serves.
     */
    private val nullableListOfTemplateVersionEntityAdapter:
            JsonAdapter<List<TemplateVersionEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TemplateVersionEntity::class.java),
                    emptySet(), "templateVersions")

    private val nullableListOfTemplateEntityAdapter:
            JsonAdapter<List<TemplateEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TemplateEntity::class.java),
                    emptySet(), "containterTemplates")

    /**
     * This adapter is labelled "sectionItems" after the Kotlin property, even though the key it
     * reads and writes is "items".
     */
    private val nullableListOfTemplateSectionItemAdapter:
            JsonAdapter<List<TemplateSectionItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TemplateSectionItem::class.java),
                    emptySet(), "sectionItems")

    private val nullableListOfTemplateSectionAdapter: JsonAdapter<List<TemplateSection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TemplateSection::class.java),
                    emptySet(), "sections")

    private val nullableListOfTemplateSignatureAdapter: JsonAdapter<List<TemplateSignature>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TemplateSignature::class.java),
                    emptySet(), "signatures")

    private val nullableListOfMileLioIssuesDataAdapter:
            JsonAdapter<List<MileLioIssuesData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MileLioIssuesData::class.java),
                    emptySet(), "itemIssues")

    private val nullableListOfMileLioSectionSignatureDataAdapter:
            JsonAdapter<List<MileLioSectionSignatureData>?> =
            moshi.adapter<List<MileLioSectionSignatureData>?>(Types.newParameterizedType(List::class.java,
                    MileLioSectionSignatureData::class.java),
                    emptySet(), "sectionSignatures")

    /**
     * A capacity of 34 is exactly the length of "GeneratedJsonAdapter(TemplateData)": 21
     * characters for the prefix with its opening parenthesis, 12 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TemplateData").append(')')
    }

    override fun fromJson(reader: JsonReader): TemplateData {
        // These locals start as null and stay null for any key the input lacks. A key that appears
        // twice keeps the value from its last occurrence, because each branch simply reassigns.
        var templateVersions: List<TemplateVersionEntity>? = null
        var containterTemplates: List<TemplateEntity>? = null
        var sectionItems: List<TemplateSectionItem>? = null
        var sections: List<TemplateSection>? = null
        var signatures: List<TemplateSignature>? = null
        var itemIssues: List<MileLioIssuesData>? = null
        var sectionSignatures: List<MileLioSectionSignatureData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 when the next
            // name is not one of the seven.
            when (reader.selectName(this.options)) {
                0 -> {
                    templateVersions = this.nullableListOfTemplateVersionEntityAdapter.fromJson(
                            reader)
                }
                1 -> {
                    containterTemplates = this.nullableListOfTemplateEntityAdapter.fromJson(
                            reader)

                }
                2 -> {
                    sectionItems = this.nullableListOfTemplateSectionItemAdapter.fromJson(
                            reader)
                }
                3 -> {
                    sections = this.nullableListOfTemplateSectionAdapter.fromJson(reader)
                }
                4 -> {
                    signatures = this.nullableListOfTemplateSignatureAdapter.fromJson(reader)
                }
                5 -> {
                    itemIssues = this.nullableListOfMileLioIssuesDataAdapter.fromJson(
                            reader)
                }
                6 -> {
                    sectionSignatures = this.nullableListOfMileLioSectionSignatureDataAdapter.fromJson(
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, nested content included, must be
                    // consumed so that the reader sits at the next name when hasNext is checked
                    // again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence check happens here, so an empty object {} yields a TemplateData with all
        // seven lists null.
        return TemplateData(templateVersions = templateVersions,
                containterTemplates = containterTemplates,
                sectionItems = sectionItems,
                sections = sections,
                signatures = signatures,
                itemIssues = itemIssues,
                sectionSignatures = sectionSignatures)
    }

    /**
     * Only a non-null TemplateData can be written. A caller that needs to write null must go
     * through the nullSafe() wrapper named in the exception.
     */
    override fun toJson(writer: JsonWriter, value_: TemplateData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, with sectionItems emitted under "items",
        // so output read back through fromJson lands in the same properties.
        writer.name("templateVersions")
        this.nullableListOfTemplateVersionEntityAdapter.toJson(writer, value_.templateVersions)
        writer.name("containterTemplates")
        this.nullableListOfTemplateEntityAdapter.toJson(writer, value_.containterTemplates)
        writer.name("items")
        this.nullableListOfTemplateSectionItemAdapter.toJson(writer, value_.sectionItems)
        writer.name("sections")
        this.nullableListOfTemplateSectionAdapter.toJson(writer, value_.sections)
        writer.name("signatures")
        this.nullableListOfTemplateSignatureAdapter.toJson(writer, value_.signatures)
        writer.name("itemIssues")
        this.nullableListOfMileLioIssuesDataAdapter.toJson(writer, value_.itemIssues)
        writer.name("sectionSignatures")
        this.nullableListOfMileLioSectionSignatureDataAdapter.toJson(writer,
                value_.sectionSignatures)
        writer.endObject()
    }
}
