package app.sync;

import app.state.IssueCreationStore;

/**
 * Injection factory for {@link IssueEditState}.
 */
public final class IssueEditStateFactory implements javax.inject.Provider<IssueEditState> {

  private final javax.inject.Provider<IssueCreationStore> firstProvider;

  public IssueEditStateFactory(javax.inject.Provider<IssueCreationStore> firstProvider) {
    this.firstProvider = firstProvider;
  }

  public static IssueEditStateFactory create(javax.inject.Provider<IssueCreationStore> firstProvider) {
    return new IssueEditStateFactory(firstProvider);
  }

  public static IssueEditState provide(IssueCreationStore presenter) {
    return new IssueEditState(presenter);
  }

  /**
   * Returns a new IssueEditState on each call, so edit state is shared only if the caller keeps
   * one instance.
   */
  @Override
  public IssueEditState get() {
    return provide(firstProvider.get());
  }
}
