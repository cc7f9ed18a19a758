/*
 * Provider that builds a new LengthEditPresenter on each get, passing the EditRequest taken from
 * the injected request provider; the static newInstance does the same for a request the caller
 * supplies.
 */
package app.ui.edit;

import javax.inject.Provider;

public final class LengthEditPresenterFactory implements Provider {
  private final Provider<EditRequest> requestProvider;

  public LengthEditPresenterFactory(Provider<EditRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static LengthEditPresenterFactory create(Provider<EditRequest> requestProvider) {
    return new LengthEditPresenterFactory(requestProvider);
  }

  public static LengthEditPresenter newInstance(EditRequest request) {
    return new LengthEditPresenter(request);
  }

  @Override
  public LengthEditPresenter get() {
    return newInstance(requestProvider.get());
  }
}
