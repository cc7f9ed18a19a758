/*
 * Room access to stored calibration rows: look one up by its three key fields, or write one.
 */
package com.evrinex.bim.docs.data.model.calibration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
@Dao
interface CalibrationDataDao {

    @Query("SELECT * FROM ${CalibrationDataEntity.TABLE_NAME} WHERE ${CalibrationDataEntity.COLUMN_CONTAINER_ID} = :containerId AND ${CalibrationDataEntity.COLUMN_VERSION_URN} = :versionUrn AND ${CalibrationDataEntity.COLUMN_GUID} = :guid")
    fun getCalibrationData(containerId: String, versionUrn: String, guid: String): Single<CalibrationDataEntity>

    /**
     * A row with the same container id and version URN is replaced, whatever its guid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calibrationData: CalibrationDataEntity): Long
}
