/*
 * Provider that builds a new MarkupSaveState on every get call; its single instance lives in a
 * nested holder class and is created the first time getInstance runs.
 */
package app.sync;

import javax.inject.Provider;

public final class MarkupSaveStateProvider implements Provider {

  @Override
  public MarkupSaveState get() {
    return create();
  }

  private static final class InstanceHolder {
    private static final MarkupSaveStateProvider INSTANCE = new MarkupSaveStateProvider();

    static MarkupSaveStateProvider getInstance() {
      return INSTANCE;
    }
  }

  public static MarkupSaveStateProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static MarkupSaveState create() {
    return new MarkupSaveState();
  }
}
