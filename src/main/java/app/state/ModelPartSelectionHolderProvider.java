/*
 * Lazily created singleton provider whose get and create return a new ModelPartSelectionHolder on
 * each call, so whether a holder is shared depends on how this provider is bound.
 */
package app.state;

public final class ModelPartSelectionHolderProvider implements javax.inject.Provider {

  private static final class InstanceHolder {
    private static final ModelPartSelectionHolderProvider INSTANCE =
        new ModelPartSelectionHolderProvider();

    static ModelPartSelectionHolderProvider getInstance() {
      return INSTANCE;
    }
  }

  public static ModelPartSelectionHolderProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static ModelPartSelectionHolder create() {
    return new ModelPartSelectionHolder();
  }

  @Override
  public ModelPartSelectionHolder get() {
    return create();
  }
}
