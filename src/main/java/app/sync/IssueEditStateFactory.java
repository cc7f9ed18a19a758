/*
 * Supplies IssueEditState objects for dependency injection. get resolves an IssueCreationStore
 * from the stored provider and passes it to provide, which returns a new IssueEditState on each
 * call, so separate instances share data only through that store.
 */
package app.sync;

import app.state.IssueCreationStore;

/**
 * Injection factory for {@link IssueEditState}.
 */
public final class IssueEditStateFactory implements javax.inject.Provider<IssueEditState> {

  private final javax.inject.Provider<IssueCreationStore> issueCreationStoreProvider;

  public IssueEditStateFactory(javax.inject.Provider<IssueCreationStore> issueCreationStoreProvider) {
    this.issueCreationStoreProvider = issueCreationStoreProvider;
  }

  public static IssueEditStateFactory create(javax.inject.Provider<IssueCreationStore> issueCreationStoreProvider) {
    return new IssueEditStateFactory(issueCreationStoreProvider);
  }

  public static IssueEditState provide(IssueCreationStore issueCreationStore) {
    return new IssueEditState(issueCreationStore);
  }

  @Override
  public IssueEditState get() {
    return provide(issueCreationStoreProvider.get());
  }
}
