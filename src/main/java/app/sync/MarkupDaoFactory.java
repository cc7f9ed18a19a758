package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Factory for creating instances of {@link CustomAttributeRepository}.
 */
public final class MarkupDaoFactory implements javax.inject.Provider<CustomAttributeRepository> {

  private final javax.inject.Provider<DatabaseHelper> firstProvider;

  public MarkupDaoFactory(javax.inject.Provider<DatabaseHelper> firstProvider) {
    this.firstProvider = firstProvider;
  }

  public static MarkupDaoFactory create(javax.inject.Provider<DatabaseHelper> firstProvider) {
    return new MarkupDaoFactory(firstProvider);
  }

  public static CustomAttributeRepository provide(DatabaseHelper dbHelper) {
    return new CustomAttributeRepository(dbHelper);
  }

  /**
   * Each call resolves DatabaseHelper and returns a new CustomAttributeRepository.
   */
  @Override
  public CustomAttributeRepository get() {
    return provide(firstProvider.get());
  }
}
