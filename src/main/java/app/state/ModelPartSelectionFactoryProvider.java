/*
 * Builds a ModelPartSelectionFactory around a holder taken from the injected provider. Each get
 * asks that provider once, so two factories share a holder only if the provider returns the same
 * one.
 */
package app.state;

public final class ModelPartSelectionFactoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<ModelPartSelectionHolder> provider;

  public ModelPartSelectionFactoryProvider(javax.inject.Provider<ModelPartSelectionHolder> provider) {
    this.provider = provider;
  }

  public static ModelPartSelectionFactoryProvider createFactory(javax.inject.Provider<ModelPartSelectionHolder> provider) {
    return new ModelPartSelectionFactoryProvider(provider);
  }

  public static ModelPartSelectionFactory createSelection(ModelPartSelectionHolder selection) {
    return new ModelPartSelectionFactory(selection);
  }

  @Override
  public ModelPartSelectionFactory get() {
    return createSelection(provider.get());
  }
}
