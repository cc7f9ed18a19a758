/*
 * Converts an edit-section-item response to and from JSON with Moshi, using the "data" and
 * "errors" keys. fromJson reads the object once, matches each key by its index in options, passes
 * each value to a nested adapter built from the same Moshi, and skips unknown keys. toJson writes
 * both keys in a fixed order. Both fields are required and must be non-null in each direction.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntityWithV2Issue
import com.evrinex.bim.docs.data.model.error.BimFieldError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditSectionItemWithV2IssueResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditSectionItemWithV2IssueResponse>() {
    /**
     * The index order here (0 = data, 1 = errors) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

    private val checklistSectionItemEntityWithV2IssueAdapter:
        JsonAdapter<ChecklistSectionItemEntityWithV2Issue> =
        moshi.adapter(ChecklistSectionItemEntityWithV2Issue::class.java, emptySet(), "data")

    private val listOfBimFieldErrorAdapter: JsonAdapter<List<BimFieldError>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BimFieldError::class.java),
            emptySet(),
            "errors"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"EditSectionItemWithV2IssueResponse"})"

    override fun fromJson(reader: JsonReader): EditSectionItemWithV2IssueResponse {
        var data: ChecklistSectionItemEntityWithV2Issue? = null
        var errors: List<BimFieldError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of being stored, so a present but null
                // "data" fails before the missing-key check.
                0 -> data = checklistSectionItemEntityWithV2IssueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> errors = listOfBimFieldErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
                -1 -> {
                    // -1 means the name matched neither option, and skipping both the name and its
                    // value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the elvis throws; for example,
        // {"data":{…}} without "errors" fails here.
        return EditSectionItemWithV2IssueResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EditSectionItemWithV2IssueResponse?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        checklistSectionItemEntityWithV2IssueAdapter.toJson(writer, value_.data)
        writer.name("errors")
        listOfBimFieldErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
