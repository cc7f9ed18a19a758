/*
 * Injects a DocumentLocationsPresenter into DocumentLocationsFragment. injectMembers gets one
 * presenter from the provider, and the static helper writes it straight to the fragment's field.
 */
package app.di.factories;

public final class ModelFieldInjector implements dagger.MembersInjector<DocumentLocationsFragment> {
  private final javax.inject.Provider<DocumentLocationsPresenter> provider;

  public ModelFieldInjector(javax.inject.Provider<DocumentLocationsPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(DocumentLocationsFragment instance) {
    injectDocumentLocationsPresenter(instance, provider.get());
  }

  public static void injectDocumentLocationsPresenter(DocumentLocationsFragment documentLocationsFragment,
      DocumentLocationsPresenter presenter) {
    // This is a direct field write from this package, so the field must not be made private.
    documentLocationsFragment.documentLocationsPresenter = presenter;
  }
}
