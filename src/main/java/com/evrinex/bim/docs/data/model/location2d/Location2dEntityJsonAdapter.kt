/*
 * Converts Location2dEntity to and from JSON with Moshi. The constructor fetches one delegate
 * adapter per field type. fromJson reads fields in any order by matching names against a fixed
 * options table and collects them in nullable locals. After the object closes, it checks that
 * node, lineageUrn and version were present and then builds the entity. toJson writes every field
 * name in one fixed order through the same delegates.
 */
package com.evrinex.bim.docs.data.model.location2d

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Location2dEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location2dEntity>() {
    /**
     * selectName returns a name's index in this list, so the order must match the branch numbers
     * in fromJson; for example "version" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("node", "containerId",
        "lineageUrn", "version", "dataBlob", "syncTime", "hasArea", "area")

    private val location2DNodeAdapter: JsonAdapter<Location2DNode> =
        moshi.adapter(Location2DNode::class.java, emptySet(), "node")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "containerId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lineageUrn")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * Asking for the boxed javaObjectType lets a JSON null come back as null, where a primitive
     * adapter would throw.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "syncTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasArea")

    /**
     * Any resolves to Moshi's object adapter, which yields maps, lists, strings, doubles, booleans
     * or null as the JSON holds.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "area")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Location2dEntity)"
    }

    override fun fromJson(reader: JsonReader): Location2dEntity {
        var node: Location2DNode? = null
        var containerId: String? = null
        var lineageUrn: String? = null
        var version: Int? = null
        var dataBlob: String? = null
        var syncTime: Long? = null
        var hasArea: Boolean? = null
        var area: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for node fails here with the reader's path. A key that is
                    // absent is caught only after the loop.
                    node = location2DNodeAdapter.fromJson(reader)
                    if (node == null) {
                        throw Util.unexpectedNull("node", "node", reader)
                    }
                }
                // Optional fields take null as is. If a key repeats, the later value overwrites
                // the earlier one.
                1 -> containerId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    lineageUrn = stringAdapter.fromJson(reader)
                    if (lineageUrn == null) {
                        throw Util.unexpectedNull("lineageUrn", "lineageUrn", reader)
                    }
                }
                3 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                4 -> dataBlob = nullableStringAdapter.fromJson(reader)
                5 -> syncTime = nullableLongAdapter.fromJson(reader)
                6 -> hasArea = nullableBooleanAdapter.fromJson(reader)
                7 -> area = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // These checks run after endObject, once the whole object is read. For example,
        // {"node":{...},"version":1} fails here because lineageUrn is missing.
        if (node == null) {
            throw Util.missingProperty("node", "node", reader)
        }
        if (lineageUrn == null) {
            throw Util.missingProperty("lineageUrn", "lineageUrn", reader)
        }
        if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        }

        // Unlike Room's constructor, this passes area through, so parsed entities keep it until
        // they are stored.
        return Location2dEntity(
            node = node,
            containerId = containerId,
            lineageUrn = lineageUrn,
            version = version,
            dataBlob = dataBlob,
            syncTime = syncTime,
            hasArea = hasArea,
            area = area
        )
    }

    /**
     * A null entity is rejected here. Wrapping the adapter in nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: Location2dEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        location2DNodeAdapter.toJson(writer, value_.node)

        writer.name("containerId")
        nullableStringAdapter.toJson(writer, value_.containerId)

        writer.name("lineageUrn")
        stringAdapter.toJson(writer, value_.lineageUrn)

        writer.name("version")
        intAdapter.toJson(writer, value_.version)

        writer.name("dataBlob")
        nullableStringAdapter.toJson(writer, value_.dataBlob)

        writer.name("syncTime")
        nullableLongAdapter.toJson(writer, value_.syncTime)

        writer.name("hasArea")
        nullableBooleanAdapter.toJson(writer, value_.hasArea)

        writer.name("area")
        nullableAnyAdapter.toJson(writer, value_.area)

        writer.endObject()
    }
}
