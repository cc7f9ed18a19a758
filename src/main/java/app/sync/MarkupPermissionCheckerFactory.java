package app.sync;

/**
 * markupSourceProvider supplies the ProjectSelector passed as userRepo, and markupStoreProvider
 * supplies the SessionUserSync passed as markupSource.
 */
public final class MarkupPermissionCheckerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ProjectSelector> markupSourceProvider;

  private final javax.inject.Provider<SessionUserSync> markupStoreProvider;

  public MarkupPermissionCheckerFactory(javax.inject.Provider<ProjectSelector> markupSourceProvider,
      javax.inject.Provider<SessionUserSync> markupStoreProvider) {
    this.markupSourceProvider = markupSourceProvider;
    this.markupStoreProvider = markupStoreProvider;
  }

  public static MarkupPermissionCheckerFactory create(
      javax.inject.Provider<ProjectSelector> markupSourceProvider,
      javax.inject.Provider<SessionUserSync> markupStoreProvider) {
    return new MarkupPermissionCheckerFactory(markupSourceProvider, markupStoreProvider);
  }

  public static MarkupPermissionChecker newInstance(ProjectSelector userRepo,
      SessionUserSync markupSource) {
    return new MarkupPermissionChecker(userRepo, markupSource);
  }

  /**
   * A new checker with currentUser unset is built on every call.
   */
  @Override
  public MarkupPermissionChecker get() {
    return newInstance(markupSourceProvider.get(), markupStoreProvider.get());
  }
}
