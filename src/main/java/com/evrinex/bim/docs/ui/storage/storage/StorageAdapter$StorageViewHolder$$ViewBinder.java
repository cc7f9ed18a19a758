/*
 * Binds the shared views of a StorageViewHolder from a source through a ButterKnife Finder, and
 * clears them again. bind creates a StorageViewHolderUnbinder whose constructor does every lookup
 * and keeps the target in holder. Only title is required; every other view is optional, so layouts
 * without it leave that field null. unbind nulls each field and then holder, so a second call
 * throws instead of clearing twice. The list binder extends both classes, reads the protected
 * holder and depends on this base work running first.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

public class StorageAdapter$StorageViewHolder$$ViewBinder<T extends StorageAdapter.StorageViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new StorageViewHolderUnbinder<>(target, finder, source);
    }

    protected static class StorageViewHolderUnbinder<T extends StorageAdapter.StorageViewHolder>
            implements Unbinder {
        /**
         * Holds the bound target until unbind; null means the bindings were cleared. Subclasses
         * read it before calling super.unbind().
         */
        protected T holder;

        protected StorageViewHolderUnbinder(final T target, Finder finder, Object source) {
            // Stored before the lookups so unbind can reach the target later.
            holder = target;

            // Required lookup: unlike the optional ones below, a layout without this id fails
            // here. The id comes from the androidx.media R class, while the other ids come from
            // the app's R class.
            target.title = finder.findRequiredView(source, R.id.title, "field 'title'");
            // The TypeAs lookups also cast to the given widget class; the quoted field name
            // describes the field if that lookup fails.
            target.set = finder.findOptionalViewAsType(source, com.evrinex.bim360.docs.R.id.file_subtitle, "field 'set'", TextView.class);
            target.downloadInfoContainer = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.download_info_container);
            target.downloadButton = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.download_button);
            target.cancelDownloadButton = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.cancel_download_button);
            target.downloadProgressBar = finder.findOptionalViewAsType(source, com.evrinex.bim360.docs.R.id.download_progress_bar, "field 'downloadProgressBar'", ProgressBar.class);
            target.actionsButton = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.actions_button);
            target.thumbnailHolder = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.thumbnail_holder);
            target.thumbnail = finder.findOptionalViewAsType(source, com.evrinex.bim360.docs.R.id.thumbnail, "field 'thumbnail'", ImageView.class);
            target.thumbnailContainer = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.thumbnail_container);
            target.placeholder = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.placeholder);
            target.thumbnailOverlayText = finder.findOptionalViewAsType(source, com.evrinex.bim360.docs.R.id.thumbnail_overlay_text, "field 'thumbnailOverlayText'", TextView.class);
            target.pendingIndication = finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.pending_indication);
            target.deleteFile = finder.findOptionalViewAsType(source, com.evrinex.bim360.docs.R.id.delete_file, "field 'deleteFile'", ImageView.class);
            // The three mask views are gathered in the order card, thumbnail, details, and each of
            // them may be absent.
            target.mMasks = Utils.listOf(
                    finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.card_mask),
                    finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.card_thumbnail_mask),
                    finder.findOptionalView(source, com.evrinex.bim360.docs.R.id.card_details_mask)
            );
        }

        @Override public void unbind() {
            T target = holder;
            // Guards against a double unbind, since holder is set to null at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title = null;
            target.set = null;
            target.downloadInfoContainer = null;
            target.downloadButton = null;
            target.cancelDownloadButton = null;
            target.downloadProgressBar = null;
            target.actionsButton = null;
            target.thumbnailHolder = null;
            target.thumbnail = null;
            target.thumbnailContainer = null;
            target.placeholder = null;
            target.thumbnailOverlayText = null;
            target.pendingIndication = null;
            target.deleteFile = null;
            target.mMasks = null;

            // Cleared last, so a later unbind hits the guard above.
            holder = null;
        }
    }
}
