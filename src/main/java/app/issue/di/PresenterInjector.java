/*
 * Fills the projectSyncPresenter field of ProjectSyncFragment. injectMembers asks the provider for
 * a presenter on each call, and injectPresenter sets the field directly for callers that already
 * hold a presenter.
 */
package app.issue.di;

import dagger.MembersInjector;

import j4.ProjectSyncPresenter;

public final class PresenterInjector implements MembersInjector<ProjectSyncFragment> {
  private final javax.inject.Provider<ProjectSyncPresenter> presenterProvider;

  public PresenterInjector(javax.inject.Provider<ProjectSyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProjectSyncFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProjectSyncFragment instance, ProjectSyncPresenter presenter) {
    instance.projectSyncPresenter = presenter;
  }
}
