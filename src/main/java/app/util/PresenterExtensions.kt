package app.util

import R.BasePresenter
import io.reactivex.disposables.Disposable

// Attaches an rx subscription to the presenter which will handle it.
fun rx.Subscription.attachTo(presenter: BasePresenter<*>): rx.Subscription {
    // Returning the receiver lets this be chained directly after subscribe().
    presenter.attachSubscription(this)
    return this
}

// Attaches a subscription to the presenter which will handle it.
fun Disposable.attachTo(presenter: BasePresenter<*>): Disposable {
    presenter.attachSubscription(this)
    return this
}

// Hands an rx subscription to the presenter, which unsubscribes it when its view detaches.
fun bindToPresenter(subscription: rx.Subscription, presenter: BasePresenter<*>) {
    presenter.attachSubscription(subscription)
}
