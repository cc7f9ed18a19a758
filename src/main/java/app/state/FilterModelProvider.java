/*
 * Provides FilterModel instances; the provider is a lazily created singleton, but each get or
 * create call returns a new FilterModel with its own subjects.
 */
package app.state;

public final class FilterModelProvider implements javax.inject.Provider {

  private static final class InstanceHolder {
    private static final FilterModelProvider INSTANCE = new FilterModelProvider();

    static FilterModelProvider getInstance() {
      return INSTANCE;
    }
  }

  public static FilterModelProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static FilterModel create() {
    return new FilterModel();
  }

  @Override
  public FilterModel get() {
    return create();
  }
}
