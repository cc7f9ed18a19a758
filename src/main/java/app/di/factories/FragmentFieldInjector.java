/*
 * Injects the navigation presenter into DocumentLocationNavigationFragment through its setter.
 * injectMembers takes one presenter from the provider per call and passes it to the static
 * injectPresenter, which callers can also use directly.
 */
package app.di.factories;

public final class FragmentFieldInjector implements dagger.MembersInjector<DocumentLocationNavigationFragment> {
  private final javax.inject.Provider<DocumentLocationNavigationPresenter> provider;

  public FragmentFieldInjector(javax.inject.Provider<DocumentLocationNavigationPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(DocumentLocationNavigationFragment instance) {
    // A fresh provider.get() happens on every injection.
    injectPresenter(instance, provider.get());
  }

  /**
   * Sets the fragment's presenter to the given one. It is assigned exactly as passed.
   */
  public static void injectPresenter(DocumentLocationNavigationFragment documentLocationsNavigationFragment,
      DocumentLocationNavigationPresenter presenter) {
    documentLocationsNavigationFragment.setMDocumentLocationNavigationManagerPresenter(presenter);
  }
}
