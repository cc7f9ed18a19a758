package app.webpage;

public final class PresenterInjector implements f9.a_2<WebPageFragment> {
  private final Q9.a_2<WebPagePresenter> presenterProvider;

  public PresenterInjector(Q9.a_2<WebPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  // Sets the presenter field of the fragment
  public static void injectPresenter(WebPageFragment instance, WebPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
