package com.evrinex.bim.docs.data.model.base.subject;

import Wa.b_2;

import rx.Observable;

/**
 * Callers only ever get the subject as an Observable, and values go in through emit.
 */
public class BasePublishedSubject<T> {
	private b_2<T> mSubject;

	public BasePublishedSubject() {
		mSubject = b_2.i1();
	}

	public Observable<T> getSubject() {
		return mSubject;
	}

	public void emit(T value) {
		mSubject.onNext(value);
	}
}
