/*
 * Binds and releases the reset view of PriorityFilterFragment, on top of the bindings that the
 * multi-selectable list binder handles. bind creates a PriorityFilterBinding. Its init looks up
 * the filter_reset_text view and stores it in the fragment's resetButton, and its unbind runs the
 * parent unbinder before clearing that field.
 */
package com.evrinex.bim.docs.ui.filters.selranex

import butterknife.Unbinder
import butterknife.internal.Finder
import com.evrinex.bim.docs.ui.base.selectablelist.multi.`BaseMultiSelectableListFragment$$ViewBinder`
import com.evrinex.bim360.docs.R

/**
 * ViewBinder for binding views to PriorityFilterFragment.
 */
class `PriorityFilterFragment$$ViewBinder` : `BaseMultiSelectableListFragment$$ViewBinder`<PriorityFilterFragment>() {

    override fun bind(
        finder: Finder, fragment: PriorityFilterFragment, `object`: Any
    ): Unbinder {
        return PriorityFilterBinding(fragment, finder, `object`)
    }

    /**
     * ButterKnife Unbinder for binding views to the PriorityFilterFragment.
     */
    private class PriorityFilterBinding constructor(
        target: PriorityFilterFragment, finder: Finder, source: Any
    ) : `BaseMultiSelectableListFragment$$ViewBinder`.MultiFragmentUnbinder<PriorityFilterFragment>(target, finder, source) {
        override fun unbind() {
            val target = this.target
            // The target is read into a local before super.unbind(), so the field can still be
            // cleared after the parent releases its part.
            super.unbind()
            target.resetButton = null
        }

        init {
            // findRequiredView throws if the layout has no filter_reset_text view, and the string
            // names the field in that error.
            target.resetButton = finder.findRequiredView(source, R.id.filter_reset_text, "field 'resetButton'")
        }
    }
}
