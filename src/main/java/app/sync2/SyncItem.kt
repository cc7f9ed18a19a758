/*
 * A row in a sync list, ordered by timestamp. An optional ItemData carries one action's labels and
 * upload status, from which isFailed and isPending are derived; subclasses override type and copy.
 */
package app.sync2

open class SyncItem(
    val groupId: String,
    val order: Int,
    val itemData: ItemData? = null,
    val timestamp: Long,
    val isLast: Boolean = false,
    var canRetry : Boolean = true,
    var canDiscard : Boolean = true) : Comparable<SyncItem> {

    open val type: Int
        get() = 0

    /**
     * Equality and hash cover all five fields, including the mutable syncStatus, so changing the
     * status of an instance held in a hash set breaks lookups.
     */
    class ItemData(val actionId: String,
                   val keyLabel: String,
                   val valueLabel: String,
                   var syncStatus: SyncStatus?,
                   val timestamp: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemData) return false

            if (actionId != other.actionId) return false
            if (keyLabel != other.keyLabel) return false
            if (valueLabel != other.valueLabel) return false
            if (syncStatus != other.syncStatus) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = actionId.hashCode()
            result = 31 * result + keyLabel.hashCode()
            result = 31 * result + valueLabel.hashCode()
            result = 31 * result + (syncStatus?.hashCode() ?: 0)
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String {
            return "ItemData(actionId=$actionId, keyLabel=$keyLabel, valueLabel=$valueLabel, syncStatus=$syncStatus, timestamp=$timestamp)"
        }
    }

    /**
     * canRetry and canDiscard are not passed, so the copy gets true for both; itemData is the same
     * reference.
     */
    open fun copy() = SyncItem(groupId, order, itemData, timestamp, isLast)

    /**
     * Orders by timestamp only, so two different items with equal timestamps compare as 0.
     */
    override fun compareTo(other: SyncItem) = compareValues(timestamp, other.timestamp)

    /**
     * False when itemData is null.
     */
    fun isFailed(): Boolean {
        return itemData?.syncStatus == SyncStatus.FAILURE
    }

    fun isPending(): Boolean {
        return itemData?.syncStatus == SyncStatus.PENDING
    }

    companion object
}
