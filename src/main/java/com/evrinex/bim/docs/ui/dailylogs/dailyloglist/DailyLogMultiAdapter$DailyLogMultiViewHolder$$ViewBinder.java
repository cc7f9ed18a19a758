/*
 * Looks up the seven child views of a daily log entry row by id and stores them in the row
 * holder's fields. Any missing id makes binding fail. Unbinding nulls every field so the holder
 * stops referencing the views, and calling unbind a second time throws.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class DailyLogMultiAdapter$DailyLogMultiViewHolder$$ViewBinder<T extends com.evrinex.bim.docs.ui.dailylogs.dailyloglist.DailyLogMultiAdapter.DailyLogMultiViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DailyLogMultiViewHolderBinder<>(target, finder, source);
  }

  protected static class DailyLogMultiViewHolderBinder<T extends com.evrinex.bim.docs.ui.dailylogs.dailyloglist.DailyLogMultiAdapter.DailyLogMultiViewHolder> implements Unbinder {
    /**
     * Set at construction and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    protected DailyLogMultiViewHolderBinder(final T target, final Finder finder, final Object source) {
      this.target = target;

      // findRequiredView fails at bind time, naming the quoted field in its error, when the row
      // layout lacks the id, so a missing id never surfaces later as a null field.
      target.itemContainer = finder.findRequiredView(source, R.id.item_container, "field 'itemContainer'");
      // The AsType variant also checks the view's class, so a view with this id that is not a
      // TextView fails here as well.
      target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'title'", TextView.class);
      target.createdBy = finder.findRequiredViewAsType(source, R.id.created_by, "field 'createdBy'", TextView.class);
      target.notSyncedMessage = finder.findRequiredView(source, R.id.not_synced_message, "field 'notSyncedMessage'");
      target.syncFailed = finder.findRequiredView(source, R.id.sync_failed, "field 'syncFailed'");
      target.mAvailableOffline = finder.findRequiredView(source, R.id.available_offline, "field 'mAvailableOffline'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls this.target at the end, so a repeated call lands here and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemContainer = null;
      target.status = null;
      target.title = null;
      target.createdBy = null;
      target.notSyncedMessage = null;
      target.syncFailed = null;
      target.mAvailableOffline = null;

      this.target = null;
    }
  }
}
