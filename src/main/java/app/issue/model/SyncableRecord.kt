/*
 * Describes a record stored by table: its id, table name, primary-key column and value, plus a
 * SyncStatus and an RfiSyncStatus property.
 */
package app.issue.model

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import sync2.RfiSyncStatus

interface SyncableRecord {
    fun id(): String

    fun primaryKeyColumnName() : String

    fun primaryKeyValue(): String

    fun tableName() : String

    fun getSyncStatus(): SyncStatus

    val rfiSyncStatus: RfiSyncStatus
}
