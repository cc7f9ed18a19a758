/*
 * Extension functions that add thread scheduling to RxJava 2 and RxJava 1 observables through
 * shared transformers. The transformers are typed on Any and cast to the caller's element type.
 * The default variants subscribe on the io pool and deliver on the Android main thread. The Io
 * variants both subscribe and deliver on the io pool, which keeps downstream work off the main
 * thread.
 */
package app.assignee2

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import org.reactivestreams.Publisher
import rx.Observable

fun <T> io.reactivex.Observable<T>.applySchedulers(): io.reactivex.Observable<T> {
  // The unchecked cast holds because the transformer only changes threads and never touches
  // element values, so one instance serves every T.
  return compose(schedulersTransformer as ObservableTransformer<T, T>)
}

fun <T> io.reactivex.Observable<T>.applySchedulersIo(): io.reactivex.Observable<T> {
  return compose(ioSchedulersTransformer as ObservableTransformer<T, T>)
}

fun <T> Observable<T>.applyRx1Schedulers(): Observable<T> {
  return compose(applySchedulersRx1 as Observable.Transformer<T, T>)
}

fun <T> Observable<T>.applyRxIo1Schedulers(): Observable<T> {
  return compose(applySchedulersRxIo1 as Observable.Transformer<T, T>)
}

/**
 * Each transformer is a single instance created once for the file and shared by every call.
 */
private val schedulersTransformer = ObservableTransformer<Any, Any> { it -> observableSchedulers(it) }
private val ioSchedulersTransformer = ObservableTransformer<Any, Any> { it -> observableIoSchedulers(it) }
private val applyFlowableSchedulers = FlowableTransformer<Any, Any> { it -> flowableSchedulers(it) }
private val applyFlowableIoSchedulers = FlowableTransformer<Any, Any> { it -> flowableIoSchedulers(it) }

private fun flowableSchedulers(it: Flowable<Any>): Publisher<Any> {
  return it
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

private fun flowableIoSchedulers(it: Flowable<Any>): Publisher<Any> {
  return it
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.schedulers.Schedulers.io())
}

private fun observableSchedulers(it: io.reactivex.Observable<Any>): ObservableSource<Any> {
  return it
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

/**
 * In the io variant, io.reactivex.schedulers.Schedulers.io() is used for both calls. observableSchedulers uses io.reactivex.android.schedulers.AndroidSchedulers.mainThread() for
 * the second call instead.
 */
private fun observableIoSchedulers(it: io.reactivex.Observable<Any>): ObservableSource<Any> {
  return it
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.schedulers.Schedulers.io())
}

/**
 * These RxJava 1 transformers use the rx schedulers and pair them the same way as the RxJava 2
 * helpers.
 */
private val applySchedulersRx1 = Observable.Transformer<Any, Any> { f -> rxSchedulers(f) }
private val applySchedulersRxIo1 = Observable.Transformer<Any, Any> { f -> rxIoSchedulers(f) }

/**
 * Same pairing as the RxJava 2 io variant, with rx.schedulers.Schedulers.io() used for both calls.
 */
private fun rxIoSchedulers(f: Observable<Any>) = f
    .subscribeOn(rx.schedulers.Schedulers.io())
    .observeOn(rx.schedulers.Schedulers.io())

private fun rxSchedulers(f: Observable<Any>) = f
    .subscribeOn(rx.schedulers.Schedulers.io())
    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
