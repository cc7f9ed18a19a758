/*
 * Converts a SelranexSpecsResponse to and from a JSON object with the keys "results" and "meta",
 * handing each value to a Moshi adapter that is built once from the supplied Moshi instance.
 * fromJson reads the object's names, stores both values in locals and builds the response only
 * after the closing brace, so both keys must be present and non-null; any other key is skipped.
 * toJson writes the same two keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SelranexSpecsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelranexSpecsResponse>() {
    /**
     * selectName returns the index into this list, so 0 means "results" and 1 means "meta", which
     * is what the when in fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "meta")

    /**
     * The JSON key "results" fills the property specs, so error messages name both.
     */
    private val collectionOfSelranexSpecEntityAdapter:
            JsonAdapter<Collection<SelranexSpecEntity>> = moshi.adapter(Types.newParameterizedType(
            MutableCollection::class.java, SelranexSpecEntity::class.java), emptySet(), "specs")

    private val paginationMetaWrapperAdapter: JsonAdapter<PaginationMetaWrapper> =
            moshi.adapter(PaginationMetaWrapper::class.java, emptySet(), "meta")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SelranexSpecsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SelranexSpecsResponse {
        var specs: Collection<SelranexSpecEntity>? = null
        var meta: PaginationMetaWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once; a repeated key overwrites the earlier
                // value.
                0 -> specs = collectionOfSelranexSpecEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("specs", "results", reader)
                1 -> meta = paginationMetaWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "meta", "meta", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here, after the whole object is read: {"meta":{...}}
        // throws for specs/results.
        return SelranexSpecsResponse(specs = specs ?: throw Util.missingProperty("specs", "results",
                reader), meta = meta ?: throw Util.missingProperty("meta", "meta", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SelranexSpecsResponse?) {
        // Null is rejected rather than written, so a nullable value needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        collectionOfSelranexSpecEntityAdapter.toJson(writer, value_.specs)
        writer.name("meta")
        paginationMetaWrapperAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
