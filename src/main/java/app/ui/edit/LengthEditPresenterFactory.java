package app.ui.edit;

import Q9.a_2;

public final class LengthEditPresenterFactory implements a_2 {
  private final a_2<EditRequest> requestProvider;

  public LengthEditPresenterFactory(a_2<EditRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static LengthEditPresenterFactory create(a_2<EditRequest> requestProvider) {
    return new LengthEditPresenterFactory(requestProvider);
  }

  /**
   * Each call builds a new presenter; get() takes a fresh request from requestProvider every time.
   */
  public static LengthEditPresenter newInstance(EditRequest request) {
    return new LengthEditPresenter(request);
  }

  @Override
  public LengthEditPresenter get() {
    return newInstance(requestProvider.get());
  }
}
