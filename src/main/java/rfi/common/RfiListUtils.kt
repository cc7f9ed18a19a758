package rfi.common

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Main-thread scheduler: work is posted to the main looper.
 */
private val mainThread: Scheduler by lazy {
    val handler = Handler(Looper.getMainLooper())
    Schedulers.from(Executor { handler.post(it) })
}

/**
 * True for null, empty or whitespace-only text.
 */
fun isNullOrBlankString(value: String?): Boolean {
    return value.isNullOrBlank()
}

/**
 * Subscribes on the io scheduler and delivers on the main thread.
 */
fun <T : Any> Observable<T>.withUiSchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io()).observeOn(mainThread)
}

/**
 * Subscribes on the io scheduler and delivers on the computation scheduler.
 */
fun <T : Any> Observable<T>.withBackgroundSchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
}
