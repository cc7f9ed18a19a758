package app.di.factories;

public final class FragmentFieldInjector implements f9.a_2<DocumentLocationsNavigationFragment> {
  private final Q9.a_2<DocumentLocationNavigationPresenter> provider;

  public FragmentFieldInjector(Q9.a_2<DocumentLocationNavigationPresenter> provider) {
    this.provider = provider;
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
