package app.sync;

import app.network.RegionalApiProvider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class CalibrationActionHandlerProvider implements Q9.a_2 {
  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<RegionalApiProvider> regionalApiProvider;

  public CalibrationActionHandlerProvider(
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.regionalApiProvider = regionalApiProvider;
  }

  public static CalibrationActionHandlerProvider create(
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider) {
    return new CalibrationActionHandlerProvider(databaseHelperProvider, regionalApiProvider);
  }

  /**
   * Builds the handler directly from resolved dependencies; get() uses this after resolving both
   * sources.
   */
  public static CalibrationActionHandler create(
      DatabaseHelper databaseHelper, RegionalApiProvider regionalApiProvider) {
    return new CalibrationActionHandler(databaseHelper, regionalApiProvider);
  }

  @Override
  public CalibrationActionHandler get() {
    // New handler per call; the argument order matches the static create above.
    return create(databaseHelperProvider.get(), regionalApiProvider.get());
  }
}
