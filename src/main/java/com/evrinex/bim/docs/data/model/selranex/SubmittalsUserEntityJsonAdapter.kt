/*
 * Converts a SubmittalsUserEntity to and from a JSON object with the keys "project_id" and
 * "roles", passing each value to an adapter taken from the given Moshi instance. When reading,
 * fromJson matches each name against a prepared option list and skips unknown names with their
 * values. A missing or null project_id fails the read, while roles may be absent or null. When
 * writing, toJson always emits both keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmittalsUserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittalsUserEntity>() {
    /**
     * The order of the names fixes the indices that selectName returns: 0 for "project_id", 1 for
     * "roles" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("project_id", "roles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "projectId")

    /**
     * This adapter is declared nullable, so a JSON null for roles is kept as a null list and the
     * read does not fail.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "roles")

    override fun fromJson(reader: JsonReader): SubmittalsUserEntity {
        var projectId: String? = null
        var roles: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, and the error names both the Kotlin property and
                // the JSON key.
                0 -> projectId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "project_id",
                                reader)
                1 -> roles = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "project_id" never appeared, projectId is still null after the loop and
        // missingProperty is thrown. If a key repeats, the last value read wins.
        return SubmittalsUserEntity(
                projectId = projectId ?: throw Util.missingProperty("projectId", "project_id", reader),
                roles = roles
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmittalsUserEntity?) {
        // Only non-null values can be written directly, so a nullable field needs the adapter
        // wrapped first.
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("project_id")
        stringAdapter.toJson(writer, value.projectId)
        writer.name("roles")
        nullableListOfStringAdapter.toJson(writer, value.roles)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SubmittalsUserEntity").append(')')
    }
}
