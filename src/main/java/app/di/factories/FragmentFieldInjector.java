package app.di.factories;

public final class FragmentFieldInjector implements dagger.MembersInjector<DocumentLocationsNavigationFragment> {
  private final javax.inject.Provider<DocumentLocationNavigationPresenter> provider;

  public FragmentFieldInjector(javax.inject.Provider<DocumentLocationNavigationPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(DocumentLocationsNavigationFragment instance) {
    injectPresenter(instance, provider.get());
  }

  /**
   * Sets the fragment's navigationPresenter field directly to the given presenter. It is assigned
   * exactly as passed.
   */
  public static void injectPresenter(DocumentLocationsNavigationFragment documentLocationsNavigationFragment,
      DocumentLocationNavigationPresenter presenter) {
    documentLocationsNavigationFragment.navigationPresenter = presenter;
  }
}
