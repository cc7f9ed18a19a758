/*
 * Wraps an RxJava PublishSubject so each value passed to emit reaches only observers subscribed at
 * that moment; late subscribers get nothing from before.
 */
package com.evrinex.bim.docs.data.model.base.subject;

import rx.subjects.PublishSubject;

import rx.Observable;

public class BasePublishedSubject<T> {
	private PublishSubject<T> mSubject;

	public BasePublishedSubject() {
		mSubject = PublishSubject.create();
	}

	public Observable<T> getSubject() {
		return mSubject;
	}

	public void emit(T value) {
		mSubject.onNext(value);
	}
}
