/*
 * Looks up the six views shared by every widget screen (app bar, toolbar, date, two sync messages
 * and the action icon) and stores them in BaseWidgetFragment's package-visible fields. unbind
 * clears them again. The unbinder is public static with a protected constructor so subclass
 * binders such as the labor one can extend it and bind their own views after these. Every lookup
 * is required, so a widget layout missing any of these ids fails at bind time.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.base;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;

public class BaseWidgetFragment$$ViewBinder<T extends BaseWidgetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseWidgetUnbinder<>(target, finder, source);
  }

  public static class BaseWidgetUnbinder<T extends BaseWidgetFragment> implements Unbinder {
    protected T target;

    protected BaseWidgetUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType also checks the view's type; a view of another type under this id
      // makes binding fail.
      target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mDate = finder.findRequiredViewAsType(source, R.id.daily_log_date, "field 'mDate'", TextView.class);
      target.mNotSyncedMessage = finder.findRequiredView(source, R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
      target.mSyncFailedMessage = finder.findRequiredView(source, R.id.item_sync_failed_message, "field 'mSyncFailedMessage'");
      target.mSyncFailedActionIcon = finder.findRequiredView(source, R.id.item_sync_failed_action_icon, "field 'mSyncFailedActionIcon'");
    }

    @Override public void unbind() {
      T target = this.target;
      // Clearing target at the end makes this check throw on a second unbind. Subclass unbinders
      // rely on it through super.unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAppBarLayout = null;
      target.mToolbar = null;
      target.mDate = null;
      target.mNotSyncedMessage = null;
      target.mSyncFailedMessage = null;
      target.mSyncFailedActionIcon = null;

      this.target = null;
    }
  }
}
