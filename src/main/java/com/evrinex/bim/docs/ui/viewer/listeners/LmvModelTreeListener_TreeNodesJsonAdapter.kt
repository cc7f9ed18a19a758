/*
 * Converts between the `ModelTreeNode` tree and a JSON object that wraps it under the single key
 * `treeNodes`. Reading and writing both hand the inner node to a `ModelTreeNode` adapter that
 * Moshi supplies. The reader skips any other keys. It throws when the wrapped node is null or
 * missing, so a returned `TreeNodes` always holds a node.
 */
package com.evrinex.bim.docs.ui.viewer.listeners

import com.squareup.moshi.internal.Util
import com.evrinex.bim.docs.data.model.viewer.parts.ModelTreeNode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON MOSHI adapter for [LmvModelTreeListener.TreeNodes].
 */
@Suppress("NullableDoubleColon", "KDocMissingDocumentation")
class LmvModelTreeListener_TreeNodesJsonAdapter(moshi: Moshi) : JsonAdapter<LmvModelTreeListener.TreeNodes>() {
    /**
     * `selectName` returns 0 for `treeNodes` and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("treeNodes")

    private val modelTreeNodeAdapter: JsonAdapter<ModelTreeNode> =
        moshi.adapter<ModelTreeNode>(ModelTreeNode::class.java, emptySet(), "nodes")

    override fun fromJson(reader: JsonReader): LmvModelTreeListener.TreeNodes {
        // This stays null until the key is read. If the key appears twice, the later value
        // replaces the earlier one.
        var nodes: ModelTreeNode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws instead of leaving `nodes` unset.
                0 -> nodes = modelTreeNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nodes",
                    "treeNodes",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, after the object is fully consumed.
        return LmvModelTreeListener.TreeNodes(
            nodes = nodes ?: throw Util.missingProperty("nodes", "treeNodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LmvModelTreeListener.TreeNodes?) {
        if (value == null) {
            // Null values are rejected, so callers that need to write null must use `nullSafe()`.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("treeNodes")
        modelTreeNodeAdapter.toJson(writer, value.nodes)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("LmvModelTreeListener.TreeNodes").append(')')
    }
}
