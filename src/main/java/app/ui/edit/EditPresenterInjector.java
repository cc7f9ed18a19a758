package app.ui.edit;

import f9.a_2;

public final class EditPresenterInjector implements a_2<EditTextFragment> {
  private final Q9.a_2<TextEditPresenter> presenterProvider;

  public EditPresenterInjector(Q9.a_2<TextEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(EditTextFragment instance, TextEditPresenter presenter) {
    // Sets the fragment's presenter field directly; presenterProvider is only stored here.
    instance.presenter = presenter;
  }
}
