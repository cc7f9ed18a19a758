/*
 * Supplies NoOpListener objects through one shared PresenterProvider, which the nested holder
 * class creates when getInstance first touches it, while get builds a new listener on every call.
 */
package app.di;

import javax.inject.Provider;

public final class PresenterProvider implements Provider<NoOpListener> {
  public static PresenterProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static NoOpListener newInstance() {
    return new NoOpListener();
  }

  @Override
  public NoOpListener get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final PresenterProvider instance = new PresenterProvider();

    static PresenterProvider getInstance() {
      return instance;
    }
  }
}
