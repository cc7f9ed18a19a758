package app.ui.edit;

import f9.a_2;

public final class SavePresenterInjector implements a_2<PresenterFragment> {
  private final Q9.a_2<LengthEditPresenter> presenterProvider;

  public SavePresenterInjector(Q9.a_2<LengthEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(PresenterFragment instance, LengthEditPresenter presenter) {
    // Sets the fragment's presenter field directly; presenterProvider is only stored here.
    instance.presenter = presenter;
  }
}
