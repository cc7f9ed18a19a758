/*
 * Provides the shared screen for an issue list. It inflates a layout, binds its views, installs an
 * adapter supplied by the subclass, and forwards user actions (pull to refresh, filter tap, filter
 * reset, search text, issue tap) to a presenter the subclass also supplies. The presenter drives
 * the screen back through the view methods here. These toggle empty states, the filter header and
 * refresh indicators, change the selection and pass issue lists to the adapter. The fragment is
 * attached to the presenter in onResume and detached in onPause. Bound views and the adapter exist
 * only between onCreateView and onDestroyView.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.R;

import java.util.List;

import com.evrinex.bim.docs.data.model.issue.IssueType;

import utils.MessageUtils;
import app.util.UiUtils;
import app.assignee2.ViewUtils;

import errors.ErrorCode;
import errors.ErrorInfo;

public abstract class BaseIssueListFragment<T extends Issue, S extends IssueListView<T>> extends BaseFragment
		implements IssueListView<T>, IssueListListener<T>{

	@BindView(R.id.recycler_view) SmoothScrollRecyclerView mRecyclerView;

	@BindView(R.id.empty_state_view) View mEmptyStateView;
	@BindView(R.id.empty_state_text) TextView mEmptyStateTextView;
	@BindView(R.id.empty_state_image) ImageView mEmptyStateImageView;

	@BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.refresh_view) View mRefreshView;

	@BindView(R.id.filters_header) View mFiltersHeaderView;
	@BindView(R.id.filter_linear_layout) LinearLayout mFilterSelectionView;
	@BindView(R.id.filter_check) ImageView mFilterCheckView;
	@BindView(R.id.empty_state_filters_view) View mEmptyStateFiltersView;
	@BindView(R.id.empty_state_filter_reset_btn) View mEmptyStateFiltersResetButton;
	@BindView(R.id.empty_state_filters_text) TextView mEmptyStateFilterTextView;
	@BindView(R.id.search_view) SearchView mSearchView;

	/**
	 * Created in onCreateView. clearSelection, setIssues, scrollToIssue and onDataChanged all use
	 * it, so they need the view to exist.
	 */
	private BaseIssueListAdapter<T> adapter;

	/**
	 * Set by binding in onCreateView and released and nulled in onDestroyView.
	 */
	private Unbinder mUnbinder;

	/**
	 * Sets up search view.
	 */
	private void setupSearchView() {
		ViewUtils.show(mSearchView);
		mSearchView.setQueryHint(getString(R.string.search_issue));
		// Submitting does nothing extra, because every keystroke has already been sent through
		// onQueryTextChange. Returning false from both callbacks leaves the default handling to
		// the SearchView.
		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				getPresenter().onSearchQueryChanged(newText);
				return false;
			}
		});

		mSearchView.setOnCloseListener(this::onSearchClosed);
	}

	/**
	 * Manages the on search closed event.
	 * @return false to let the SearchView handle the closing.
	 */
	private boolean onSearchClosed() {
		// A closed search is reported as a null query. Clearing the text instead sends an empty
		// string through onQueryTextChange.
		getPresenter().onSearchQueryChanged(null);
		return false;
	}

	/**
	 * Manages the on filter selection clicked.
	 * @param view the button we clicked.
	 */
	private void onFilterSelectionClicked(View view) {
		getPresenter().onFilterSelectionClicked();
	}

	/**
	 * Manages the on reset button clicked.
	 * @param view the button we clicked.
	 */
	private void onResetFiltersClicked(View view) {
		getPresenter().onResetFiltersClicked();
	}

	@Override
	public void showEmptyState(boolean showState) {
		// The text and image are set only when the empty state is shown, so hiding it leaves them
		// as they were. The list and the empty view always get opposite visibilities.
		if (showState) {
			mEmptyStateTextView.setText(getEmptyStateTextRes());
			mEmptyStateImageView.setImageResource(getEmptyStateImageRes());
		}

		mRecyclerView.setVisibility(showState ? View.GONE : View.VISIBLE);
		mEmptyStateView.setVisibility(showState ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showEmptyFilters(boolean show) {
		if (show) {
			int emptyFilterMsgRes = getEmptyStateFilterTextRes();
			// 0 means the subclass has no message, so the text from the layout or from an earlier
			// call stays in place.
			if (emptyFilterMsgRes != 0) {
				mEmptyStateFilterTextView.setText(emptyFilterMsgRes);
			}
		}
		ViewUtils.setVisible(show, mEmptyStateFiltersView);
	}

	@Override
	public void clearSelection() {
		adapter.clearSelection();
	}

	@Override
	public void showOfflineError() {
		MessageUtils.showErrorMessage(getView(), ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
	}

	@Override
	public void setIssues(@NonNull List<T> data, boolean hasFilters) {
		// hasFilters also decides the adapter's text for an assignee who can't be found. With
		// filters it shows the assignee-removed string, without them an empty one.
		adapter.setIssues(data, hasFilters);
	}

	@Override
	public void showToastMessage() {
		Toast.makeText(getContext(), getMessageProvider().getMessage(),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void setFilterChecked(boolean checked) {
		ViewUtils.setVisible(checked, mFilterCheckView);
	}

	@Override
	public void onIssueClicked(T issue) {
		getPresenter().onIssueClicked(issue);
	}

	@Override
	public void setRefreshViewVisible(boolean visible) {
		ViewUtils.setVisible(visible, mRefreshView);
	}

	@Override
	public void scrollToIssue(String issueId) {
		// selectIssue clears any old selection first and stores this id even if no row matches. If
		// neither id nor localId matches, it returns -1 and no scroll happens.
		int position = adapter.selectIssue(issueId);

		if (position >= 0) {
			mRecyclerView.scrollToItem(position);
		}
	}

	@Override
	public void showError(ErrorInfo errorInfo) {
		MessageUtils.showError(getContext(), errorInfo);
	}

	@Override
	public void setSwipeRefreshing(boolean isRefreshing) {
		mSwipeRefreshLayout.setRefreshing(isRefreshing);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// getLayoutRes can be overridden, so whatever layout it returns must still contain every
		// ID bound below.
		View view = inflater.inflate(getLayoutRes(), container, false);
		// Binding must come first, because every following step uses the bound fields.
		mUnbinder = ButterKnife.bind(this, view);

		// A new adapter is made for each new view, so a selection held by the previous adapter
		// does not carry over.
		adapter = createAdapter();
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		UiUtils.setupRecyclerView(mRecyclerView);

		IssueListPresenter presenter = getPresenter();

		// The method reference captures the presenter returned on the line above, at the time the
		// view is created.
		mSwipeRefreshLayout.setOnRefreshListener(presenter::onRefresh);
		mFilterSelectionView.setOnClickListener(this::onFilterSelectionClicked);
		mEmptyStateFiltersResetButton.setOnClickListener(this::onResetFiltersClicked);

		setupSearchView();

		return view;
	}

	/**
	 * Create the appropriate adapter for the fragment subclass.
	 */
	protected abstract BaseIssueListAdapter<T> createAdapter();

	@LayoutRes
	protected int getLayoutRes() {
		return R.layout.issue_list_fragment;
	}

	/**
	 * @return the empty state text resource.
	 */
	@StringRes
	protected abstract int getEmptyStateTextRes();

	/**
	 * @return the empty state image resource.
	 */
	@DrawableRes
	protected abstract int getEmptyStateImageRes();

	/**
	 * @return the resource to display when no items match the current filters, or 0 for none.
	 */
	@StringRes
	protected abstract int getEmptyStateFilterTextRes();

	/**
	 * @return the presenter object.
	 */
	protected abstract IssueListPresenter<T, S> getPresenter();

	/**
	 * @return the message provider.
	 */
	protected abstract IssueType getMessageProvider();

	@Override
	public void onDestroyView() {
		// This runs before unbind because it needs mRecyclerView, which unbind sets to null.
		UiUtils.clearRecyclerView(mRecyclerView);
		// The null check and the reset make a repeated call skip unbinding, instead of reaching
		// the unbinder's already-cleared error.
		if (mUnbinder != null) {
			mUnbinder.unbind();
			mUnbinder = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// Paired with the attach in onResume, this keeps the fragment attached to the presenter
		// only while it is resumed.
		getPresenter().detachView();
		super.onPause();
	}

	@Override
	public void onResume() {
		((IssueListPresenter) getPresenter()).attachView(this);
		super.onResume();
	}

	@Override
	public void onDataChanged() {
		timber.log.Timber.d("Data changed.");
		// Rebinds every row from the adapter's current list without replacing that list.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setFiltersHeaderVisible(boolean visible) {
		ViewUtils.setVisible(visible, mFiltersHeaderView);
	}
}
