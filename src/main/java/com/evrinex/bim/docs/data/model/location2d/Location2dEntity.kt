/*
 * Defines a location2d Room row, which Moshi also decodes through Location2dEntityJsonAdapter. The
 * embedded node supplies the id and parentId columns. The key is node id plus lineage URN, so one
 * node can appear once per document. Room ignores area and builds rows through the secondary
 * constructor, which passes null for it. createTableQuery restates the same columns and key as raw
 * SQL, so it must change whenever a column here changes.
 */
package com.evrinex.bim.docs.data.model.location2d

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widget.WidgetItemData

@Entity(
    tableName = Location2dEntity.TABLE_NAME,
    primaryKeys = [Location2dEntity.COLUMN_NODE_ID, Location2dEntity.COLUMN_LINEAGE_URN]
)
@JsonClass(generateAdapter = true)
data class Location2dEntity(
    @Json(name = "node")
    @Embedded
    val node: Location2DNode,
    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    val containerId: String?,

    @Json(name = "lineageUrn")
    @ColumnInfo(name = "lineageUrn")
    val lineageUrn: String,
    @Json(name = "version")
    @ColumnInfo(name = "version")
    val version: Int,
    @Json(name = "dataBlob")
    @ColumnInfo(name = COLUMN_DATA_BLOB)
    val dataBlob: String?,

    @Json(name = "syncTime")
    @ColumnInfo(name = COLUMN_SYNC_TIME)
    val syncTime: Long?,

    @ColumnInfo(name = COLUMN_HAS_AREA)
    val hasArea: Boolean?,

    @Ignore
    @Json(name = "area")
    val area: Any?
) : WidgetItemData {
    // Builds an entity without the ignored area field.
    constructor(
        node: Location2DNode,
        containerId: String?,
        lineageUrn: String,
        version: Int,
        dataBlob: String?,
        syncTime: Long?,
        hasArea: Boolean?
    ) : this(node, containerId, lineageUrn, version, dataBlob, syncTime, hasArea, null)

    companion object {
        const val TABLE_NAME = "location2d"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_LINEAGE_URN = "lineageUrn"
        const val COLUMN_VERSION = "version"
        const val COLUMN_DATA_BLOB = "dataBlob"
        const val COLUMN_NODE_ID = "id"
        const val COLUMN_PARENT_ID = "parentId"
        const val COLUMN_SYNC_TIME = "syncTime"
        const val COLUMN_HAS_AREA = "hasArea"

        // NOT NULL appears only on id, lineageUrn and version, matching the non-null properties.
        // hasArea is an INTEGER holding 1 or 0, which is what the Dao's hasArea = 1 filter relies
        // on.
        fun createTableQuery() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME" +
            " ( $COLUMN_NODE_ID TEXT NOT NULL," +
            " $COLUMN_CONTAINER_ID TEXT, " +
            " $COLUMN_LINEAGE_URN TEXT NOT NULL, " +
            " $COLUMN_DATA_BLOB TEXT, " +
            " $COLUMN_VERSION INTEGER NOT NULL, " +
            " $COLUMN_PARENT_ID TEXT, " +
            " $COLUMN_SYNC_TIME INTEGER , " +
            " $COLUMN_HAS_AREA INTEGER , " +
            " PRIMARY KEY($COLUMN_NODE_ID,$COLUMN_LINEAGE_URN))"
    }
}
