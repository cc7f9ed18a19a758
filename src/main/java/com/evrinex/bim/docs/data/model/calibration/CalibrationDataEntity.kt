/*
 * Describes the Room table of calibration settings, with optional units and scale factor, keyed by
 * container id and version URN. The companion's constants name the table and columns for the
 * annotations, the DAO queries and a raw CREATE TABLE statement.
 */
package com.evrinex.bim.docs.data.model.calibration

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Guid is stored but is not part of the key, so only one guid per container and version can be
 * kept.
 */
@Entity(
    tableName = CalibrationDataEntity.TABLE_NAME,
    primaryKeys = [
        CalibrationDataEntity.COLUMN_CONTAINER_ID,
        CalibrationDataEntity.COLUMN_VERSION_URN
    ]
)
data class CalibrationDataEntity(

    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    val containerId: String,

    @ColumnInfo(name = COLUMN_VERSION_URN)
    val versionUrn: String,

    @ColumnInfo(name = COLUMN_GUID)
    val guid: String,

    @ColumnInfo(name = COLUMN_UNITS)
    val units: String? = null,

    @ColumnInfo(name = COLUMN_SCALE_FACTOR)
    val scaleFactor: Float? = null
) {
    companion object {
        const val TABLE_NAME = "calibration_data"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_VERSION_URN = "version_urn"
        const val COLUMN_GUID = "guid"
        const val COLUMN_UNITS = "units"
        const val COLUMN_SCALE_FACTOR = "scale_factor"

        /**
         * Builds SQL matching the annotated columns and composite key, so it must be changed along
         * with them.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_CONTAINER_ID TEXT NOT NULL, $COLUMN_VERSION_URN TEXT NOT NULL, $COLUMN_GUID TEXT NOT NULL, $COLUMN_UNITS TEXT DEFAULT NULL, $COLUMN_SCALE_FACTOR REAL DEFAULT NULL, PRIMARY KEY($COLUMN_CONTAINER_ID, $COLUMN_VERSION_URN))"
        }

        fun createStubCalibrationDataEntity(): CalibrationDataEntity = CalibrationDataEntity("", "", "", null, null)
    }
}
