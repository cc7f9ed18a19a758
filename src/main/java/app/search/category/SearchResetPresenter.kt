/*
 * Adds a done signal to the nested-selection search presenter: reset() pushes true into a
 * BehaviorSubject, which replays its latest value to late subscribers.
 */
package app.search.category

import app.di6.ListAttributeStream
import app.injection.fields.NestedSelectionSearchPresenter
import app.search.SearchTextSubject

class SearchResetPresenter(searchSubject: SearchTextSubject, listSubject: ListAttributeStream) :
        NestedSelectionSearchPresenter(searchSubject, listSubject) {

    val resetSubject: rx.subjects.BehaviorSubject<Boolean> = rx.subjects.BehaviorSubject.create()

    fun reset() {
        resetSubject.onNext(true)
    }

}
