/*
 * Builds CalibrationActionHandler objects for dependency injection: the class holds two dependency
 * providers, and each get() call resolves both and passes the results to the static create
 * overload, which constructs a new handler.
 */
package app.sync;

import app.network.RegionalApiProvider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class CalibrationActionHandlerProvider implements javax.inject.Provider {
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<RegionalApiProvider> regionalApiProvider;

  public CalibrationActionHandlerProvider(
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.regionalApiProvider = regionalApiProvider;
  }

  public static CalibrationActionHandlerProvider create(
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider) {
    return new CalibrationActionHandlerProvider(databaseHelperProvider, regionalApiProvider);
  }

  /**
   * Builds a handler from dependencies that are already resolved, so a caller that holds the
   * instances can skip the provider layer.
   */
  public static CalibrationActionHandler create(
      DatabaseHelper databaseHelper, RegionalApiProvider regionalApiProvider) {
    return new CalibrationActionHandler(databaseHelper, regionalApiProvider);
  }

  @Override
  public CalibrationActionHandler get() {
    // Resolves both providers on every call, so each handler receives whatever those providers
    // return at that moment.
    return create(databaseHelperProvider.get(), regionalApiProvider.get());
  }
}
