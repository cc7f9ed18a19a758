package app.issue.model

import r9.n_2

interface SyncNotificationManager {
    fun observeSyncResult(): n_2<Pair<String, Boolean>>

    /**
     * Both streams have the type Pair<String, Boolean>, so the compiler cannot catch a swap.
     */
    fun observeSyncState(): n_2<Pair<String, Boolean>>
}
