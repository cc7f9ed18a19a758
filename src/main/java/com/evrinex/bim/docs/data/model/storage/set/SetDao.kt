/*
 * Room DAO for the sets table that fetches sets by id and upserts them, replacing rows that have
 * the same id.
 */
package com.evrinex.bim.docs.data.model.storage.set

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class SetDao {

    /**
     * The Single errors when no set has this id.
     */
    @Query("Select * From sets Where id = :id")
    abstract fun getSet(id: String): Single<BimSet>

    /**
     * Only ids that exist come back, in no guaranteed order, so the result may be shorter than
     * ids.
     */
    @Query("Select * From sets Where id in (:ids)")
    abstract fun getSets(ids: List<String>): Single<List<BimSet>>

    /**
     * Runs the same SQL as getSets; Room binds one parameter per id in the list.
     */
    @Query("Select * From sets Where id in (:ids)")
    abstract fun getSetsForLargeAmount(ids: List<String>): Single<List<BimSet>>

    /**
     * Returns one row id per set, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(sets: Collection<BimSet>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(set: BimSet): Long
}
