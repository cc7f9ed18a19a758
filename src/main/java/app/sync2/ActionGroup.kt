/*
 * A labelled group in a sync list that counts its failed and pending actions. Its type is 1,
 * against 0 for a plain SyncItem, and it has no itemData, so isFailed and isPending are false for
 * it.
 */
package app.sync2

class ActionGroup(
        val label : String,
        groupId: String,
        order: Int,
        var numFailedActions: Int = 0,
        var numPendingActions: Int = 0,
        canRetry: Boolean = true,
        canDiscard: Boolean = true,
        timestamp: Long) : SyncItem(groupId, order, null, timestamp, false, canRetry, canDiscard) {

    override val type: Int
        get() = 1

    /**
     * Postfix form returns the old value, e.g. count 2 returns 2 and leaves 3; nothing stops the
     * decrements below zero.
     */
    fun incrementNumFailedActions() = numFailedActions++

    fun decrementNumFailedActions() = numFailedActions--

    fun decrementNumPendingActions() = numPendingActions--

    override fun copy() = ActionGroup(label, groupId, order, numFailedActions, numPendingActions, canRetry, canDiscard, timestamp)
}
