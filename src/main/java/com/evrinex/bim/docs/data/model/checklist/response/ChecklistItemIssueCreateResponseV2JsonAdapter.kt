/*
 * Converts ChecklistItemIssueCreateResponseV2 to and from JSON with Moshi's streaming reader and
 * writer. Two delegate adapters are built once in the constructor from the given Moshi, one for
 * the status and one for the issue body. The options table fixes the index each known name
 * matches, and fromJson uses that index to choose the delegate that fills the field.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntityV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChecklistItemIssueCreateResponseV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistItemIssueCreateResponseV2>() {
    /**
     * selectName returns the position in this list, so index 0 means issueCreateStatus and 1 means
     * issueApiResponse. Reordering these names requires reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueCreateStatus",
            "issueApiResponse")

    private val nullableIssueCreateStatusAdapter: JsonAdapter<ChecklistItemIssueCreateResponse.IssueCreateStatus?>
            = moshi.adapter(ChecklistItemIssueCreateResponse.IssueCreateStatus::class.java, emptySet(),
            "issueCreateStatus")

    private val nullableBribeRiaEntityV2Adapter: JsonAdapter<BribeRiaEntityV2?> =
            moshi.adapter(BribeRiaEntityV2::class.java, emptySet(), "issueApiResponse")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ChecklistItemIssueCreateResponseV2").append(')') }

    override fun fromJson(reader: JsonReader): ChecklistItemIssueCreateResponseV2 {
        reader.beginObject()
        var issueCreateStatus: ChecklistItemIssueCreateResponse.IssueCreateStatus? = null
        var issueApiResponse: BribeRiaEntityV2? = null
        // Fields that are absent from the JSON stay null, and a key that appears twice keeps its
        // last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> issueCreateStatus = nullableIssueCreateStatusAdapter.fromJson(reader)
                1 -> issueApiResponse = nullableBribeRiaEntityV2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistItemIssueCreateResponseV2(
                issueCreateStatus = issueCreateStatus,
                issueApiResponse = issueApiResponse
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistItemIssueCreateResponseV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written on every call, in this fixed order, whatever the field values
        // are.
        writer.name("issueCreateStatus")
        nullableIssueCreateStatusAdapter.toJson(writer, value_.issueCreateStatus)
        writer.name("issueApiResponse")
        nullableBribeRiaEntityV2Adapter.toJson(writer, value_.issueApiResponse)
        writer.endObject()
    }
}
