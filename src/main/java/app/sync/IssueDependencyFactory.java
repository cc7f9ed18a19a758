package app.sync;

import app.util.DateUtils;

/**
 * Factory for dependency injection of {@link ChecklistRequests}.
 */
public final class IssueDependencyFactory implements javax.inject.Provider<ChecklistRequests> {

  private final javax.inject.Provider<DateUtils> firstProvider;

  public IssueDependencyFactory(javax.inject.Provider<DateUtils> firstProvider) {
    this.firstProvider = firstProvider;
  }

  public static IssueDependencyFactory create(javax.inject.Provider<DateUtils> firstProvider) {
    return new IssueDependencyFactory(firstProvider);
  }

  public static ChecklistRequests provide(DateUtils dateUtils) {
    return new ChecklistRequests(dateUtils);
  }

  /**
   * Every call resolves DateUtils again and builds a new ChecklistRequests. No instance is kept.
   */
  @Override
  public ChecklistRequests get() {
    return provide(firstProvider.get());
  }
}
