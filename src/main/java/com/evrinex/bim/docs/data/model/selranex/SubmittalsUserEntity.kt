/*
 * Describes one cached row per project in selranex_user, holding the user's role ids, and also
 * serves as a JSON model with the same key names.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = SubmittalsUserEntity.TABLE_NAME, primaryKeys = [SubmittalsUserEntity.COLUMN_PROJECT_ID])
@JsonClass(generateAdapter = true)
data class SubmittalsUserEntity(
    @Json(name = COLUMN_PROJECT_ID)
    @ColumnInfo(name = COLUMN_PROJECT_ID)
    val projectId: String,

    @Json(name = COLUMN_ROLES)
    @ColumnInfo(name = COLUMN_ROLES)
    val roles: List<String>?
) {

  companion object {

    const val TABLE_NAME = "selranex_user"

    const val COLUMN_PROJECT_ID = "project_id"

    const val COLUMN_ROLES = "roles"

    val defaultUserEntity = SubmittalsUserEntity(
        "",
        emptyList()
    )

    /**
     * The SQL mirrors the constants above: project_id is a non-null primary key, so each project
     * has at most one row, and roles is stored as text.
     */
    fun createTableQuery(): String {
      return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( $COLUMN_PROJECT_ID TEXT NOT NULL PRIMARY KEY, $COLUMN_ROLES TEXT )"
    }
  }
}
