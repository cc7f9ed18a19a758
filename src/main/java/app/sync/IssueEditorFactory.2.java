package app.sync;

import app.util.DateUtils;

/**
 * Each get() fetches a DateUtils and builds a new IssueEditor. Nothing is cached here.
 */
public final class IssueEditorFactory implements Q9.a_2<IssueEditor> {
  private final Q9.a_2<DateUtils> provider;

  public IssueEditorFactory(Q9.a_2<DateUtils> dateUtilsProvider) {
    provider = dateUtilsProvider;
  }

  public static IssueEditorFactory create(Q9.a_2<DateUtils> dateUtilsProvider) {
    return new IssueEditorFactory(dateUtilsProvider);
  }

  public static IssueEditor newInstance(DateUtils dateUtils) {
    return new IssueEditor(dateUtils);
  }

   @Override
  public IssueEditor get() {
    return newInstance(provider.get());
  }
}
