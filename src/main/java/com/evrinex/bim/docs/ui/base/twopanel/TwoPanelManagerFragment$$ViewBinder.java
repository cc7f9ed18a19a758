/*
 * Binds the optional panel views of a two-panel fragment's layout, and later clears them. Each
 * lookup is optional, so a layout without a given id leaves that field null instead of failing.
 * `unbind` nulls the fields and then the target, and a second call throws.
 */
package com.evrinex.bim.docs.ui.base.twopanel;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class TwoPanelManagerFragment$$ViewBinder<T extends TwoPanelManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TwoPanelManagerUnbinder<>(target, finder, source);
  }

  protected static class TwoPanelManagerUnbinder<T extends TwoPanelManagerFragment> implements Unbinder {
    protected T target;

    protected TwoPanelManagerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Optional lookups return null for absent ids, which is why the fragment declares these
      // fields `@Nullable` and checks them before use.
      target.mDetailsCardContainer = finder.findOptionalView(source, R.id.details_card_container);
      // This is the only field whose type is checked while binding.
      target.mItemDetailsEmptyStateText = finder.findOptionalViewAsType(source, R.id.item_details_empty_state, "field 'mItemDetailsEmptyStateText'", TextView.class);
      target.mCreateIssueButton = finder.findOptionalView(source, R.id.create_issue_button);
      target.mTopModalContainer = finder.findOptionalView(source, R.id.top_modal_container);
    }

    @Override
    public void unbind() {
      // Hit on a second `unbind`, since the target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDetailsCardContainer = null;
      target.mItemDetailsEmptyStateText = null;
      target.mCreateIssueButton = null;
      target.mTopModalContainer = null;

      target = null;
    }
  }
}
