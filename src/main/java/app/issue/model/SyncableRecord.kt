package app.issue.model

/**
 * Table, key column and key value are plain strings, so a record can be located without knowing
 * its concrete type.
 */
interface SyncableRecord {
    fun id(): String

    fun primaryKeyColumnName() : String

    fun primaryKeyValue(): String

    fun tableName() : String

    fun getSyncStatus(): SyncStatus
}
