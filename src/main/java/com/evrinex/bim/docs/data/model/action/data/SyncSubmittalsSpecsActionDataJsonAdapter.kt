/*
 * Converts SyncSubmittalsSpecsActionData to and from a JSON object keyed projectId, containerId
 * and pageSize. fromJson gathers values into locals, then builds the object through the primary
 * constructor. When pageSize was absent it uses Kotlin's default-argument constructor instead, so
 * pageSize takes its declared default. toJson writes every field in fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SyncSubmittalsSpecsActionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncSubmittalsSpecsActionData>() {
    /**
     * selectName gives a key's index in this list, matching the when branches below, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("projectId",
        "containerId", "pageSize")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "projectId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageSize")

    /**
     * Caches the reflective constructor lookup so it runs once; volatile makes a stored value
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SyncSubmittalsSpecsActionData>? = null

    override fun fromJson(reader: JsonReader): SyncSubmittalsSpecsActionData {
        var projectId: String? = null
        var containerId: String? = null
        var pageSize = 0
        // A set bit 2 tells the default-argument constructor to default its third parameter,
        // pageSize; reading pageSize clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent projectId or containerId only
                // throws after the whole object is read.
                0 -> projectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectId", "projectId", reader)
                1 -> containerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("containerId", "containerId", reader)
                2 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with pageSize present the mask is -1 with bit 2 cleared, 0xfffffffb, so the
        // plain constructor runs; otherwise it stays -1 and pageSize becomes 200.
        return if (mask0 == 0xfffffffb.toInt()) {
            SyncSubmittalsSpecsActionData(
                projectId = projectId ?: throw Util.missingProperty("projectId", "projectId",
                    reader),
                containerId = containerId ?: throw Util.missingProperty("containerId", "containerId",
                    reader),
                pageSize = pageSize
            )
        } else {

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SyncSubmittalsSpecsActionData> =
                this.constructorRef ?: SyncSubmittalsSpecsActionData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The extra Int and the null fill the mask and marker slots of the default-argument
            // constructor; the placeholder 0 in pageSize is ignored because its bit is still set.
            localConstructor.newInstance(
                projectId ?: throw Util.missingProperty("projectId", "projectId",
                    reader),
                containerId ?: throw Util.missingProperty("containerId", "containerId",
                    reader),
                pageSize,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * All keys are written, so an omitted pageSize comes back as an explicit 200.
     */
    override fun toJson(writer: JsonWriter, value_: SyncSubmittalsSpecsActionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        stringAdapter.toJson(writer, value_.projectId)
        writer.name("containerId")
        stringAdapter.toJson(writer, value_.containerId)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("SyncSubmittalsSpecsActionData")
            .append(')')
            .toString()
}
