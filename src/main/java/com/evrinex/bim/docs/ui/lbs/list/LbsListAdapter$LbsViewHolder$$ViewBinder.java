/*
 * Binds the four view fields of an LbsListAdapter row holder to views found by id in a source, and
 * clears them again. bind returns an unbinder whose constructor does every lookup at once, and
 * each lookup throws if its id is absent. unbind nulls the fields and then drops its own target,
 * so a second call throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.lbs.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class LbsListAdapter$LbsViewHolder$$ViewBinder<T extends LbsListAdapter.LbsViewHolder>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return new LbsViewHolderUnbinder<>(target, finder, source);
	}

	protected static class LbsViewHolderUnbinder<T extends LbsListAdapter.LbsViewHolder> implements Unbinder {
		protected T target;

		protected LbsViewHolderUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.lbsItem = finder.findRequiredView(source, R.id.lbs_item, "field 'lbsItem'");
			// lbsName is the only lookup cast to TextView; the other three stay plain View to
			// match the holder's field types.
			target.lbsName = finder.findRequiredViewAsType(source, R.id.lbs_name, "field 'lbsName'", TextView.class);
			target.lbsNavigationArrowIcon = finder.findRequiredView(source, R.id.lbs_navigation_arrow_icon, "field 'lbsNavigationArrowIcon'");
			target.mLbsSelect = finder.findRequiredView(source, R.id.lbs_select, "field 'mLbsSelect'");
		}

		@Override
		public void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");


			target.lbsItem = null;
			target.lbsName = null;
			target.lbsNavigationArrowIcon = null;
			target.mLbsSelect = null;

			this.target = null;
		}
	}
}
