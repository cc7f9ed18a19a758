/*
 * Streams RxJava 2 kotlin.Pair<String, Boolean> events for sync results and sync state.
 */
package app.issue.model

import io.reactivex.Observable
interface SyncNotificationManager {
    fun observeSyncResult(): Observable<Pair<String, Boolean>>

    fun observeSyncState(): Observable<Pair<String, Boolean>>
}
