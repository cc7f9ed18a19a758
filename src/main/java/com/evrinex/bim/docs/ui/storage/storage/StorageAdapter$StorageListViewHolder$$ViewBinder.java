/*
 * Binds the extra list-row views of a StorageListViewHolder on top of the fields the base binder
 * sets, and clears them again on unbind. The constructor calls the base unbinder first, then looks
 * up six optional views, so a layout without them leaves those fields null.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class StorageAdapter$StorageListViewHolder$$ViewBinder<T extends StorageAdapter.StorageListViewHolder>
        extends StorageAdapter$StorageViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The returned unbinder has already done every lookup in its constructor.
        return new StorageListViewHolderUnbinder<>(target, finder, source);
    }

    protected static class StorageListViewHolderUnbinder<T extends StorageAdapter.StorageListViewHolder> extends StorageAdapter$StorageViewHolder$$ViewBinder.StorageViewHolderUnbinder<T> {
        protected StorageListViewHolderUnbinder(final T target, Finder finder, Object source) {
            // The base lookups run first, and the base title lookup is required, so a missing
            // title stops binding before any list field is set.
            super(target, finder, source);

            target.versionIndicatorInSet = finder.findOptionalViewAsType(source, R.id.version_indicator_in_set, "field 'versionIndicatorInSet'", TextView.class);
            target.versionIndicatorInFile = finder.findOptionalViewAsType(source, R.id.version_indicator_in_file, "field 'versionIndicatorInFile'", TextView.class);
            target.fileName = finder.findOptionalViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
            target.setContainer = finder.findOptionalView(source, R.id.set_container);
            target.subtitleSeparator = finder.findOptionalView(source, R.id.file_subtitle_separator);
            target.listDetailsContainer = finder.findOptionalView(source, R.id.details_container);
        }

        @Override public void unbind() {
            // The holder is read before super.unbind() because that call sets holder to null and
            // throws if bindings were already cleared.
            final T target = holder;

            super.unbind();

            // Reached only after the base unbind succeeds, so a second unbind throws before
            // touching these fields.
            target.versionIndicatorInSet = null;
            target.versionIndicatorInFile = null;
            target.fileName = null;
            target.setContainer = null;
            target.subtitleSeparator = null;
            target.listDetailsContainer = null;
        }
    }
}
