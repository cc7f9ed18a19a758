/*
 * Sets threading for RxJava 2 and RxJava 1 streams through shared transformers, and converts
 * between the two versions through RxJavaInterop. Each extension casts one file-level transformer
 * typed on Any to the caller's element type and applies it with compose, so one instance serves
 * every type. The default variants subscribe on the io pool and deliver on the Android main
 * thread. The Io variants deliver on the io pool as well.
 */
package app.util

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rx.Observable
import rx.android.schedulers.AndroidSchedulers as AndroidSchedulersV1
import rx.schedulers.Schedulers as SchedulersV1

/**
 * subscribeOn places the upstream work on io, and observeOn moves the downstream callbacks to the
 * main thread, so subscribers can touch views.
 */
private val observableSchedulers = ObservableTransformer<Any, Any> { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
/**
 * Keeps delivery off the main thread, for chains that carry on with background work.
 */
private val observableIoSchedulers = ObservableTransformer<Any, Any> { it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()) }

private val singleSchedulers = SingleTransformer<Any, Any> { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
private val singleIoSchedulers = SingleTransformer<Any, Any> { it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()) }

private val maybeSchedulers = MaybeTransformer<Any, Any> { it }
private val maybeIoSchedulers = MaybeTransformer<Any, Any> { it }

private val flowableSchedulers = FlowableTransformer<Any, Any> { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
private val flowableIoSchedulers = FlowableTransformer<Any, Any> { it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()) }

private val completableSchedulers = CompletableTransformer { it }
private val completableIoSchedulers = CompletableTransformer { it }

/**
 * Mirrors the v2 pair with RxJava 1's io and Android main-thread schedulers.
 */
private val rxV1Schedulers = Observable.Transformer<Any, Any> { it.subscribeOn(SchedulersV1.io()).observeOn(AndroidSchedulersV1.mainThread()) }
private val rxV1IoSchedulers = Observable.Transformer<Any, Any> { it.subscribeOn(SchedulersV1.io()).observeOn(SchedulersV1.io()) }

@Suppress("UNCHECKED_CAST")
fun <T> io.reactivex.Observable<T>.applySchedulersObservable(): io.reactivex.Observable<T> = compose(observableSchedulers as ObservableTransformer<T,T>)

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.applySchedulersRxV1(): Observable<T> = compose(rxV1Schedulers as Observable.Transformer<T,T>)

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.applySchedulersIoRxV1(): Observable<T> = compose(rxV1IoSchedulers as Observable.Transformer<T,T>)

/**
 * The v1 io transformer on its own, for `compose`: subscribes and delivers on the io pool.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ioTransformer(): Observable.Transformer<T, T> = rxV1IoSchedulers as Observable.Transformer<T, T>

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.applySchedulersSingle(): Single<T> = compose(singleSchedulers as SingleTransformer<T,T>)

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.applySchedulersIoSingle(): Single<T> = compose(singleIoSchedulers as SingleTransformer<T,T>)

@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.applySchedulersFlowable(): Flowable<T> = compose(flowableSchedulers as FlowableTransformer<T,T>)

/**
 * These calls only change the API version and leave any scheduler choice to the transformers
 * above.
 */
fun <T> Flowable<T>.toRxV1Observable(): Observable<T> = RxJavaInterop.toV1Observable(this)
fun <T> Observable<T>.toRxV2Observable(): io.reactivex.Observable<T> = RxJavaInterop.toV2Observable(this)
fun <T> Observable<T>.toRxV2Flowable(): Flowable<T> = RxJavaInterop.toV2Flowable(this)
