package app.dailylog2;

public final class LaborWidgetFragmentMembersInjector implements f9.a_2<LaborWidgetFragment> {
  private final Q9.a_2<LaborWidgetPresenter> presenterProvider;

  public LaborWidgetFragmentMembersInjector(Q9.a_2<LaborWidgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the field directly, which is why presenter is package-private.
   */
  public static void injectPresenter(LaborWidgetFragment instance, LaborWidgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
