package app.di.factories;

public final class ModelFieldInjector implements f9.a_2<DocumentLocationsFragment> {
  private final Q9.a_2<DocumentLocationsPresenter> provider;

  public ModelFieldInjector(Q9.a_2<DocumentLocationsPresenter> provider) {
    this.provider = provider;
  }

  /**
   * Writes the presenter straight into the fragment's field, with no check and no provider.
   */
  public static void injectModel(DocumentLocationsFragment documentLocationsFragment,
      DocumentLocationsPresenter model) {
    documentLocationsFragment.documentLocationsPresenter = model;
  }
}
