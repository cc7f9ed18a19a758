/*
 * Room access to the selranex_item table: inserts replace conflicting rows and return row ids,
 * while queries return Flowables limited to one container, with the list queries ordered largest
 * identifier first.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class SelranexDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(selranexEntity: SelranexEntity): Long

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(selranexEntities: Collection<SelranexEntity>): List<Long>

  @Query("Select * From selranex_item Where container_id = :containerId Order By identifier Desc")
  abstract fun getSubmittals(containerId: String): Flowable<List<SelranexEntity>>

  /**
   * Same listing as getSubmittals, but leaves out rows whose status_id is 4.
   */
  @Query("Select * From selranex_item Where container_id = :containerId And status_id != 4 Order By identifier Desc")
  abstract fun getSubmittalsNoVoid(containerId: String): Flowable<List<SelranexEntity>>

  @Query("Select * From selranex_item Where container_id = :containerId And id = :selranexId")
  abstract fun getSelranex(containerId: String, selranexId: String): Flowable<SelranexEntity>
}
