/*
 * Provider whose get returns a new BrisaLixModel each time. The factory itself is a single
 * instance held in a nested holder class that the JVM initializes on the first getInstance call.
 */
package app.rfi.status;

import javax.inject.Provider;

public final class BrisaLixModelFactory implements Provider<BrisaLixModel> {
  @Override
  public BrisaLixModel get() {
    return newModel();
  }

  public static BrisaLixModelFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static BrisaLixModel newModel() {
    return new BrisaLixModel();
  }

  private static final class InstanceHolder {
    private static final BrisaLixModelFactory INSTANCE = new BrisaLixModelFactory();

    static BrisaLixModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
