/*
 * Supplies a new ProjectSyncPresenter on each get() call, pulling a fresh manager and store from
 * its two providers. newPresenter passes the store first and the manager second, which is the
 * order the presenter constructor takes them.
 */
package app.issue.di;

import javax.inject.Provider;

import app.state.ProjectSyncStore;
import j4.ProjectSyncPresenter;
import sync.ProjectSyncManager;

public final class IssuePresenterFactory implements Provider {
  private final Provider<ProjectSyncManager> boProvider;

  private final Provider<ProjectSyncStore> repositoryProvider;

  public IssuePresenterFactory(Provider<ProjectSyncManager> boProvider, Provider<ProjectSyncStore> repositoryProvider) {
    this.boProvider = boProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProjectSyncPresenter get() {
    // Nothing is cached, so two calls give two separate presenters.
    return newPresenter(boProvider.get(), repositoryProvider.get());
  }

  public static IssuePresenterFactory create(Provider<ProjectSyncManager> boProvider, Provider<ProjectSyncStore> repositoryProvider) {
    return new IssuePresenterFactory(boProvider, repositoryProvider);
  }

  public static ProjectSyncPresenter newPresenter(ProjectSyncManager bo, ProjectSyncStore repository) {
    return new ProjectSyncPresenter(repository, bo);
  }
}
