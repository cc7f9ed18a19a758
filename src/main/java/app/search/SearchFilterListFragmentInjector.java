/*
 * Dagger member injector for SearchFilterListFragment. injectMembers draws one presenter and one
 * session from their providers and passes each to a static setter that writes the package-private
 * field. For that reason this class must share the fragment's package.
 */
package app.search;

import app.sync.SessionUserSync;

/**
 * The static setters assign SearchFilterListFragment's package-private fields directly.
 */
public final class SearchFilterListFragmentInjector implements dagger.MembersInjector<SearchFilterListFragment> {
  private final javax.inject.Provider<SearchFilterPresenter> presenterProvider;

  private final javax.inject.Provider<SessionUserSync> sessionProvider;

  public SearchFilterListFragmentInjector(javax.inject.Provider<SearchFilterPresenter> presenterProvider,
      javax.inject.Provider<SessionUserSync> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(SearchFilterListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Each injectMembers call asks both providers again, so what a second call receives depends on
    // how those providers are scoped.
    injectSession(instance, sessionProvider.get());
  }

  public static void injectPresenter(SearchFilterListFragment instance, SearchFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(SearchFilterListFragment instance, SessionUserSync session) {
    instance.session = session;
  }
}
