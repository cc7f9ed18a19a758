/*
 * Base binding shared by the labor, note and weather card holders, whose binders extend this one.
 * The unbinder looks up the card container, the title and the sync-status icon in source and
 * assigns them to the holder. unbind clears those fields and the stored target.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class DailyLogWidgetListAdapter$WidgetViewHolder$$ViewBinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.WidgetViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new WidgetViewHolderUnbinder<>(target, finder, source);
  }

  protected static class WidgetViewHolderUnbinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.WidgetViewHolder> implements Unbinder {
    /**
     * Null once unbind has run; subclasses read it before calling super.unbind.
     */
    protected T target;

    protected WidgetViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.cardView = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
      target.title = finder.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'title'", TextView.class);
      target.iconSyncStatus = finder.findRequiredView(source, R.id.icon_sync_status, "field 'iconSyncStatus'");
    }

    @Override public void unbind() {
      T target = this.target;
      // Stops a second unbind here, and because subclasses call super.unbind first, it also stops
      // them before they clear their own fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cardView = null;
      target.title = null;
      target.iconSyncStatus = null;

      this.target = null;
    }
  }
}
