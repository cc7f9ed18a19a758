package com.evrinex.bim.docs.ui.projects.spinner;

import app.bravevan.ProjectSelectorPresenter;

public final class ProjectsSpinnerMembersInjector implements f9.a_2<ProjectsSpinner> {
  private final Q9.a_2<ProjectSelectorPresenter> presenterProvider;

  public ProjectsSpinnerMembersInjector(Q9.a_2<ProjectSelectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the field directly, so presenter must stay non-private and ProjectsSpinner must stay in
   * this package.
   */
  public static void injectPresenter(ProjectsSpinner instance, ProjectSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
