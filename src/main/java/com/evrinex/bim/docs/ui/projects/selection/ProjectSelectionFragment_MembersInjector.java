/*
 * Fills the presenter field of a ProjectSelectionFragment: injectMembers takes a presenter from
 * the Provider on each call and hands it to injectPresenter, which a caller can also use to set
 * one directly.
 */
package com.evrinex.bim.docs.ui.projects.selection;

public final class ProjectSelectionFragment_MembersInjector implements dagger.MembersInjector<ProjectSelectionFragment> {
  private final javax.inject.Provider<ProjectSelectionPresenter> presenterProvider;

  public ProjectSelectionFragment_MembersInjector(javax.inject.Provider<ProjectSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProjectSelectionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProjectSelectionFragment instance, ProjectSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
