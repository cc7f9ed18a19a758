package app.search.category

import app.di6.ListAttributeStream
import app.injection.fields.NestedSelectionSearchPresenter
import app.search.SearchTextSubject

class SearchResetPresenter(searchSubject: SearchTextSubject, listSubject: ListAttributeStream) :
        NestedSelectionSearchPresenter(searchSubject, listSubject) {

    val resetSubject: Wa.a_2<Boolean> = Wa.a_2.i1()

    fun reset() {
        // Each call emits true to the screen subscribed through setDoneObservable.
        resetSubject.onNext(true)
    }

}
