/*
 * Defines the Room table that holds one token string per item, where id, container id and table
 * name together form the primary key and token is left out of it.
 */
package com.evrinex.bim.docs.data.model.auth

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Data model for validation tokens, keyed by id, container and table name.
 */
@Entity(
    tableName = ValidationTokenEntity.TABLE_NAME,
    primaryKeys = arrayOf(
        ValidationTokenEntity.COLUMN_ID,
        ValidationTokenEntity.COLUMN_CONTAINER_ID,
        ValidationTokenEntity.COLUMN_TABLE_NAME
    )
)
data class ValidationTokenEntity(
    @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_CONTAINER_ID) val containerId: String,
    @ColumnInfo(name = COLUMN_TABLE_NAME) val tableName: String,
    @ColumnInfo(name = COLUMN_TOKEN) val token: String
) {
    /**
     * These are compile-time constants, so they can be used in annotation arguments and in the
     * DAO's query text.
     */
    companion object {
        const val TABLE_NAME = "validation_token"
        const val COLUMN_ID = "id"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_TABLE_NAME = "table_name"
        const val COLUMN_TOKEN = "token"
    }
}
