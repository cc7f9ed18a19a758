/*
 * Each call submits a new sync-projects action to the queue and maps every resulting emission to
 * true.
 */
package app.sync

import rx.Observable

open class SyncActionQueueWatcher(private val actionQueueManager: ActionQueueManager) {

    open fun watchActionQueue(): Observable<Boolean> {
        return actionQueueManager
            .submit(ActionEntityFactory.createSyncProjectsAction())
            .map { true }
    }
}
