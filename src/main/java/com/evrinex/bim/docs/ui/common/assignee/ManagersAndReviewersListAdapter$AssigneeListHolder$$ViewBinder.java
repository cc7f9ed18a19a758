/*
 * Binds the profile image and the "me" marker of an assignee list row, on top of the shared row
 * views the parent binder binds, and clears them again on unbind. bind returns an unbinder whose
 * constructor runs the parent lookups first and then these two.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class ManagersAndReviewersListAdapter$AssigneeListHolder$$ViewBinder<T extends ManagersAndReviewersListAdapter.AssigneeListHolder> extends
        com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter$BaseItemListHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ManagersAndReviewersListAdapter$AssigneeListHolder$$ViewBinder.AssigneeListHolderUnbinder<>(target, finder, source);
  }

  protected static class AssigneeListHolderUnbinder<T extends ManagersAndReviewersListAdapter.AssigneeListHolder> extends com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter$BaseItemListHolder$$ViewBinder.HolderUnbinder<T> {
    protected AssigneeListHolderUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Optional lookups leave the field null when a row layout lacks the id instead of failing,
      // which the holder's @Nullable fields allow.
      target.profile_image = finder.findOptionalViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
      target.me = finder.findOptionalView(source, R.id.me);
    }

    @Override public void unbind() {
      T target = this.target;

      // The parent's bindings are released first, then this binder's two fields are cleared.
      super.unbind();

      target.profile_image = null;
      target.me = null;
    }
  }
}
