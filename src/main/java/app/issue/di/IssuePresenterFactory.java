package app.issue.di;

import Q9.a_2;

import app.state.ProjectSyncStore;
import sync.ProjectSyncManager;

/**
 * Builds a new ProjectSyncPresenter on every get() and caches nothing.
 */
public final class IssuePresenterFactory implements a_2 {
  private final a_2<ProjectSyncManager> boProvider;

  private final a_2<ProjectSyncStore> repositoryProvider;

  public IssuePresenterFactory(a_2<ProjectSyncManager> boProvider, a_2<ProjectSyncStore> repositoryProvider) {
    this.boProvider = boProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProjectSyncPresenter get() {
    return newPresenter(boProvider.get(), repositoryProvider.get());
  }

  public static IssuePresenterFactory create(a_2<ProjectSyncManager> boProvider, a_2<ProjectSyncStore> repositoryProvider) {
    return new IssuePresenterFactory(boProvider, repositoryProvider);
  }

  /**
   * Static, so a presenter can be built from instances already in hand without going through
   * providers.
   */
  public static ProjectSyncPresenter newPresenter(ProjectSyncManager bo, ProjectSyncStore repository) {
    return new ProjectSyncPresenter(bo, repository);
  }
}
