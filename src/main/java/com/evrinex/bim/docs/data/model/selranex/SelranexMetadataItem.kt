/*
 * Defines the Room entity for selranex_metadata, keyed by project, id and metadata type together.
 * A hand-built CREATE TABLE statement mirrors the same five columns and key.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * This class represents all metadata entries for the submittals.
 * Different metadata categories could be identified by [metadataType].
 */
@Entity(
    tableName = SelranexMetadataItem.TABLE_NAME,
    primaryKeys = [
      SelranexMetadataItem.COLUMN_PROJECT_ID,
      SelranexMetadataItem.COLUMN_ID,
      SelranexMetadataItem.COLUMN_METADATA_TYPE
    ])
/**
 * With this composite key, the same id can appear once per type per project: id 3 under "statuses"
 * and id 3 under "item_types" both fit. projectId and metadataType are vars with empty defaults,
 * so they can be filled in after construction.
 */
public data class SelranexMetadataItem(
  @ColumnInfo(name = COLUMN_PROJECT_ID) public var projectId: String = "",
  @ColumnInfo(name = COLUMN_ID) public val id: Int,
  @ColumnInfo(name = COLUMN_METADATA_TYPE) public var metadataType: String = "",
  @ColumnInfo(name = COLUMN_KEY) public val key: String,
  @ColumnInfo(name = COLUMN_VALUE) public val value: String
) {
  public companion object {

    public const val TABLE_NAME: String = "selranex_metadata"

    public const val COLUMN_PROJECT_ID: String = "project_id"
    public const val COLUMN_ID: String = "id"
    public const val COLUMN_METADATA_TYPE: String = "metadata_type"
    public const val COLUMN_KEY: String = "key"
    public const val COLUMN_VALUE: String = "value"

    /**
     * Create query string to create [TABLE_NAME]
     * @return [String]
     */
    public fun createTableQuery(): String {
      // This SQL must stay in step with the @Entity above: the same five NOT NULL columns and the
      // same three-column primary key. IF NOT EXISTS makes repeated runs harmless.
      return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
          "$COLUMN_PROJECT_ID TEXT NOT NULL, " +
          "$COLUMN_ID INTEGER NOT NULL, " +
          " $COLUMN_METADATA_TYPE TEXT NOT NULL, " +
          "$COLUMN_KEY TEXT NOT NULL, " +
          "$COLUMN_VALUE TEXT NOT NULL, " +
          " PRIMARY KEY($COLUMN_PROJECT_ID , $COLUMN_ID , $COLUMN_METADATA_TYPE))"
    }
  }
}
