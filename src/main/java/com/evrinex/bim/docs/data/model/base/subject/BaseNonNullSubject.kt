package com.evrinex.bim.docs.data.model.base.subject

import rx.Observable

/**
 * [BaseSubject] which emits only non null values.
 *
 * @see BaseSubject
 */
open class BaseNonNullSubject<T> : BaseSubject<T>() {

    /**
     * Nulls from the base stream are dropped, so subscribers never see one.
     */
    override fun getSubject(): Observable<T> = super.getSubject().filter { it != null }
}
