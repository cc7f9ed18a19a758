/*
 * Shows the project list and acts as the presenter's view. onCreate injects the presenter.
 * onCreateView binds the views, builds the adapter once with the presenter as click listener,
 * shows progress and attaches to the presenter, and onDestroyView detaches. The presenter drives
 * the screen through showProjects, setEmptyState, setProgressVisible, the dialog and closeScreen.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import R.BasePresenter;
import com.evrinex.bim360.docs.R;

import java.util.List;

import javax.inject.Inject;

import logging.Logger;
import utils.DialogUtils;
import app.assignee2.ViewUtils;
import errors.ErrorInfo;

/**
 * Class responsible for showing the list of projects in Docs.
 */
public class ProjectListFragment extends BaseRefreshableFragment implements ProjectListView {

  private ProjectListAdapter adapter;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.progress_bar)
  View mProgressBar;

  @BindView(R.id.project_list_empty_state)
  View mEmptyStateView;

  @Inject
  ProjectListPresenter presenter;

  @Override
  protected BasePresenter getRefreshPresenter() {
    return presenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.project_list_fragment;
  }

  @Override
  public void showProjects(List<ProjectListItem> projects, final String query) {
    adapter.setItems(projects, query);
  }

  @Override
  public void showError(final ErrorInfo error) {
    Logger.error(error, "Error in project list");
  }

  @Override
  public void setEmptyState(final boolean empty) {
    // The empty-state view and the list are toggled opposite each other, so exactly one is
    // visible.
    ViewUtils.setVisibleOrGone(empty, mEmptyStateView);
    ViewUtils.setVisibleOrGone(!empty, mRecyclerView);
  }

  @Override
  public void closeScreen() {
    // getActivity can be null when the fragment is detached, and finishing is skipped then.
    if(getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getFragmentComponent().inject(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);

    // The adapter outlives view recreation, so its items remain and the new RecyclerView reuses
    // the same instance.
    if (adapter == null) {
      adapter = new ProjectListAdapter(this.presenter);
    }
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Progress is shown before attachView so the presenter's first callbacks can hide it.
    // Attaching last means every bound view exists when the presenter calls back.
    setProgressVisible(true);
    presenter.attachView(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    // The presenter detaches while the views are still in place, before the base teardown runs.
    presenter.detachView();
    super.onDestroyView();
  }

  /**
   * Show project not available dialog
   */
  @Override
  public void showNotAvailableDialog() {
    DialogUtils.createDialog(
        getContext(), R.string.project_not_available_title, R.string.project_not_available_description, R.string.ok)
        .show();
  }

  /**
   * Show/hide the progress bar.
   */
  @Override
  public void setProgressVisible(final boolean visible) {
    ViewUtils.setVisibleOrGone(visible, mProgressBar);
  }
}
