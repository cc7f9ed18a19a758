/*
 * Binds the markup list row's views to a MarkupViewHolder and later releases them. bind hands the
 * finder, holder and source view to a new MarkupViewHolderUnbinder, whose constructor looks up
 * each view by id and stores it in the matching holder field. Calling unbind on that unbinder
 * clears every one of those fields and the unbinder's own target, so the pair is used as bind
 * first, then unbind once.
 */
package com.evrinex.bim.docs.ui.markup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * Generated code for binding input views to proper ids.
 */
public class MarkupListAdapter$MarkupViewHolder$$ViewBinder<T extends MarkupListAdapter.MarkupViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen inside the unbinder's constructor, so the returned Unbinder is the
        // only handle for releasing these views later.
        return new MarkupViewHolderUnbinder<>(target, finder, source);
    }

    /**
     * The Unbinder for the binder.
     *
     * @param <T> The target type.
     */
    protected static class MarkupViewHolderUnbinder<T extends MarkupListAdapter.MarkupViewHolder>
            implements Unbinder {
        /**
         * Non-null while the bindings are live; unbind sets it to null, and that is how a repeated
         * unbind is detected.
         */
        protected T target;

        protected MarkupViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each findRequiredViewAsType call fails when the id is absent from source or the view
            // is not of the given class, and the quoted field text names the holder field in that
            // failure message.
            target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
            target.thumbnail = finder.findRequiredViewAsType(source, R.id.markup_thumbnail, "field 'thumbnail'", ImageView.class);
            target.markup_status_icon = finder.findRequiredViewAsType(source, R.id.icon_markup_status, "field 'markup_status_icon'", ImageView.class);
            target.markup_status_text = finder.findRequiredViewAsType(source, R.id.text_markup_status, "field 'markup_status_text'", TextView.class);
            target.thumbnailDefault = finder.findRequiredViewAsType(source, R.id.markup_thumbnail_default, "field 'thumbnailDefault'", ImageView.class);
            target.creatorInfo = finder.findRequiredViewAsType(source, R.id.text_markup_creator_info, "field 'creatorInfo'", TextView.class);
            target.createDateInfo = finder.findRequiredViewAsType(source, R.id.text_markup_create_date_info, "field 'createDateInfo'", TextView.class);
            target.description = finder.findRequiredViewAsType(source, R.id.text_markup_description, "field 'description'", TextView.class);
            // Fields declared as plain View use findRequiredView, which only checks that the id
            // exists.
            target.markupContentHolder = finder.findRequiredView(source, R.id.markup_content_holder, "field 'markupContentHolder'");
            target.actionMenu = finder.findRequiredViewAsType(source, R.id.action_container, "field 'actionMenu'", MarkupActionMenu.class);
            target.markupLayout = finder.findRequiredView(source, R.id.markup_layout, "field 'markupLayout'");
            target.notSyncedMessage = finder.findRequiredView(source, R.id.not_synced_message, "field 'notSyncedMessage'");
            target.syncingMessage = finder.findRequiredView(source, R.id.syncing_message, "field 'syncingMessage'");
            target.syncFailed = finder.findRequiredView(source, R.id.sync_failed, "field 'syncFailed'");
            target.dropdownMarkupFailed = finder.findRequiredView(source, R.id.dropdown_markup_failed, "field 'dropdownMarkupFailed'");
            target.synced = finder.findRequiredView(source, R.id.markup_list_item_synced, "field 'synced'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of clearing the fields
            // twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.cardView = null;
            target.thumbnail = null;
            target.markup_status_icon = null;
            target.markup_status_text = null;
            target.thumbnailDefault = null;
            target.creatorInfo = null;
            target.createDateInfo = null;
            target.description = null;
            target.markupContentHolder = null;
            target.actionMenu = null;
            target.markupLayout = null;
            target.notSyncedMessage = null;
            target.syncingMessage = null;
            target.syncFailed = null;
            target.dropdownMarkupFailed = null;
            target.synced = null;

            // Dropping the holder reference marks this unbinder as spent.
            this.target = null;
        }
    }
}
