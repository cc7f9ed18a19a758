/*
 * Supplies IssueActionResultStore objects: get() and createHelper() build a new store on every
 * call, while the provider itself is one shared instance created lazily through a nested holder
 * class.
 */
package app.briberia;

import javax.inject.Provider;

public final class HelperProvider implements Provider<IssueActionResultStore> {
  @Override
  public IssueActionResultStore get() {
    return createHelper();
  }

  public static HelperProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  private static final class SingletonHolder {
    private static final HelperProvider instance = new HelperProvider();

    static HelperProvider getInstance() {
      return instance;
    }
  }

  public static IssueActionResultStore createHelper() {
    return new IssueActionResultStore();
  }
}
