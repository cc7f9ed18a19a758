package app.util

import R.BasePresenter
import reactive.Subscription

// Attaches an rx subscription to the presenter which will handle it.
fun rx.Subscription.attachTo(presenter: BasePresenter<*>): rx.Subscription {
    // Returning the receiver lets this be chained directly after subscribe().
    presenter.attachSubscription(this)
    return this
}

// Attaches a subscription to the presenter which will handle it.
fun Subscription.attachTo(presenter: BasePresenter<*>): Subscription {
    presenter.attachSubscription(this)
    return this
}
