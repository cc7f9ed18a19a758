/*
 * Queue states, each with the string key it is stored under.
 */
package app.actionqueue

enum class ActionQueueStatus(
        val key: String
) {

    NOTHING("nothing"),
    ADDED("added"),
    RUNNING("running"),
    FAILED("failed"),
    COMPLETE("complete");

    companion object {

        /**
         * Unknown keys, such as "paused", fall back to NOTHING.
         */
        fun fromKey(key: String): ActionQueueStatus {
            val values = values()
            for (status in values) {
                if (status.key == key) return status
            }

            return NOTHING
        }
    }
}
