/*
 * Extends the selectable-list binding for BaseAssigneeListFragment. The parent constructor binds
 * the recycler view first, then the empty-state container and text view are bound, and unbind
 * clears all three.
 */
package com.evrinex.bim.docs.ui.base.assigneelist;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

@SuppressWarnings("ALL")
public class BaseAssigneeListFragment$$ViewBinder<T extends BaseAssigneeListFragment> extends AbsBaseSelectableListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AssigneeListBinding<>(target, finder, source);
  }

  protected static class AssigneeListBinding<T extends BaseAssigneeListFragment> extends AbsBaseSelectableListFragment$$ViewBinder.SelectableListBinding<T> {
    protected AssigneeListBinding(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Both lookups are required, so a layout missing either id fails at bind time rather than
      // leaving a null field.
      target.mEmptyStateViewContainer = finder.findRequiredViewAsType(source, R.id.project_list_empty_state, "field 'mEmptyStateViewContainer'", LinearLayout.class);
      target.mEmptyStateTextView = finder.findRequiredViewAsType(source, R.id.empty_state_txt, "field 'mEmptyStateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
      // The target is captured before super.unbind, which sets this.target to null and would
      // otherwise leave nothing to clear. A repeated call throws in super before reaching these
      // lines.
      T target = this.target;

      super.unbind();

      target.mEmptyStateViewContainer = null;
      target.mEmptyStateTextView = null;
    }
  }
}
