/*
 * Moshi adapter that reads and writes CategoryMapping objects field by field. Reading matches each
 * key against a prebuilt options table and collects values into nullable locals. It builds the
 * object only after the closing brace, so key order does not matter and a repeated key keeps its
 * last value. Writing emits the same five keys in fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import com.squareup.moshi.internal.Util
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappedItemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryMappingJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMapping>() {
    /**
     * Index order here must match the when branches in fromJson, from 0 for id through 4 for
     * deletedAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "mappedItemId", "mappedItemType", "rootCauseCategoryId", "deletedAt")

    /**
     * One String adapter serves id, mappedItemId and rootCauseCategoryId, while deletedAt gets its
     * own nullable one.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val customAttributeMappedItemTypeAdapter: JsonAdapter<CustomAttributeMappedItemType> =
            moshi.adapter(CustomAttributeMappedItemType::class.java, emptySet(), "mappedItemType")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deletedAt")

    override fun fromJson(reader: JsonReader): CategoryMapping {
        var id: String? = null
        var mappedItemId: String? = null
        var mappedItemType: CustomAttributeMappedItemType? = null
        var rootCauseCategoryId: String? = null
        var deletedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside options, and that key and its value are
            // skipped so unknown fields do not fail the read.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, while deletedAt
                // accepts null.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> mappedItemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mappedItemId", "mappedItemId", reader)
                2 -> mappedItemType = customAttributeMappedItemTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mappedItemType", "mappedItemType", reader)
                3 -> rootCauseCategoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rootCauseCategoryId", "rootCauseCategoryId", reader)
                4 -> deletedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared throws missingProperty, and an absent deletedAt
        // stays null.
        return CategoryMapping(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mappedItemId = mappedItemId ?: throw Util.missingProperty("mappedItemId",
                    "mappedItemId", reader),
            mappedItemType = mappedItemType ?: throw Util.missingProperty("mappedItemType",
                "mappedItemType", reader),
            rootCauseCategoryId = rootCauseCategoryId
                ?: throw Util.missingProperty("rootCauseCategoryId", "rootCauseCategoryId", reader),
            deletedAt = deletedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryMapping?) {
            // A null value is refused instead of written as null, so nullable use needs the
            // nullSafe wrapper.
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                        "nullable values.")
            } else {
                writer.beginObject()
                writer.name("id")
                stringAdapter.toJson(writer, value_.id)
                writer.name("mappedItemId")
                stringAdapter.toJson(writer, value_.mappedItemId)
                writer.name("mappedItemType")
                customAttributeMappedItemTypeAdapter.toJson(writer, value_.mappedItemType)
                writer.name("rootCauseCategoryId")
                stringAdapter.toJson(writer, value_.rootCauseCategoryId)
                writer.name("deletedAt")
                nullableStringAdapter.toJson(writer, value_.deletedAt)
                writer.endObject()
            }
    }

    /**
     * Capacity 37 is exactly the length of GeneratedJsonAdapter(CategoryMapping): 21 characters
     * for the prefix and opening parenthesis, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CategoryMapping").append(')')
    }
}
