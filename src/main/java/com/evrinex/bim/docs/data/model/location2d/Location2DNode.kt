/*
 * Identifies a location node and its parent, named id and parentId for both Room columns and JSON.
 */
package com.evrinex.bim.docs.data.model.location2d

import androidx.room.ColumnInfo
import com.squareup.moshi.Json

data class Location2DNode(
    @Json(name = "id")
    @ColumnInfo(name = "id")
    val id: String,
    @Json(name = "parentId")
    @ColumnInfo(name = "parentId")
    val parentId: String?
)
