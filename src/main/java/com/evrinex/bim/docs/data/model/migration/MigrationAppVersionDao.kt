package com.evrinex.bim.docs.data.model.migration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
@Dao
abstract class MigrationAppVersionDao {

    /**
     * Completes empty when no version row is stored, as on a fresh install.
     */
    @Query("SELECT * FROM one_time_use_app_version WHERE id = 1 LIMIT 1")
    abstract fun getMigrationAppVersion(): Maybe<MigrationAppVersion>

    /**
     * FAIL makes a second insert with an existing id throw instead of overwriting the stored
     * version.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    abstract fun insert(version: MigrationAppVersion): Long
}
