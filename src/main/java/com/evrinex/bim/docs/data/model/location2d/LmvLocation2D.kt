/*
 * Holds a location node with its lineage URN, version, area and mutable name.
 */
package com.evrinex.bim.docs.data.model.location2d

data class LmvLocation2D(
    val node: Location2DNode,
    val lineageUrn: String,
    val version: Int,
    val area: Any?,
    var name: String?
)
