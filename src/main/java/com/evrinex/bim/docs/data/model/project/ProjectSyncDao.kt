/*
 * Room DAO over project_sync that reads a project's sync rows, upserts them and clears their
 * timestamps.
 */
package com.evrinex.bim.docs.data.model.project

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
@Dao
abstract class ProjectSyncDao {

    /**
     * Room's RxJava Single emits an error instead of a value when no row matches the project and
     * type.
     */
    @Query("SELECT * FROM project_sync WHERE project_id = :projectId AND sync_type = :syncType")
    abstract fun getProjectSync(projectId: String, syncType: String): Single<ProjectSync>

    /**
     * The Flowable emits again whenever the table changes, not only once.
     */
    @Query("SELECT * FROM project_sync WHERE project_id = :projectId")
    abstract fun getProjectSyncList(projectId: String): Flowable<List<ProjectSync>>

    /**
     * REPLACE removes any row with the same (id, project_id) before inserting and returns the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(projectSync: ProjectSync): Long

    /**
     * Zeroes the time for every sync type of the project and returns how many rows changed, which
     * is 0 if the project has none.
     */
    @Query("UPDATE project_sync SET last_sync_time = 0 WHERE project_id = :projectId")
    abstract fun resetLastSynced(projectId: String): Int
}
