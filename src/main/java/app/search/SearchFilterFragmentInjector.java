/*
 * Dagger member injector for SearchFilterFragment. injectMembers takes one presenter from the
 * provider and hands it to the static setter, which writes the package-private field. The injector
 * must stay in app.search to reach that field.
 */
package app.search;

/**
 * The static setter assigns SearchFilterFragment's package-private presenter field directly.
 */
public final class SearchFilterFragmentInjector implements dagger.MembersInjector<SearchFilterFragment> {
  private final javax.inject.Provider<SearchPresenter<SearchQueryListener>> presenterProvider;

  public SearchFilterFragmentInjector(javax.inject.Provider<SearchPresenter<SearchQueryListener>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchFilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchFilterFragment instance, SearchPresenter<SearchQueryListener> presenter) {
    instance.presenter = presenter;
  }
}
