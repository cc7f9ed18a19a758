package com.evrinex.bim.docs.data.model.base.subject

import logging.Logger
import relay.BehaviorRelay
import rx.Observable

/**
 * Mechanism of Request and Response between two components.
 * Uses [BehaviorRelay] to notify the latest result to any new subscribers.
 */
open class ResultRequestStream<T> : SubjectInterface<T> {

    /**
     * Code carried by the reset marker; real requests must use other codes.
     */
    private val mResetRequestCode = Int.MIN_VALUE
    private var mRequestSubject = BehaviorRelay.createDefault<Request<Observable<T>>>(null)
    private var mResultSubject = BehaviorRelay.createDefault<Request<T>>(null)
    private var mResetRequest = Request<T>(mResetRequestCode, null)

    /**
     * Blocks until the latest request's observable emits, and throws if no request has been sent
     * yet.
     */
    override fun getCurrentValue(): T? = mRequestSubject.value?.value()!!.toBlocking().first()

    /**
     * Emits the latest request once, then completes.
     */
    val initValue: Observable<Request<Observable<T>>>
        get() = mRequestSubject.first()

    val nonBlockingInitValue: Observable<Request<Observable<T>>>
        get() = mRequestSubject

    /**
     * Method to make the request and return the response of the request.
     * @param requestCode unique code(to identify diff components)
     * @param initValue request parameters
     */
    fun requestResult(requestCode: Int, initValue: Observable<T>): Observable<T> {
        // Only logs; the request still goes out.
        if (requestCode == mResetRequestCode) {
            Logger.w("Using invalid request code, please use code different from $mResetRequestCode")
        }
        mRequestSubject.onNext(Request(requestCode, initValue))
        // Skips the initial null, waits for the first result carrying this code, then completes.
        // It listens from the request on, so a result sent before the caller's subscription (made
        // on a background thread) is not lost to the reset marker.
        return mResultSubject.filter { it != null }
                .filter { it.requestCode() == requestCode }
                .map { it.value() }.first().replay(1).autoConnect(0)
    }

    /**
     * Method to provide result to a particular request.
     * request and result are linked together using unique code.
     *
     * @param requestCode unique code(to identify diff components)
     * @param result response for the request
     */
    fun sendResult(requestCode: Int, result: T) {
        mResultSubject.onNext(Request(requestCode, result))
        // Overwrites the replayed result with the reset marker, so a later requester using the
        // same code never gets this stale result.
        mResultSubject.onNext(mResetRequest)
    }
}
