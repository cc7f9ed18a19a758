package app.issue.di;

import f9.a_2;

public final class PresenterInjector implements a_2<ProjectSyncFragment> {
  private final Q9.a_2<ProjectSyncPresenter> presenterProvider;

  public PresenterInjector(Q9.a_2<ProjectSyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the field directly, so projectSyncPresenter must stay non-private and in this package.
   */
  public static void injectPresenter(ProjectSyncFragment instance, ProjectSyncPresenter presenter) {
    instance.projectSyncPresenter = presenter;
  }
}
