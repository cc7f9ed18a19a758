package app.ui.edit;

import Q9.a_2;

public final class RequiredEditPresenterFactory implements a_2 {
  private final a_2<EditRequest> requestProvider;

  public RequiredEditPresenterFactory(a_2<EditRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static RequiredEditPresenterFactory create(a_2<EditRequest> requestProvider) {
    return new RequiredEditPresenterFactory(requestProvider);
  }

  /**
   * Each call builds a new presenter; get() takes a fresh request from requestProvider every time,
   * so instances share nothing.
   */
  public static RequiredEditPresenter newInstance(EditRequest request) {
    return new RequiredEditPresenter(request);
  }

  @Override
  public RequiredEditPresenter get() {
    return newInstance(requestProvider.get());
  }
}
