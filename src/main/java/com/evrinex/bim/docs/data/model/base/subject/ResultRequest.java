package com.evrinex.bim.docs.data.model.base.subject;

import rx.subjects.BehaviorSubject;

import java.util.Objects;

import rx.Observable;

public abstract class ResultRequest<T> implements SubjectInterface<T> {
    /**
     * This code is reserved for the marker sent after every result, so callers must not use it.
     */
    private final int mResetRequestCode = Integer.MIN_VALUE;
    private BehaviorSubject<Request<T>> mRequestSubject;
	private BehaviorSubject<Request<T>> mResultSubject;
	private final Request<T> mResetRequest;

	protected ResultRequest() {
	    mRequestSubject = BehaviorSubject.create((Request<T>) null);
	    mResultSubject = BehaviorSubject.create((Request<T>) null);
	    mResetRequest = new Request<>(mResetRequestCode, null);
    }

    @Override
    public T getCurrentValue() {
        Request<T> requestValue = mRequestSubject.getValue();
        // Both subjects are created with null, so this check is needed before any request has been
        // made.
        return requestValue != null ? requestValue.value() : null;
    }

    public Observable<Request<T>> getInitValue() {
	    return mRequestSubject.first();
    }

    public Observable<T> requestResult(int requestCode, T initValue) {
        if (requestCode == mResetRequestCode) {
            // A clashing code is only logged. The request is still pushed and the call carries on.
            timber.log.Timber.e("Using invalid request code, please use code different from %s", mResetRequestCode);
        }
        // The new request replaces the previous one as the current value returned by
        // getCurrentValue.
        mRequestSubject.onNext(new Request<>(requestCode, initValue));
        // Null entries are dropped, and results are kept only when their code equals the one
        // passed in. It listens from the request on, so a result sent before the caller's
        // subscription (made on a background thread) is not lost to the reset marker.
        return mResultSubject
                .filter(Objects::nonNull)
                .filter(request -> request.requestCode() == requestCode)
                .map(Request::value).first().replay(1).autoConnect(0);
    }

    public void sendResult(int requestCode, T result) {
        mResultSubject.onNext(new Request<>(requestCode, result));
        // Every result is followed by mResetRequest, whose code is Integer.MIN_VALUE and is never
        // matched by a valid request code.
        mResultSubject.onNext(mResetRequest);
    }
}
