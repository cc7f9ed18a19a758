package app.sync;

import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;

/**
 * Each get() builds a new ChecklistCreator from the current DateUtils and ChecklistLocalDataSource
 * providers.
 */
public final class ChecklistCreatorFactory implements Q9.a_2<ChecklistCreator> {

  private final Q9.a_2<DateUtils> dateUtilsProvider;

  private final Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  public ChecklistCreatorFactory(Q9.a_2<DateUtils> dateUtilsProvider, Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
  }

  public static ChecklistCreatorFactory create(
      Q9.a_2<DateUtils> dateUtilsProvider, Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    return new ChecklistCreatorFactory(dateUtilsProvider, checklistLocalDataSourceProvider);
  }

  /**
   * Arguments pass positionally to the ChecklistCreator constructor.
   */
  public static ChecklistCreator newInstance(
      DateUtils dateUtils, ChecklistLocalDataSource checklistLocalDataSource) {
    return new ChecklistCreator(dateUtils, checklistLocalDataSource);
  }

   @Override
  public ChecklistCreator get() {
    return newInstance(dateUtilsProvider.get(), checklistLocalDataSourceProvider.get());
  }
}
