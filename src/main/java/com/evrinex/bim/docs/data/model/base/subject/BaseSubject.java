/*
 * Holds a latest value in an RxJava BehaviorSubject: a new subscriber first receives the current
 * value, emit replaces it, getCurrentValue reads it without subscribing, and reset pushes null.
 */
package com.evrinex.bim.docs.data.model.base.subject;

import rx.subjects.BehaviorSubject;

import rx.Observable;

public class BaseSubject<T> implements SubjectInterface<T> {
	private BehaviorSubject<T> mSubject;

	public BaseSubject() {
		// Starts out holding null, so an early subscriber's first item is null until emit is
		// called.
		mSubject = BehaviorSubject.create((T) null);
	}

	public BaseSubject(T value) {
		mSubject = BehaviorSubject.create(value);
	}

	public Observable<T> getSubject() {
		return mSubject;
	}

	public void emit(T value) {
		mSubject.onNext(value);
	}

	@Override
	public T getCurrentValue() {
		return mSubject.getValue();
	}

	public void reset() {
		mSubject.onNext(null);
	}
}
