package app.sync;

import app.state.IssueCreationStore;

/**
 * Injection factory for {@link IssueEditState}.
 */
public final class IssueEditStateFactory implements Q9.a_2<IssueEditState> {

  private final Q9.a_2<IssueCreationStore> firstProvider;

  public IssueEditStateFactory(Q9.a_2<IssueCreationStore> firstProvider) {
    this.firstProvider = firstProvider;
  }

  public static IssueEditStateFactory create(Q9.a_2<IssueCreationStore> firstProvider) {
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
