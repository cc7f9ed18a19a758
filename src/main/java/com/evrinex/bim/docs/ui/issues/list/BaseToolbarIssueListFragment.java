/*
 * Adds a toolbar to the shared issue list screen. It supplies a layout that contains a toolbar,
 * then binds and styles that toolbar after the base view setup and returns it from getToolbar.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim360.docs.R;

import app.util.UiUtils;

public abstract class BaseToolbarIssueListFragment<T extends Issue, S extends IssueListView<T>>
		extends BaseIssueListFragment<T, S> {

	@BindView(R.id.toolbar) Toolbar mToolbar;

	@Override
	protected Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// mToolbar must be set at this point, because styleToolbar and initToolbar below both use
		// it.
		ButterKnife.bind(this, view);

		UiUtils.styleToolbar(mToolbar);

		initToolbar();

		return view;
	}

	@Override
	protected int getLayoutRes() {
		// The base onCreateView inflates this layout, so it must hold the toolbar as well as every
		// ID the base class binds.
		return R.layout.issue_list_toolbar_fragment;
	}
}
