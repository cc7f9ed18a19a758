/*
 * Provider of DailyLogStatusSubject: get() and createEntity() each return a new instance, while
 * getInstance() returns one shared provider held in a nested class the JVM initializes on first
 * use.
 */
package app.dailylog.selection;

public final class ComponentProvider implements javax.inject.Provider {
  @Override
  public DailyLogStatusSubject get() {
    return createEntity();
  }

  public static ComponentProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static DailyLogStatusSubject createEntity() {
    return new DailyLogStatusSubject();
  }

  private static final class InstanceHolder {
    private static final ComponentProvider INSTANCE = new ComponentProvider();

    static ComponentProvider getInstance() {
      return INSTANCE;
    }
  }
}
