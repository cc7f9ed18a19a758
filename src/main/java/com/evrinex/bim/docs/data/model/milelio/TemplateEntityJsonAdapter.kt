/*
 * Reads and writes TemplateEntity as a JSON object with the keys "id", "templateId" and
 * "templateVersionId", all three required. One String adapter serves both string keys, and a
 * primitive int adapter serves templateId. fromJson rejects a key whose value is an explicit null
 * as soon as it is read, but rejects a key that never appears only after the object has closed.
 * toJson writes the three keys in the order given by options.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TemplateEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateEntity>() {
    /**
     * The position of each name in this list is the index that the when branches in fromJson match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "templateId",
            "templateVersionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "templateId")

    /**
     * 36 is exactly the length of "GeneratedJsonAdapter(TemplateEntity)": 21 characters of prefix,
     * 14 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TemplateEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): TemplateEntity {
        // Nullable locals mean "not yet seen". The non-null properties are checked only once the
        // whole object has been read, and a key that appears twice keeps its last value.
        var id: String? = null
        var templateId: Int? = null
        var templateVersionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key that is present with the value null fails here through unexpectedNull,
                    // which is a different error from the missing-key error raised when the entity
                    // is constructed.
                    id = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    templateId = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("templateId", "templateId", reader)
                }
                2 -> {
                    templateVersionId = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("templateVersionId",
                            "templateVersionId",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its entire value are consumed so that the next loop
                    // iteration starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several keys are absent the first one reported
        // is id, then templateId, then templateVersionId. For example, {"id":"a","templateId":3}
        // fails on templateVersionId.
        return TemplateEntity(id = id ?: throw Util.missingProperty("id", "id", reader),
                templateId = templateId ?: throw Util.missingProperty("templateId",
                        "templateId",
                        reader),
                templateVersionId = templateVersionId ?:
                throw Util.missingProperty("templateVersionId",
                        "templateVersionId",
                        reader))
    }

    /**
     * Passing null throws instead of writing a JSON null, so nullable output requires the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: TemplateEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("templateId")
        this.intAdapter.toJson(writer, value_.templateId)
        writer.name("templateVersionId")
        this.stringAdapter.toJson(writer, value_.templateVersionId)
        writer.endObject()
    }
}
