/*
 * Lifecycle contract: attach a SyncCallback, sync on demand, detach, check attachment.
 */
package app.rfi.detail

interface Presenter {

    fun attach(v: SyncCallback)

    fun detach()

    fun sync()

    fun isAttached(): Boolean
}
