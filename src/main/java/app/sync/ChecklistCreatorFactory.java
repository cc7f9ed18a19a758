/*
 * Builds ChecklistCreator objects: get() draws a DateUtils and a ChecklistLocalDataSource from its
 * providers and passes them, in that order, to newInstance. The factory keeps no instance of its
 * own, so every get() constructs a new creator; whether the two dependencies are shared depends on
 * the providers given to create.
 */
package app.sync;

import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;

public final class ChecklistCreatorFactory implements javax.inject.Provider<ChecklistCreator> {

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  private final javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  public ChecklistCreatorFactory(javax.inject.Provider<DateUtils> dateUtilsProvider, javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
  }

  /**
   * Static entry point that takes the same two providers in the same order as the constructor.
   */
  public static ChecklistCreatorFactory create(
      javax.inject.Provider<DateUtils> dateUtilsProvider, javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    return new ChecklistCreatorFactory(dateUtilsProvider, checklistLocalDataSourceProvider);
  }

  public static ChecklistCreator newInstance(
      DateUtils dateUtils, ChecklistLocalDataSource checklistLocalDataSource) {
    return new ChecklistCreator(dateUtils, checklistLocalDataSource);
  }

   @Override
  public ChecklistCreator get() {
    return newInstance(dateUtilsProvider.get(), checklistLocalDataSourceProvider.get());
  }
}
