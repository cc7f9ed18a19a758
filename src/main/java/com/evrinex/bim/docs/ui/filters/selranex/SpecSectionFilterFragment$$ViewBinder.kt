/*
 * Binds and releases the reset view of SpecSectionFilterFragment, extending the multi-selectable
 * list binder. bind creates a SpecSectionBinding. Its init finds the filter_reset_text view and
 * stores it in resetButton, and its unbind lets the parent unbinder finish before nulling that
 * field.
 */
package com.evrinex.bim.docs.ui.filters.selranex

import butterknife.Unbinder
import butterknife.internal.Finder
import com.evrinex.bim.docs.ui.base.selectablelist.multi.`BaseMultiSelectableListFragment$$ViewBinder`
import com.evrinex.bim360.docs.R

/**
 * ViewBinder for binding views to SpecSectionFilterFragment.
 */
class `SpecSectionFilterFragment$$ViewBinder` :
    `BaseMultiSelectableListFragment$$ViewBinder`<SpecSectionFilterFragment>() {
    override fun bind(
        finder: Finder, fragment: SpecSectionFilterFragment, `object`: Any
    ): Unbinder {
        return SpecSectionBinding(fragment, finder, `object`)
    }

    /**
     * ButterKnife Unbinder for binding views to the SpecSectionFilterFragment.
     */
    private class SpecSectionBinding constructor(
        target: SpecSectionFilterFragment, finder: Finder, source: Any
    ) : `BaseMultiSelectableListFragment$$ViewBinder`.MultiFragmentUnbinder<SpecSectionFilterFragment>(target, finder, source) {
        override fun unbind() {
            val target = this.target
            // The target is captured in a local before super.unbind(), so resetButton can be
            // cleared afterwards regardless of the parent's state.
            super.unbind()
            target.resetButton = null
        }

        init {
            // If filter_reset_text is absent from the layout, this throws, and the message names
            // the field.
            target.resetButton =
                finder.findRequiredView(source, R.id.filter_reset_text, "field 'resetButton'")
        }
    }
}
