/*
 * Binds the toolbar view into the mToolbar field of a ChecklistsMainFragment and clears it again
 * on unbind. bind returns an unbinder whose constructor does the lookup. unbind nulls the field
 * and the held target, so each unbinder can be used once.
 */
package com.evrinex.bim.docs.ui.checklists.main;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class ChecklistsMainFragment$$ViewBinder<T extends ChecklistsMainFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new ChecklistsMainViewUnbinder<>(target, finder, source);
    }

    protected static class ChecklistsMainViewUnbinder<T extends ChecklistsMainFragment> implements Unbinder {
        protected T target;

        protected ChecklistsMainViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already nulled at the end of the first call and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mToolbar = null;

            this.target = null;
        }
    }

}
