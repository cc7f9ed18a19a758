package com.evrinex.bim.docs.data.model.viewer.parts

import com.squareup.moshi.Json

/**
 * One node of the model tree the viewer sends: its id, its name and its child nodes. A leaf has
 * no children list.
 */
data class ModelTreeNode(
    @Json(name = "dbId") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "children") val children: List<ModelTreeNode>? = null
)
