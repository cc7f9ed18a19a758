/*
 * Binds and releases the status row's one text view: bind looks up the required
 * checklist_list_status view as a TextView and stores it on the target. unbind nulls that field
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class ChecklistListAdapter$ChecklistStatusViewHolder$$ViewBinder<T extends ChecklistListAdapter.ChecklistStatusViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Bindings<T>(target, finder, source);
  }

  protected static class Bindings<T extends ChecklistListAdapter.ChecklistStatusViewHolder> implements Unbinder {
    protected T target;

    protected Bindings(T target, Finder finder, Object source) {
      this.target = target;

      target.statusText = finder.findRequiredViewAsType(source, R.id.checklist_list_status, "field 'statusText'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.statusText = null;

      this.target = null;
    }
  }
}
