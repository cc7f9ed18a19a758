package app.filter2;

public final class FilterFragmentMembersInjector implements f9.a_2<FilterFragment> {
  private final Q9.a_2<FilterPresenter> presenterProvider;

  public FilterFragmentMembersInjector(Q9.a_2<FilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the package-private presenter field directly, which is why that field is not private.
   */
  public static void injectPresenter(FilterFragment instance, FilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
