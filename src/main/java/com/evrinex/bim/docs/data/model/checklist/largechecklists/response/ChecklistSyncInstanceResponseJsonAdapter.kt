/*
 * Reads and writes ChecklistSyncInstanceResponse with Moshi, in the same way as the error-response
 * adapter, except that the fourth member is one Data object under the key data. Delegate adapters
 * are resolved once, at construction. fromJson collects members in any order and checks them after
 * the object closes, and toJson writes them in declaration order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Data
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.response.Jsonapi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistSyncInstanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistSyncInstanceResponse>() {
    /**
     * The indexes 0 to 3 from this list drive the when in fromJson, so the two must stay in line.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonapi",
        "meta", "links", "data")

    private val jsonapiAdapter: JsonAdapter<Jsonapi> =
            moshi.adapter<Jsonapi>(Jsonapi::class.java, emptySet(), "jsonapi")

    private val metaAdapter: JsonAdapter<Meta> =
            moshi.adapter<Meta>(Meta::class.java, emptySet(), "meta")

    private val linksAdapter: JsonAdapter<Links> =
            moshi.adapter<Links>(Links::class.java, emptySet(), "links")

    private val dataAdapter: JsonAdapter<Data> =
            moshi.adapter<Data>(Data::class.java, emptySet(), "data")

    /**
     * 51 is the exact length of the label: 21 + 29 + 1.
     */
    override fun toString(): String  = buildString(51) {
        append("GeneratedJsonAdapter(").append("ChecklistSyncInstanceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistSyncInstanceResponse {
        reader.beginObject()
        var jsonapi: Jsonapi? = null
        var meta: Meta? = null
        var links: Links? = null
        // The null and missing-property errors below name this property data_, while pointing at
        // the JSON key data.
        var data_: Data? = null
        while (reader.hasNext()) {
            // selectName matches keys against the prepared options and returns -1 for an unknown
            // key. skipName and skipValue then discard that name and its whole value, nested
            // objects included.
            when (reader.selectName(options)) {
                0 ->         jsonapi = jsonapiAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("jsonapi", "jsonapi", reader)
                1 ->         meta = metaAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("meta", "meta", reader)
                2 ->         links = linksAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("links", "links", reader)
                3 ->         data_ = dataAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"jsonapi":…,"meta":…,"data":…} with no links arrives here with links still
        // null. missingProperty then throws for links before data_ is checked.
        return ChecklistSyncInstanceResponse(
                jsonapi = jsonapi ?: throw Util.missingProperty("jsonapi", "jsonapi", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistSyncInstanceResponse?) {
        // A caller that needs to write a nullable response must wrap this adapter with nullSafe().
        // Otherwise null throws here, before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonapi")
        jsonapiAdapter.toJson(writer, value_.jsonapi)

        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)

        writer.name("links")
        linksAdapter.toJson(writer, value_.links)

        writer.name("data")
        dataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
