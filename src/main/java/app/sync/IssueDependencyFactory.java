/*
 * Supplies ChecklistRequests instances for dependency injection. get resolves a DateUtils from the
 * stored provider and passes it to provide, which builds a new ChecklistRequests on every call
 * without caching.
 */
package app.sync;

import app.util.DateUtils;

/**
 * Factory for dependency injection of {@link ChecklistRequests}.
 */
public final class IssueDependencyFactory implements javax.inject.Provider<ChecklistRequests> {

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  public IssueDependencyFactory(javax.inject.Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static IssueDependencyFactory create(javax.inject.Provider<DateUtils> dateUtilsProvider) {
    return new IssueDependencyFactory(dateUtilsProvider);
  }

  public static ChecklistRequests provide(DateUtils dateUtils) {
    return new ChecklistRequests(dateUtils);
  }

  @Override
  public ChecklistRequests get() {
    return provide(dateUtilsProvider.get());
  }
}
