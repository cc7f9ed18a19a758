/*
 * Provider that builds a new RequiredEditPresenter on each get, passing the EditRequest taken from
 * the injected request provider; the static newInstance does the same for a request the caller
 * supplies.
 */
package app.ui.edit;

import javax.inject.Provider;

public final class RequiredEditPresenterFactory implements Provider {
  private final Provider<EditRequest> requestProvider;

  public RequiredEditPresenterFactory(Provider<EditRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static RequiredEditPresenterFactory create(Provider<EditRequest> requestProvider) {
    return new RequiredEditPresenterFactory(requestProvider);
  }

  public static RequiredEditPresenter newInstance(EditRequest request) {
    return new RequiredEditPresenter(request);
  }

  @Override
  public RequiredEditPresenter get() {
    return newInstance(requestProvider.get());
  }
}
