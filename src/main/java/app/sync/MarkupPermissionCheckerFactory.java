/*
 * Supplies MarkupPermissionChecker: get resolves both providers and builds a new checker each
 * time. A fresh checker has no current user until loadCurrentUser is called and its subscription
 * delivers one. canEditMarkup and canDeleteMarkup dereference that user, so they must not run
 * before then.
 */
package app.sync;

public final class MarkupPermissionCheckerFactory implements javax.inject.Provider {
  /**
   * Provides the selected-project stream that loadCurrentUser switches over to load the user for
   * each project.
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

  public MarkupPermissionCheckerFactory(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
  }

  public static MarkupPermissionCheckerFactory create(
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider) {
    return new MarkupPermissionCheckerFactory(projectSelectorProvider, sessionUserSyncProvider);
  }

  public static MarkupPermissionChecker newInstance(ProjectSelector projectSelector,
      SessionUserSync sessionUserSync) {
    return new MarkupPermissionChecker(projectSelector, sessionUserSync);
  }

  @Override
  public MarkupPermissionChecker get() {
    return newInstance(projectSelectorProvider.get(), sessionUserSyncProvider.get());
  }
}
