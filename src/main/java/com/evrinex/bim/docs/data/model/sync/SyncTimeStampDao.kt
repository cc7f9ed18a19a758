/*
 * Saves and reads the last update time per table and container.
 */
package com.evrinex.bim.docs.data.model.sync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
/**
 * Data Access Object used for SyncTimestamp entity
 */

@Dao
abstract class SyncTimeStampDao {

    /**
     * An existing pair is overwritten, keeping one time each.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(syncTimestamp: SyncTimestamp): Long

    /**
     * With no matching row, Room's Single signals an error rather than emitting.
     */
    @Query("SELECT updated_at_time FROM sync_timestamps WHERE table_name = :tableName and  container_id = :containerId LIMIT 1")
    abstract fun getSyncTime(tableName: String, containerId: String): Single<String>

}
