/*
 * Holds a viewable's id and name and whether it is 3D, each nullable.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class Viewable(
        val id: String?,
        val name: String?,
        val is3D: Boolean?
)
