/*
 * Dagger members injector that sets WebPageFragment's package-private presenter field to whatever
 * the provider returns on each injectMembers call.
 */
package app.webpage;

public final class PresenterInjector implements dagger.MembersInjector<WebPageFragment> {
  private final javax.inject.Provider<WebPagePresenter> presenterProvider;

  public PresenterInjector(javax.inject.Provider<WebPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  // Sets the presenter field of the fragment
  @Override
  public void injectMembers(WebPageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be set directly without going through the provider.
   */
  public static void injectPresenter(WebPageFragment instance, WebPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
