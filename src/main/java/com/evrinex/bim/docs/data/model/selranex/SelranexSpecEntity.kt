package com.evrinex.bim.docs.data.model.selranex

import android.content.res.Resources
import android.database.Cursor
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.bim.docs.data.model.Selectable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.res.ResourceIds

/**
 * Model class that represents fields from the selranex specs table.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = SelranexSpecEntity.TABLE_NAME, primaryKeys = [SelranexSpecEntity.COLUMN_ID])
data class SelranexSpecEntity(
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = COLUMN_ID)
    val idField: String,

    @ColumnInfo(name = COLUMN_PROJECT_ID)
    @Json(name = COLUMN_PROJECT_ID)
    val projectId: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Json(name = COLUMN_UPDATED_AT)
    val updatedAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_BY)
    @Json(name = COLUMN_UPDATED_BY)
    val updatedBy: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Json(name = COLUMN_CREATED_AT)
    val createdAt: String,

    @ColumnInfo(name = COLUMN_CREATED_BY)
    @Json(name = COLUMN_CREATED_BY)
    val createdBy: String,

    @ColumnInfo(name = COLUMN_TITLE)
    @Json(name = COLUMN_TITLE)
    val title: String?,

    @ColumnInfo(name = COLUMN_IDENTIFIER)
    @Json(name = COLUMN_IDENTIFIER)
    val identifier: String,

    /**
     * The timestamp of the sync in which the spec was stored, may be null.
     */
    @ColumnInfo(name = COLUMN_SYNC_TIME)
    @Json(name = COLUMN_SYNC_TIME)
    val syncTime: Long?,
) : Selectable {

    /**
     * Exposes the primary-key column as the selection id.
     */
    override fun getId(): String = idField

    /**
     * Display title for creating selection lists.
     *
     * @param resources The application resources.
     */
    override fun getDisplayTitle(resources: Resources?): String {
        // The format string takes the spec identifier first and the title second; title may be
        // null and is passed through as is.
        val spec = identifier
        val title = title
        return resources?.getString(ResourceIds.selranexSpecDisplayTitle, spec, title).orEmpty()
    }

    /**
     * createFromCursor looks up every column by name, so the query it reads from must select all
     * nine columns.
     */
    companion object {

        /**
         * Returns query to create the table.
         */
        fun createTableQuery(): String {
            // NOT NULL columns match the non-nullable constructor properties, and id is the
            // primary key as in the Entity annotation. IF NOT EXISTS lets this run again on an
            // existing database.
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME" +
                " ( $COLUMN_ID TEXT NOT NULL PRIMARY KEY," +
                " $COLUMN_PROJECT_ID TEXT, " +
                " $COLUMN_CREATED_AT TEXT NOT NULL," +
                " $COLUMN_CREATED_BY TEXT NOT NULL, " +
                " $COLUMN_UPDATED_AT TEXT," +
                " $COLUMN_UPDATED_BY TEXT, " +
                " $COLUMN_TITLE TEXT," +
                " $COLUMN_IDENTIFIER TEXT NOT NULL," +
                " $COLUMN_SYNC_TIME INTEGER)"
        }

        /**
         * Creates an entity object from the current row of the cursor.
         *
         * @note Make sure all database columns for the entity are included in the query when fetching.
         *
         * @param cursor The DB Cursor to create the object from.
         *
         * @return The [SelranexSpecEntity] object.
         */
        @JvmStatic
        fun createFromCursor(cursor: Cursor): SelranexSpecEntity = SelranexSpecEntity(
            idField = cursor.getString(cursor.getColumnIndex(COLUMN_ID)),
            projectId = cursor.getString(cursor.getColumnIndex(COLUMN_PROJECT_ID)),
            updatedAt = cursor.getString(cursor.getColumnIndex(COLUMN_UPDATED_AT)),
            updatedBy = cursor.getString(cursor.getColumnIndex(COLUMN_UPDATED_BY)),
            createdAt = cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_AT)),
            createdBy = cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_BY)),
            title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)),
            identifier = cursor.getString(cursor.getColumnIndex(COLUMN_IDENTIFIER)),
            syncTime = cursor.getColumnIndex(COLUMN_SYNC_TIME)
                .let { if (cursor.isNull(it)) null else cursor.getLong(it) },
        )

        /**
         * The DAO queries build on this name, while the join against selranex_item is written out
         * by hand.
         */
        const val TABLE_NAME = "selranex_spec"

        // Column names
        const val COLUMN_ID = "id"
        /**
         * Nullable, and SQL's = never matches null, so specs without a project id are never
         * returned by the per-project queries.
         */
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_TITLE = "title"
        /**
         * The DAO sorts specs by this column and joins it to selranex_item.spec_identifier.
         */
        const val COLUMN_IDENTIFIER = "identifier"
        /**
         * The DAO deletes a project's rows whose value is below the sync threshold; a null sync
         * time never satisfies <, so those rows are kept.
         */
        const val COLUMN_SYNC_TIME = "sync_time"
    }
}
