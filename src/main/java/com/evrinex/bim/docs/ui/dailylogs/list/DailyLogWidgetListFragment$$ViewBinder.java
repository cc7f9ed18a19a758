/*
 * Wires the daily log widget list fragment's fields to views in its inflated layout and clears
 * them again, on top of the base refreshable fragment's binder. bind creates a holder whose
 * constructor does all the lookups, base ones first, and the holder's unbind reverses them.
 * Required views must exist in whichever layout was inflated. The last five lookups are optional,
 * so those fields may stay null.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

/**
 * Generic over the fragment type so that subclasses of the fragment can reuse this binder.
 */
public class DailyLogWidgetListFragment$$ViewBinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListFragment> extends BaseRefreshableFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned holder is the Unbinder, and all lookups happen in its constructor, so binding
    // is complete once this returns.
    return new ViewBinderHolder<>(target, finder, source);
  }

  protected static class ViewBinderHolder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListFragment> extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
    protected ViewBinderHolder(T target, Finder finder, Object source) {
      // The base binding runs first, so inherited fields are set before this screen's own.
      super(target, finder, source);

      // Each required lookup fails with the quoted field description when the id is missing from
      // the source, instead of leaving the field null.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
      target.appbar = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView.class);
      target.mRefreshView = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
      target.mEmptyStateView = finder.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
      target.mEmptyStateTextView = finder.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateTextView'", TextView.class);
      target.mEmptyStateImageView = finder.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImageView'", ImageView.class);
      target.mDate = finder.findRequiredViewAsType(source, R.id.daily_log_date, "field 'mDate'", TextView.class);
      target.mStatus = finder.findRequiredViewAsType(source, R.id.daily_log_status, "field 'mStatus'", TextView.class);
      target.mSubmitButton = finder.findRequiredViewAsType(source, R.id.publish, "field 'mSubmitButton'", Button.class);
      target.mCardSubmitButton = finder.findRequiredViewAsType(source, R.id.card_publish, "field 'mCardSubmitButton'", Button.class);
      target.mCardSubmitButtonContainer = finder.findRequiredView(source, R.id.card_publish_container, "field 'mCardSubmitButtonContainer'");
      target.mNotSyncedMessage = finder.findRequiredView(source, R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
      target.mSyncFailedMessage = finder.findRequiredView(source, R.id.item_sync_failed_message, "field 'mSyncFailedMessage'");
      target.mViewOnlyMsg = finder.findRequiredView(source, R.id.view_only_message, "field 'mViewOnlyMsg'");
      target.mCardContents = finder.findRequiredView(source, R.id.card_contents, "field 'mCardContents'");
      // From here the lookups are optional: a missing id leaves the field null, which is why the
      // fragment guards several uses of these views with its multi-layout check.
      target.mTitle = finder.findOptionalViewAsType(source, androidx.media.R.id.title, "field 'mTitle'", TextView.class);
      // No field description is passed here, since an optional view that is not found raises no
      // error.
      target.mEditTitleButton = finder.findOptionalView(source, R.id.section_title_edit);
      target.mEditDateButton = finder.findOptionalView(source, R.id.section_date_edit);
      target.mCreatedBy = finder.findOptionalViewAsType(source, R.id.created_by, "field 'mCreatedBy'", TextView.class);
      target.mUpdatedBy = finder.findOptionalViewAsType(source, R.id.updated_by, "field 'mUpdatedBy'", TextView.class);
    }

    @Override public void unbind() {
      // Held in a local so the clearing below uses the same fragment reference regardless of what
      // the base unbind does with its own.
      T target = this.target;

      // Base fields are released before this screen's.
      super.unbind();

      // Nulling every field lets the destroyed view hierarchy be collected while the fragment
      // instance lives on, and a later bind fills them again.
      target.mToolbar = null;
      target.appbar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mEmptyStateView = null;
      target.mEmptyStateTextView = null;
      target.mEmptyStateImageView = null;
      target.mDate = null;
      target.mStatus = null;
      target.mSubmitButton = null;
      target.mCardSubmitButton = null;
      target.mCardSubmitButtonContainer = null;
      target.mNotSyncedMessage = null;
      target.mSyncFailedMessage = null;
      target.mViewOnlyMsg = null;
      target.mCardContents = null;
      target.mTitle = null;
      target.mEditTitleButton = null;
      target.mEditDateButton = null;
      target.mCreatedBy = null;
      target.mUpdatedBy = null;
    }
  }
}
