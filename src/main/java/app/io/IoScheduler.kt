package app.io

import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * The scheduler for disk and network work, the counterpart of MainScheduler.
 */
object IoScheduler {

    @JvmStatic
    val scheduler: Scheduler
        get() = Schedulers.io()
}
