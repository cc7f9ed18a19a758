/*
 * Defines the Room data access for the location2d table. Inserts replace any row with the same
 * node id and lineage URN key. Reads return Flowables, which Room re-emits whenever the table
 * changes. Writing rows with one syncTime and then calling deleteOldLocations2D with that time
 * leaves only that pass's rows for the container.
 */
package com.evrinex.bim.docs.data.model.location2d

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
@Dao
abstract class Location2DDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(location2dEntity: Location2dEntity): Long

    /**
     * Returns one row id per entity, in the collection's order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(location2dEntities: Collection<Location2dEntity>): List<Long>

    @Query(
        "Delete From ${Location2dEntity.TABLE_NAME} Where " +
            "${Location2dEntity.COLUMN_CONTAINER_ID} = :containerId And " +
            "${Location2dEntity.COLUMN_SYNC_TIME} < :syncTime"
    )
    /**
     * Rows whose syncTime is null are never removed, because a SQL comparison with NULL is never
     * true.
     */
    abstract fun deleteOldLocations2D(
        containerId: String,
        syncTime: Long
    )

    @Query(
        "Select * From ${Location2dEntity.TABLE_NAME} Where " +
            "${Location2dEntity.COLUMN_CONTAINER_ID} = :containerId AND " +
            "${Location2dEntity.COLUMN_LINEAGE_URN}  = :documentUrn "
    )
    abstract fun getLocations2D(
        containerId: String,
        documentUrn: String
    ): Flowable<List<Location2dEntity>>

    @Query(
        "Select distinct ${Location2dEntity.COLUMN_LINEAGE_URN} from " +
            "${Location2dEntity.TABLE_NAME} Where " +
            "${Location2dEntity.COLUMN_CONTAINER_ID} = :containerId AND " +
            "id = :lbsLocationId"
    )
    /**
     * Matches on the node id column, so one node can map to several document URNs.
     */
    abstract fun getDocumentIdsByLocation(containerId: String, lbsLocationId: String)
        : Flowable<List<String>>

    @Query(
        "Select Count(${Location2dEntity.COLUMN_LINEAGE_URN}) From " +
            "${Location2dEntity.TABLE_NAME} Where " +
            "${Location2dEntity.COLUMN_CONTAINER_ID} = :containerId AND " +
            "${Location2dEntity.COLUMN_HAS_AREA} = 1"
    )
    /**
     * Counts rows rather than distinct documents. Rows whose hasArea is false or null are left
     * out.
     */
    abstract fun getDocumentsWithArea(
        containerId: String
    ): Flowable<Int>
}
