/*
 * Binds the calibration fragment's toolbar field from an inflated view and clears it again later.
 * bind returns an unbinder whose constructor does the lookup at once. Its unbind nulls the field
 * and drops the target, so a second call throws.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class CalibrationFragment$$ViewBinder<T extends CalibrationFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ToolbarUnbinder<T>(target, finder, source);
    }

    protected static class ToolbarUnbinder<T extends CalibrationFragment> implements Unbinder {

        protected T target;

        protected ToolbarUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against unbinding twice, because target is nulled at the end of the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mToolbar = null;

            this.target = null;
        }
    }
}
