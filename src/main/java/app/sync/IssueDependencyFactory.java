package app.sync;

import app.util.DateUtils;

/**
 * Factory for dependency injection of {@link ChecklistRequests}.
 */
public final class IssueDependencyFactory implements Q9.a_2<ChecklistRequests> {

  private final Q9.a_2<DateUtils> firstProvider;

  public IssueDependencyFactory(Q9.a_2<DateUtils> firstProvider) {
    this.firstProvider = firstProvider;
  }

  public static IssueDependencyFactory create(Q9.a_2<DateUtils> firstProvider) {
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
