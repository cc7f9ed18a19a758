/*
 * Converts the checklist Data object to and from a JSON object whose eight keys each hold a list.
 * The constructor asks Moshi once for one list adapter per element type. fromJson and toJson hand
 * each key's value to the matching adapter, so the parsing of elements lives in those adapters.
 * fromJson matches keys by their position in options and keeps them in locals, building Data only
 * after the object ends; toJson writes all eight keys in a fixed order. The property sectionItems
 * travels under the JSON key "items".
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * The key order fixes the indices that selectName returns in fromJson, so inserting or
     * reordering a name here means renumbering the when branches; index 3 is "items", the key for
     * sectionItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachments", "instances",
        "instancesIssues", "items", "sections", "signatures", "supplementalAttachments",
        "removedInstances")

    private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Attachment::class.java), emptySet(), "attachments")

    private val nullableListOfInstanceAdapter: JsonAdapter<List<Instance>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Instance::class.java), emptySet(), "instances")

    private val nullableListOfInstancesIssueAdapter: JsonAdapter<List<InstancesIssue>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        InstancesIssue::class.java), emptySet(), "instancesIssues")

    /**
     * The "sectionItems" string only labels this adapter lookup; the JSON key for these values is
     * "items" in both fromJson and toJson.
     */
    private val nullableListOfSectionItemAdapter: JsonAdapter<List<SectionItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        SectionItem::class.java), emptySet(), "sectionItems")

    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Section::class.java), emptySet(), "sections")

    private val nullableListOfSignatureAdapter: JsonAdapter<List<Signature>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Signature::class.java), emptySet(), "signatures")

    private val nullableListOfSupplementalAttachmentAdapter:
            JsonAdapter<List<SupplementalAttachment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        SupplementalAttachment::class.java), emptySet(), "supplementalAttachments")

    private val nullableListOfRemovedInstancesAdapter: JsonAdapter<List<RemovedInstances>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        RemovedInstances::class.java), emptySet(), "removedInstances")

    /**
     * Capacity 26 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 4
     * for "Data" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    /**
     * Each field starts null and stays null when its key is absent, so an empty object {} yields a
     * Data with all eight lists null; a key repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Data {
        var attachments: List<Attachment>? = null
        var instances: List<Instance>? = null
        var instancesIssues: List<InstancesIssue>? = null
        var sectionItems: List<SectionItem>? = null
        var sections: List<Section>? = null
        var signatures: List<Signature>? = null
        var supplementalAttachments: List<SupplementalAttachment>? = null
        var removedInstances: List<RemovedInstances>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; in that
            // case both the name and its whole value, however deeply nested, are consumed so the
            // loop stays aligned on the next key.
            when (reader.selectName(options)) {
                0 -> attachments = nullableListOfAttachmentAdapter.fromJson(reader)
                1 -> instances = nullableListOfInstanceAdapter.fromJson(reader)
                2 -> instancesIssues = nullableListOfInstancesIssueAdapter.fromJson(reader)
                3 -> sectionItems = nullableListOfSectionItemAdapter.fromJson(reader)
                4 -> sections = nullableListOfSectionAdapter.fromJson(reader)
                5 -> signatures = nullableListOfSignatureAdapter.fromJson(reader)
                6 -> supplementalAttachments =
                            nullableListOfSupplementalAttachmentAdapter.fromJson(reader)
                7 -> removedInstances = nullableListOfRemovedInstancesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed after the loop so the reader is left just past this
        // object for whichever adapter called in.
        reader.endObject()
        return Data(
            attachments = attachments,
            instances = instances,
            instancesIssues = instancesIssues,
            sectionItems = sectionItems,
            sections = sections,
            signatures = signatures,
            supplementalAttachments = supplementalAttachments,
            removedInstances = removedInstances
        )
    }

    /**
     * Null is refused rather than written as JSON null, so a caller that may pass null needs this
     * adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written even when a list is null; under Moshi's default writer
        // setting a null value drops its name as well, while with serializeNulls on the name is
        // written with null.
        writer.beginObject()
        writer.name("attachments")
        nullableListOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("instances")
        nullableListOfInstanceAdapter.toJson(writer, value_.instances)
        writer.name("instancesIssues")
        nullableListOfInstancesIssueAdapter.toJson(writer, value_.instancesIssues)
        writer.name("items")
        nullableListOfSectionItemAdapter.toJson(writer, value_.sectionItems)
        writer.name("sections")
        nullableListOfSectionAdapter.toJson(writer, value_.sections)
        writer.name("signatures")
        nullableListOfSignatureAdapter.toJson(writer, value_.signatures)
        writer.name("supplementalAttachments")
        nullableListOfSupplementalAttachmentAdapter.toJson(writer, value_.supplementalAttachments)
        writer.name("removedInstances")
        nullableListOfRemovedInstancesAdapter.toJson(writer, value_.removedInstances)
        writer.endObject()
    }
}
