/*
 * Reads and writes TemplateSignature as a three-key JSON object with Moshi. templateVersionId and
 * index must be present and non-null, while requiredBy may be absent or null. fromJson collects
 * values into nullable locals during one pass over the keys and checks the required ones only
 * after the object is closed. toJson writes all three keys in declaration order.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TemplateSignatureJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateSignature>() {

    /**
     * Positions 0 to 2 in this list are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateVersionId", "requiredBy", "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "templateVersionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "requiredBy")

    /**
     * Int::class.java gives the primitive int adapter, unlike the boxed Integer adapter used for
     * nullable Int values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "index")

    override fun fromJson(reader: JsonReader): TemplateSignature {
        var templateVersionId: String? = null
        var requiredBy: String? = null
        var index: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, with the exception
                // built by Util.unexpectedNull, instead of waiting for the missing-property check
                // after the loop.
                0 -> templateVersionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateVersionId", "templateVersionId", reader)
                1 -> requiredBy = nullableStringAdapter.fromJson(reader)
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that never appeared are caught here. {"templateVersionId":"v1"} gets past
        // the loop but fails on index, while {"templateVersionId":"v1","index":0} succeeds with
        // requiredBy null.
        return TemplateSignature(
                templateVersionId = templateVersionId ?: throw Util.missingProperty("templateVersionId", "templateVersionId", reader),
                requiredBy = requiredBy,
                index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateSignature?) {
        // A null root value is rejected, so callers that may pass null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("templateVersionId")
        stringAdapter.toJson(writer, value.templateVersionId)
        writer.name("requiredBy")
        nullableStringAdapter.toJson(writer, value.requiredBy)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    /**
     * 39 = 21 for the prefix with its opening parenthesis, plus 17 for TemplateSignature, plus 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TemplateSignature").append(')')
    }
}
