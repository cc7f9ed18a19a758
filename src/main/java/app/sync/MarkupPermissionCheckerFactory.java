package app.sync;

/**
 * markupSourceProvider supplies the ProjectSelector passed as userRepo, and markupStoreProvider
 * supplies the SessionUserSync passed as markupSource.
 */
public final class MarkupPermissionCheckerFactory implements Q9.a_2 {
  private final Q9.a_2<ProjectSelector> markupSourceProvider;

  private final Q9.a_2<SessionUserSync> markupStoreProvider;

  public MarkupPermissionCheckerFactory(Q9.a_2<ProjectSelector> markupSourceProvider,
      Q9.a_2<SessionUserSync> markupStoreProvider) {
    this.markupSourceProvider = markupSourceProvider;
    this.markupStoreProvider = markupStoreProvider;
  }

  public static MarkupPermissionCheckerFactory create(
      Q9.a_2<ProjectSelector> markupSourceProvider,
      Q9.a_2<SessionUserSync> markupStoreProvider) {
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
