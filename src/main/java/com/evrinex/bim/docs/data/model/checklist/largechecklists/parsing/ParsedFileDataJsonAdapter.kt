/*
 * Converts ParsedFileData to and from a JSON object with data and instancesCount keys. Each list
 * element is handled by whatever Data adapter moshi supplies. Both properties lack defaults, so
 * fromJson keeps no presence mask: a missing key leaves its value null. Unknown keys are skipped,
 * and toJson writes both keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParsedFileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParsedFileData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "instancesCount")

    /**
     * Types.newParameterizedType builds the List<Data> type, so moshi returns a list adapter that
     * delegates each element to Data's adapter.
     */
    private val nullableListOfDataAdapter: JsonAdapter<List<Data>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
                    emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "instancesCount")

    override fun toString(): String = "GeneratedJsonAdapter(ParsedFileData)"

    override fun fromJson(reader: JsonReader): ParsedFileData {
        var data: List<Data>? = null
        var instancesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableListOfDataAdapter.fromJson(reader)
                // A JSON null and an absent key both leave instancesCount null.
                1 -> instancesCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The plain constructor is always used, because no property has a default to fill in.
        return ParsedFileData(data, instancesCount)
    }

    override fun toJson(writer: JsonWriter, value_: ParsedFileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfDataAdapter.toJson(writer, value_.data)
        writer.name("instancesCount")
        nullableIntAdapter.toJson(writer, value_.instancesCount)
        writer.endObject()
    }
}
