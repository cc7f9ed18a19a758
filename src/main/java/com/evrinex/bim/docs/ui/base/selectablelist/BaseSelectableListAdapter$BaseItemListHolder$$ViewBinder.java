/*
 * Binds the view fields of a BaseItemListHolder to the child views of a row and later releases
 * them. bind only creates a HolderUnbinder, whose constructor looks up each of the eight views by
 * resource id and stores it on the holder. unbind sets those fields, and the stored target, back
 * to null. The object is good for one bind and one unbind, in that order.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseSelectableListAdapter$BaseItemListHolder$$ViewBinder<T extends com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter.BaseItemListHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new BaseSelectableListAdapter$BaseItemListHolder$$ViewBinder.HolderUnbinder<>(target,
                finder, source);
    }

    public static class HolderUnbinder<T extends com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter.BaseItemListHolder>
            implements Unbinder {
        protected T target;

        protected HolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup is optional, so a view missing from the inflated layout leaves its
            // field null instead of failing. This is what lets the same holder type wrap both the
            // item layout and the separator layout.
            target.name = finder.findOptionalViewAsType(source, R.id.name, "field 'name'",
                    TextView.class);
            target.colorMarker = finder.findOptionalView(source, R.id.color_marker);
            target.checkbox = finder.findOptionalViewAsType(source, R.id.check_box,
                    "field 'checkbox'", CheckBox.class);
            target.description = finder.findOptionalViewAsType(source, R.id.description,
                    "field 'description'", TextView.class);
            target.letter = finder.findOptionalViewAsType(source, R.id.letter, "field 'letter'",
                    TextView.class);
            target.checked = finder.findOptionalView(source, androidx.appcompat.R.id.checked);
            target.separator = finder.findOptionalView(source, R.id.separator);
            target.company = finder.findOptionalViewAsType(source, R.id.company, "field 'company'",
                    TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.name = null;
                target.colorMarker = null;
                target.checkbox = null;
                target.description = null;
                target.letter = null;
                target.checked = null;
                target.separator = null;
                target.company = null;
                // Dropping the target last marks this unbinder as used; any later unbind call
                // takes the exception branch above.
                this.target = null;
            }
        }
    }
}
