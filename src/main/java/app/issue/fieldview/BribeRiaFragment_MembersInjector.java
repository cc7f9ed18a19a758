package app.issue.fieldview;

public final class BribeRiaFragment_MembersInjector
    implements f9.a_2<BribeRiaFragment> {
  private final Q9.a_2<BribeRiaListPresenter> listPresenterProvider;

  public BribeRiaFragment_MembersInjector(
      Q9.a_2<BribeRiaListPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  /**
   * Assigns the package-visible field directly and passes null through without a check.
   */
  public static void injectListPresenter(
      BribeRiaFragment instance, BribeRiaListPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
