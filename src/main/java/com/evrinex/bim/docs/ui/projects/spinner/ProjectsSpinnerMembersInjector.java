/*
 * Fills ProjectsSpinner's presenter field from a provider. injectMembers takes one presenter from
 * the provider on each call and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package com.evrinex.bim.docs.ui.projects.spinner;

import app.bravevan.ProjectSelectorPresenter;

public final class ProjectsSpinnerMembersInjector implements dagger.MembersInjector<ProjectsSpinner> {
  private final javax.inject.Provider<ProjectSelectorPresenter> presenterProvider;

  public ProjectsSpinnerMembersInjector(javax.inject.Provider<ProjectSelectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProjectsSpinner instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProjectsSpinner instance, ProjectSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
