/*
 * Extends the shared selectable-list fragment binding with the toolbar of the multi-select
 * fragment. bind creates a MultiFragmentUnbinder. Its constructor first lets the parent binding do
 * its lookups, then binds the toolbar. unbind runs the parent's cleanup and then clears the
 * toolbar field.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.multi;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class BaseMultiSelectableListFragment$$ViewBinder<T extends com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment>
        extends AbsBaseSelectableListFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new BaseMultiSelectableListFragment$$ViewBinder.MultiFragmentUnbinder<>(target, finder,
                source);
    }

    public static class MultiFragmentUnbinder<T extends com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment>
            extends AbsBaseSelectableListFragment$$ViewBinder.SelectableListBinding<T> {
        protected MultiFragmentUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            // The toolbar lookup is required, so a layout without R.id.toolbar fails at bind time
            // instead of leaving the field null.
            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar,
                    "field 'mToolbar'", Toolbar.class);
        }

        @Override
        public void unbind() {
            // Keeps a local reference to the target so the toolbar field is cleared on the same
            // object that super.unbind releases.
            T target = this.target;

            super.unbind();
            target.mToolbar = null;
        }
    }
}
