/*
 * Converts RootCause objects to and from JSON objects with the keys id, title, isActive,
 * deletedAt, rootCauseCategoryId and containerId, through Moshi. fromJson reads each key into a
 * local and throws on a JSON null for any key except deletedAt. It also throws on a missing key,
 * except for deletedAt and containerId. When containerId was read, it calls the RootCause
 * constructor directly; otherwise it looks up, caches in constructorRef and calls the constructor
 * that also takes a mask and a marker, so RootCause supplies containerId itself. toJson writes all
 * six keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class RootCauseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RootCause>() {
    @Volatile
    private var constructorRef: Constructor<RootCause>? = null

    /**
     * The order of these names fixes the indexes that selectName returns, so any reordering must
     * be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "isActive",
            "deletedAt",
            "rootCauseCategoryId",
            "containerId",
        )

    /**
     * Serves all four string keys that may not be null; fromJson throws whenever it reads null
     * through it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isActive",
        )

    /**
     * Its result is stored without a null check, so deletedAt may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deletedAt",
        )

    /**
     * Returns GeneratedJsonAdapter(RootCause); the capacity only pre-sizes the builder.
     */
    override fun toString(): String =
        buildString(
            capacity = 31,
        ) {
            append("GeneratedJsonAdapter(")
            append("RootCause")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RootCause {
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var id: String? = null
        var title: String? = null
        var isActive: Boolean? = null
        var deletedAt: String? = null
        var categoryId: String? = null
        var containerId: String? = null
        // Default-argument mask: bit 5 is cleared once containerId has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a name not in that list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isActive",
                    "isActive",
                    reader
                )
                // A JSON null and an absent key both leave deletedAt null.
                3 -> deletedAt = nullableStringAdapter.fromJson(reader)
                4 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryId",
                    "rootCauseCategoryId",
                    reader
                )
                5 -> {
                    containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "containerId",
                        "containerId",
                        reader
                    )
                    // -33 is -1 with the bit of value 32 cleared; it changes only after a non-null
                    // read.
                    mask = -33
                }
            }
        }
        reader.endObject()
        // Here containerId has been read, so the plain constructor works without reflection, and
        // the cast cannot fail.
        if (mask == -33) {
            return RootCause(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                isActive = isActive ?: throw Util.missingProperty(
                    "isActive",
                    "isActive",
                    reader
                ),
                deletedAt = deletedAt,
                categoryId = categoryId ?: throw Util.missingProperty(
                    "categoryId",
                    "rootCauseCategoryId",
                    reader
                ),
                containerId = containerId as String,
            )
        }
        // containerId is missing, so the synthetic constructor applies its default value
        val localConstructor: Constructor<RootCause> =
            this.constructorRef ?: RootCause::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask is still -1 here, so bit 5 is set and RootCause's default replaces the null
        // containerId passed in; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            isActive ?: throw Util.missingProperty(
                "isActive",
                "isActive",
                reader
            ),
            deletedAt,
            categoryId ?: throw Util.missingProperty(
                "categoryId",
                "rootCauseCategoryId",
                reader
            ),
            containerId,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RootCause?,
    ) {
        // Null is rejected rather than written as JSON null; a nullSafe() wrapper handles it
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("deletedAt")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        // categoryId goes out under rootCauseCategoryId, the same key fromJson reads at index 4,
        // so the output reads back into the same field.
        writer.name("rootCauseCategoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("containerId")
        stringAdapter.toJson(writer, value_.containerId)
        writer.endObject()
    }
}
