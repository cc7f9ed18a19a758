package com.evrinex.bim.docs.data.model.base.subject;

import Wa.a_2;

import rx.Observable;

public class BaseSubject<T> implements SubjectInterface<T> {
	private a_2<T> mSubject;

	public BaseSubject() {
		// With no argument the initial value is null, the same value that reset() pushes.
		mSubject = a_2.j1(null);
	}

	public BaseSubject(T value) {
		mSubject = a_2.j1(value);
	}

	public Observable<T> getSubject() {
		return mSubject;
	}

	public void emit(T value) {
		mSubject.onNext(value);
	}

	@Override
	public T getCurrentValue() {
		return mSubject.l1();
	}

	public void reset() {
		// reset pushes null directly through the subject, not through emit, so subclasses that
		// override emit do not affect it.
		mSubject.onNext(null);
	}
}
