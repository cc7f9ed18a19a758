/*
 * Holds a point's x, y and z coordinates as nullable doubles.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class Position(
        val x: Double?,
        val y: Double?,
        val z: Double?
)
