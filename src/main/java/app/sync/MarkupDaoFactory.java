package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Factory for creating instances of {@link CustomAttributeRepository}.
 */
public final class MarkupDaoFactory implements Q9.a_2<CustomAttributeRepository> {

  private final Q9.a_2<DatabaseHelper> firstProvider;

  public MarkupDaoFactory(Q9.a_2<DatabaseHelper> firstProvider) {
    this.firstProvider = firstProvider;
  }

  public static MarkupDaoFactory create(Q9.a_2<DatabaseHelper> firstProvider) {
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
