/*
 * Finds progress_bar in a source, stores it in a MainFragment's mProgressBar and returns an
 * unbinder that nulls the field again. After unbinding, the unbinder drops its own target, so a
 * second unbind throws IllegalStateException instead of running twice.
 */
package com.evrinex.bim.docs.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class MainFragment$$ViewBinder<T extends MainFragment>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return new MainFragmentUnbinder<>(target, finder, source);
	}

	protected static class MainFragmentUnbinder<T extends MainFragment> implements Unbinder {
		protected T target;

		protected MainFragmentUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.mProgressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
		}

		@Override
		public void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");


			target.mProgressBar = null;

			this.target = null;
		}
	}
}
