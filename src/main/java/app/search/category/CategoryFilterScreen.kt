/*
 * Shows categories through CategoryListAdapter with text filtering off, and on creation passes the
 * done observable set by its host to the presenter, which ignores a null one.
 */
package app.search.category

import android.os.Bundle
import app.injection.fields.BaseNestedSelectionFragment
import app.injection.fields.NestedSingleSelectionListAdapter
import rx.Observable

internal class CategoryFilterScreen : BaseNestedSelectionFragment<CategoryFilterPresenter>() {

    private var doneObservable: Observable<Boolean>? = null

    override fun createAdapter(): NestedSingleSelectionListAdapter =
            CategoryListAdapter(this)

    override val isFilterEnabled: Boolean get() = false

    /**
     * This only takes effect if it is called before onCreate, which reads the field once.
     */
    fun setDoneObservable(observable: Observable<Boolean>) {
        this.doneObservable = observable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // Set done observable
        getMvpPresenter().subscribeToDone(doneObservable)
    }
}
