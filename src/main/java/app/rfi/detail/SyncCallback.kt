/*
 * Receives sync results; BaseRfiPresenter sends true at start, false at end.
 */
package app.rfi.detail

interface SyncCallback {

    fun onError(error: Throwable)

    fun onSyncFinished(isSync: Boolean)
}
