/*
 * Converts ChecklistSyncInstanceErrorResponse to and from JSON with Moshi. The constructor fetches
 * one delegate adapter per property. fromJson streams the object once, routes each key to its
 * delegate and keeps the results in local nullable vars until the closing brace. toJson writes the
 * four members in a fixed order through the same delegates.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Errors
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.response.Jsonapi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistSyncInstanceErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistSyncInstanceErrorResponse>() {
    /**
     * The order of these keys fixes the indexes that selectName returns: jsonapi 0, meta 1, links
     * 2, errors 3. If the list is reordered without changing the when branches, values go to the
     * wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonapi",
        "meta", "links", "errors")

    private val jsonapiAdapter: JsonAdapter<Jsonapi> =
            moshi.adapter<Jsonapi>(Jsonapi::class.java, emptySet(), "jsonapi")

    private val metaAdapter: JsonAdapter<Meta> =
            moshi.adapter<Meta>(Meta::class.java, emptySet(), "meta")

    private val linksAdapter: JsonAdapter<Links> =
            moshi.adapter<Links>(Links::class.java, emptySet(), "links")

    /**
     * Types.newParameterizedType keeps the Errors element type. Passing List::class.java alone
     * would leave Moshi without it.
     */
    private val listOfErrorsAdapter: JsonAdapter<List<Errors>> =
            moshi.adapter<List<Errors>>(Types.newParameterizedType(List::class.java,
            Errors::class.java), emptySet(), "errors")

    /**
     * The capacity 56 is the exact length of the label: 21 for the prefix, 34 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String  =     buildString(56) {
    append("GeneratedJsonAdapter(").append("ChecklistSyncInstanceErrorResponse").append(')') }

    override fun fromJson(reader: JsonReader): ChecklistSyncInstanceErrorResponse {
        reader.beginObject()
        var jsonapi: Jsonapi? = null
        var meta: Meta? = null
        var links: Links? = null
        var errors: List<Errors>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. For
        // example, {"meta":…,"x":1} maps meta to index 1 and discards x through the -1 branch.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->         jsonapi = jsonapiAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("jsonapi", "jsonapi", reader)
                1 ->         meta = metaAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("meta", "meta", reader)
                2 ->         links = linksAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("links", "links", reader)
                3 ->         errors = listOfErrorsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("errors", "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members are checked only after endObject, in constructor order, so an empty
        // object {} fails first on jsonapi. An explicit null fails earlier, inside the loop,
        // through unexpectedNull.
        return ChecklistSyncInstanceErrorResponse(
                jsonapi = jsonapi ?: throw Util.missingProperty("jsonapi", "jsonapi", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader),
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistSyncInstanceErrorResponse?) {
        // Null is refused rather than written as JSON null. Wrapping this adapter with nullSafe()
        // allows null values.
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

        writer.name("errors")
        listOfErrorsAdapter.toJson(writer, value_.errors)

        writer.endObject()
    }
}
