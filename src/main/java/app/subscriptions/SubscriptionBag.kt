package app.subscriptions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Collects the subscriptions of a presenter so they can be dropped together. clear() disposes
 * them and leaves the bag usable; dispose() also refuses later additions.
 */
class SubscriptionBag {

    private val disposables = CompositeDisposable()

    /**
     * Returns false, and disposes the subscription, when the bag is already disposed.
     */
    fun add(disposable: Disposable): Boolean {
        return disposables.add(disposable)
    }

    fun clear() {
        disposables.clear()
    }

    fun dispose() {
        disposables.dispose()
    }
}
