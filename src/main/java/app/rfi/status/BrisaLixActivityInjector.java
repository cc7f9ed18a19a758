package app.rfi.status;

public final class BrisaLixActivityInjector implements f9.a_2<BrisaLixActivity> {
  private final Q9.a_2<BrisaLixPresenter> presenterProvider;

  public BrisaLixActivityInjector(Q9.a_2<BrisaLixPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the presenter field directly, so that field must stay non-private.
   */
  public static void injectPresenter(BrisaLixActivity instance,
      BrisaLixPresenter presenter) {
    instance.presenter = presenter;
  }
}
