/*
 * Gives Room access to the selranex_user table, keyed by project_id: the lookup emits the
 * project's row or completes empty, and insert replaces any existing row for that project.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
@Dao
abstract class SubmittalsUserDao {

  @Query("Select * From selranex_user Where project_id = :projectId")
  abstract fun getByProjectId(projectId: String): Maybe<SubmittalsUserEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(submittalsUserEntity: SubmittalsUserEntity): Long
}
