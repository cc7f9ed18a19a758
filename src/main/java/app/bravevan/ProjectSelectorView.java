/*
 * Lists the callbacks the presenter uses to show the projects, mark the selected id, reveal the
 * spinner and show a switch hint.
 */
package app.bravevan;

import R.MvpView;

import java.util.List;

public interface ProjectSelectorView extends MvpView {
    void showProjects(List<ProjectSpinnerItem> projects);

    void setSelectedProjectId(String projectId);

    void showSpinner();

    void showSwitchHint();
}
