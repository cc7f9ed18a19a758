/*
 * Keeps the view's reset control in step with the selection. After handleSelection and each item
 * click, it reports whether any item is selected. clearSelection2 empties the selection and
 * reports false. Every update runs only while a view is attached; calls made while detached change
 * nothing.
 */
package selection.mvp

import app.filter.SelectableCallback
import app.selectablelist.SelectableListPresenter
import app.state.FilterModel
import com.evrinex.bim.docs.data.model.Selectable
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

abstract class SelectionPresenter<S : Selectable>(
    itemsSubject: BaseSubject<List<S>>,
    filterStateManager: FilterModel
) : SelectableListPresenter<S, BaseSubject<List<S>>, SelectableCallback<S>>(itemsSubject, filterStateManager) {

    private fun updateSelectionState() {
        if (isViewAttached) {
            mvpView.onSelectAllToggled(!selectedItems.isEmpty())
        }
    }

    fun clearSelection2() {
        if (isViewAttached) {
            setSelectedItems(emptyList())
            mvpView.onSelectAllToggled(false)
        }
    }

    override fun handleSelection() {
        super.handleSelection()
        updateSelectionState()
    }

    override fun onItemClicked(item: S, isSelected: Boolean?) {
        super.onItemClicked(item, isSelected)
        updateSelectionState()
    }
}
