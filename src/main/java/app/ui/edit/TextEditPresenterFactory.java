package app.ui.edit;

import Q9.a_2;

public final class TextEditPresenterFactory implements a_2 {
  private final a_2<EditRequest> requestProvider;

  public TextEditPresenterFactory(a_2<EditRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static TextEditPresenterFactory create(a_2<EditRequest> requestProvider) {
    return new TextEditPresenterFactory(requestProvider);
  }

  /**
   * Each call builds a new presenter; get() takes a fresh request from requestProvider every time.
   */
  public static TextEditPresenter newInstance(EditRequest request) {
    return new TextEditPresenter(request);
  }

  @Override
  public TextEditPresenter get() {
    return newInstance(requestProvider.get());
  }
}
