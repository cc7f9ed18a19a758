package app.state;

public final class ModelPartSelectionFactoryProvider implements Q9.a_2 {
  private final Q9.a_2<ModelPartSelectionHolder> provider;

  public ModelPartSelectionFactoryProvider(Q9.a_2<ModelPartSelectionHolder> provider) {
    this.provider = provider;
  }

  public static ModelPartSelectionFactoryProvider createFactory(Q9.a_2<ModelPartSelectionHolder> provider) {
    return new ModelPartSelectionFactoryProvider(provider);
  }

  public static ModelPartSelectionFactory createSelection(ModelPartSelectionHolder selection) {
    return new ModelPartSelectionFactory(selection);
  }

  /**
   * Asks the holder provider on each call, so whether factories share a holder depends on that
   * provider.
   */
  @Override
  public ModelPartSelectionFactory get() {
    return createSelection(provider.get());
  }
}
