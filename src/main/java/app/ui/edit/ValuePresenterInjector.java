package app.ui.edit;

import f9.a_2;

public final class ValuePresenterInjector implements a_2<PresenterHostFragment> {
  private final Q9.a_2<RequiredEditPresenter> presenterProvider;

  public ValuePresenterInjector(Q9.a_2<RequiredEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(PresenterHostFragment instance,
      RequiredEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
