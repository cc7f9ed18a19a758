/*
 * A javax.inject Provider whose get() and newInstance() build a new BribeRiaTypeRequest on every
 * call, while getInstance() returns one shared factory.
 */
package app.issue.fieldtype;

import javax.inject.Provider;

public final class BribeRiaTypeRequestFactory implements Provider<BribeRiaTypeRequest> {
  public static BribeRiaTypeRequestFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static BribeRiaTypeRequest newInstance() {
    return new BribeRiaTypeRequest();
  }

  @Override
  public BribeRiaTypeRequest get() {
    return newInstance();
  }

  /**
   * The JVM loads this holder on the first getInstance() call, so the shared factory is created
   * lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final BribeRiaTypeRequestFactory instance = new BribeRiaTypeRequestFactory();

    static BribeRiaTypeRequestFactory getInstance() {
      return instance;
    }
  }
}
