/*
 * A spinner that lists projects and reports selection changes to an injected
 * ProjectSelectorPresenter. The presenter supplies the list through showProjects.
 * setSelectedProjectId then builds the adapter, preselects the matching project and shows its
 * account name. After showSpinner, a tap asks the presenter whether to show the switch hint, which
 * opens the project list activity. The presenter is attached and detached with the window.
 */
package com.evrinex.bim.docs.ui.projects.spinner;

import app.ui.binding.LinearBinding;

import R.InjectedSpinner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evrinex.bim.docs.ui.projects.list.ProjectListActivity;
import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import app.bravevan.ProjectSelectorView;
import app.bravevan.ProjectSelectorPresenter;
import app.bravevan.ProjectSpinnerItem;

import java.util.ArrayList;
import java.util.List;

import errors.ErrorInfo;

import app.util.ErrorHandler;

import app.res.LayoutIds;

public class ProjectsSpinner extends InjectedSpinner<ProjectSpinnerItem> implements ProjectSelectorView {

  /**
   * showProjects replaces this list rather than adding to it. setSelectedProjectId uses whichever
   * list was given last.
   */
  List<ProjectSpinnerItem> projects = new ArrayList<>();
  ProjectSelectorPresenter presenter;
  /**
   * Filled from the binding's title view by bindViews during init.
   */
  TextView nameView;
  private LinearBinding binding;

  public ProjectsSpinner(Context context) {
    super(context);
    injectDependencies();
  }

  public ProjectsSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  private void injectDependencies() {
    getComponent().injectProjectsSpinner(this);
  }

  private void bindViews() {
    binding = LinearBinding.bind(this);
    nameView = binding.title;
  }

  @Override protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);
    bindViews();
  }

  @Override public int getSpinnerLayout() {
    return LayoutIds.projectsSpinner;
  }

  @Override public void setSelectedProjectId(String projectId) {
    final CustomSpinnerAdapter<ProjectSpinnerItem> adapter =
        new CustomSpinnerAdapter<>(LayoutIds.projectSpinnerItem, ProjectsSpinner::setItemText);

    // Falls back to position 0 when no id matches. projectId must be non-null because equals is
    // called on it. Example: ids a, b, c with projectId "b" give position 1.
    int currentProject = 0;
    for (int i = 0; i < projects.size(); i++) {
      if (projectId.equals(projects.get(i).getId())) {
        currentProject = i;
        break;
      }
    }

    adapter.setItems(projects);
    final int itemPosition = currentProject;
    // The listener passes the position found above, but the position of the chosen item is the one
    // reported.
    setOnItemSelectedListener(i -> onProjectSelected(itemPosition, i));
    setAdapter(adapter);
    // The adapter must already be set, so the initial selection can refer to position
    // itemPosition.
    setInitialSelectedItem(itemPosition);

    // An empty list shows an empty account name instead of indexing into the list.
    final String accountTitle = projects.size() > 0 ? projects.get(itemPosition).getProject().accountDisplayName() : "";
    nameView.setText(accountTitle);
  }

  @Override public void showSwitchHint() {
    final Context context = getContext();
    // With a context that is not an Activity, the hint is silently skipped.
    if (context instanceof Activity) {
      final Activity activity = (Activity) context;
      activity.startActivity(new Intent(activity, ProjectListActivity.class));
    }
  }

  @Override public void showProjects(List<ProjectSpinnerItem> projectList) {
    projects = projectList;
  }

  @Override public void showSpinner() {
    // Taps do nothing until the presenter calls showSpinner.
    setOnClickListener(v -> onSpinnerClicked(this, v));
  }

  /**
   * The onClick_EXIT call runs whether handling succeeds or throws, and the throwable is rethrown
   * unchanged.
   */
  private static void onSpinnerClicked(final ProjectsSpinner view, View v) {
    com.dynatrace.android.callback.Callback.onClick_ENTER(v);
    try {
      view.handleSpinnerTap(v);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
    } catch (Throwable e) {
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  private void handleSpinnerTap(View v) {
    presenter.showSwitchHintIfSingleProject();
  }

  private static void setItemText(View v, ProjectSpinnerItem item, boolean ignored) {
    ((TextView) v.findViewById(android.R.id.text1)).setText(item.getTitle());
  }

  private void onProjectSelected(int preSelected, ProjectSpinnerItem item) {
    // indexOf relies on the item's equals and gives -1 if the item is not in the current list.
    final int position = projects.indexOf(item);
    presenter.onProjectChanged(item.getProject(), position);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.attachView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter is detached before the base call, and the binding is cleared so it is not held
    // after detaching.
    presenter.detachView();
    binding = null;
    super.onDetachedFromWindow();
  }

  @Override public void showError(final ErrorInfo error) {
    ErrorHandler.showErrorToast(getContext(), error);
  }
}
