/*
 * Provider that builds a new TextEditPresenter on each get, passing the EditRequest taken from the
 * injected request provider; the static newInstance does the same for a request the caller
 * supplies.
 */
package app.ui.edit;

import javax.inject.Provider;

public final class TextEditPresenterFactory implements Provider {
  private final Provider<EditRequest> requestProvider;

  public TextEditPresenterFactory(Provider<EditRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static TextEditPresenterFactory create(Provider<EditRequest> requestProvider) {
    return new TextEditPresenterFactory(requestProvider);
  }

  public static TextEditPresenter newInstance(EditRequest request) {
    return new TextEditPresenter(request);
  }

  @Override
  public TextEditPresenter get() {
    return newInstance(requestProvider.get());
  }
}
