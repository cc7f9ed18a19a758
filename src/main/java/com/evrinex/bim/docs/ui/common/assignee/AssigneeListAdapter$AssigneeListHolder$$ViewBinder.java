/*
 * Attaches the assignee row holder's avatar image and "me" marker views on top of the base row
 * bindings, and sets both fields back to null on unbind. Both lookups are optional, so a row
 * layout without these views leaves the fields null.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter$BaseItemListHolder$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class AssigneeListAdapter$AssigneeListHolder$$ViewBinder<T extends AssigneeListAdapter.AssigneeListHolder> extends BaseSelectableListAdapter$BaseItemListHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AssigneeListAdapter$AssigneeListHolder$$ViewBinder.AssigneeListHolderUnbinder<>(target, finder, source);
  }

  protected static class AssigneeListHolderUnbinder<T extends AssigneeListAdapter.AssigneeListHolder> extends BaseSelectableListAdapter$BaseItemListHolder$$ViewBinder.HolderUnbinder<T> {
    protected AssigneeListHolderUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // An optional lookup returns null rather than failing when the layout has no such id, which
      // is why the holder fields are marked nullable.
      target.profile_image = finder.findOptionalViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
      target.me = finder.findOptionalView(source, R.id.me);
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();
      // These fields are cleared after the base fields, so the holder no longer refers to its
      // views once unbound.
      target.profile_image = null;
      target.me = null;
    }
  }
}
