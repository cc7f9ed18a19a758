/*
 * Converts SelranexSpecEntity to and from JSON through Moshi, using snake_case keys that match the
 * entity's column names. fromJson reads the keys in any order into nullable locals and builds the
 * entity only once the object is closed, throwing when a required field is null or absent. toJson
 * writes all nine keys in a fixed order through the same three shared adapters. The options table
 * and the when branches in fromJson share index positions, so a change to one must be matched in
 * the other.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for SelranexSpecEntity
 */
class SelranexSpecEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelranexSpecEntity>() {
    /**
     * The position of each name here is the index selectName returns, which fromJson's branches 0
     * to 8 rely on; for example, "title" is index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "project_id",
        "updated_at",
        "updated_by",
        "created_at",
        "created_by",
        "title",
        "identifier",
        "sync_time"
    )
    /**
     * This one adapter serves all four required keys: id, created_at, created_by and identifier.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "idField"
    )
    /**
     * This adapter serves the optional keys project_id, updated_at, updated_by and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "projectId"
    )
    /**
     * javaObjectType asks for the boxed Long, so a JSON null can be read into the nullable
     * syncTime.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "syncTime"
    )

    override fun fromJson(reader: JsonReader): SelranexSpecEntity {
        // Every local starts as null so that, after the loop, an absent key can be told apart; the
        // required ones are checked when the entity is built.
        var idField: String? = null
        var projectId: String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        var createdAt: String? = null
        var createdBy: String? = null
        var title: String? = null
        var identifier: String? = null
        var syncTime: Long? = null
        reader.beginObject()

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idField = stringAdapter.fromJson(reader) ?: run {
                        // A required key that is present but null fails here with unexpectedNull,
                        // while an absent key fails later with missingProperty.
                        throw Util.unexpectedNull("idField", "id", reader)
                    }
                }
                1 -> {
                    projectId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    updatedBy = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                5 -> {
                    createdBy = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("createdBy", "created_by", reader)
                    }
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    identifier = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                8 -> {
                    syncTime = nullableLongAdapter.fromJson(reader)
                }
                -1 -> {
                    // Index -1 marks an unknown name; skipping both the name and its value keeps
                    // the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with id, created_at and created_by but no identifier throws
        // missingProperty for identifier, while any missing optional key such as sync_time stays
        // null.
        return SelranexSpecEntity(
            idField = idField ?: throw Util.missingProperty("idField", "id", reader),
            projectId = projectId,
            updatedAt = updatedAt,
            updatedBy = updatedBy,
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            createdBy = createdBy ?: throw Util.missingProperty("createdBy", "created_by", reader),
            title = title,
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            syncTime = syncTime
        )
    }

    override fun toJson(writer: JsonWriter, value: SelranexSpecEntity?) {
        // A null entity is rejected outright; writing a null needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key names written here must match the options list so that fromJson can read the
        // output back.
        writer.name("id")
        stringAdapter.toJson(writer, value.idField)
        writer.name("project_id")
        nullableStringAdapter.toJson(writer, value.projectId)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("updated_by")
        nullableStringAdapter.toJson(writer, value.updatedBy)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("created_by")
        stringAdapter.toJson(writer, value.createdBy)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("sync_time")
        nullableLongAdapter.toJson(writer, value.syncTime)
        writer.endObject()
    }

    /**
     * 41 is the exact length: "GeneratedJsonAdapter(" is 21, "SelranexSpecEntity" is 19, and ")"
     * is 1.
     */
    override fun toString(): String = buildString(
        capacity = 41
    ) {
        append("GeneratedJsonAdapter(")
        append("SelranexSpecEntity")
        append(')')
    }
}
