package app.di.factories;

public final class ModelFieldInjector implements dagger.MembersInjector<DocumentLocationsFragment> {
  private final javax.inject.Provider<DocumentLocationsPresenter> provider;

  public ModelFieldInjector(javax.inject.Provider<DocumentLocationsPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(DocumentLocationsFragment instance) {
    injectModel(instance, provider.get());
  }

  /**
   * Writes the presenter straight into the fragment's field, with no check and no provider.
   */
  public static void injectModel(DocumentLocationsFragment documentLocationsFragment,
      DocumentLocationsPresenter model) {
    documentLocationsFragment.documentLocationsPresenter = model;
  }
}
