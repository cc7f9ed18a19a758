/*
 * Supplies CustomAttributeRepository instances for dependency injection. get resolves a
 * DatabaseHelper from the stored provider and passes it to provide, which constructs a new
 * repository on every call with no caching.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Factory for creating instances of {@link CustomAttributeRepository}.
 */
public final class MarkupDaoFactory implements javax.inject.Provider<CustomAttributeRepository> {

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  public MarkupDaoFactory(javax.inject.Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MarkupDaoFactory create(javax.inject.Provider<DatabaseHelper> databaseHelperProvider) {
    return new MarkupDaoFactory(databaseHelperProvider);
  }

  public static CustomAttributeRepository provide(DatabaseHelper dbHelper) {
    return new CustomAttributeRepository(dbHelper);
  }

  @Override
  public CustomAttributeRepository get() {
    return provide(databaseHelperProvider.get());
  }
}
