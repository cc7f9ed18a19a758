/*
 * Supplies IssueEditor instances for dependency injection: get() pulls a DateUtils from the
 * wrapped provider and builds a new editor on every call, while newInstance builds one directly
 * from a given clock.
 */
package app.sync;

import app.util.DateUtils;

public final class IssueEditorFactory implements javax.inject.Provider<IssueEditor> {
  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  public IssueEditorFactory(javax.inject.Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static IssueEditorFactory create(javax.inject.Provider<DateUtils> dateUtilsProvider) {
    return new IssueEditorFactory(dateUtilsProvider);
  }

  public static IssueEditor newInstance(DateUtils dateUtils) {
    return new IssueEditor(dateUtils);
  }

   @Override
  public IssueEditor get() {
    return newInstance(dateUtilsProvider.get());
  }
}
