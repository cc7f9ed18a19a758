/*
 * Fills the presenter field of a FilterFragment from a provider: injectMembers gets one
 * FilterPresenter per call and passes it to the static injectPresenter, which assigns the
 * package-visible field.
 */
package app.filter2;

public final class FilterFragmentMembersInjector implements dagger.MembersInjector<FilterFragment> {
  private final javax.inject.Provider<FilterPresenter> presenterProvider;

  public FilterFragmentMembersInjector(javax.inject.Provider<FilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterFragment instance, FilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
