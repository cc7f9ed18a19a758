/*
 * Provider of MarkupResetViewModel: each get() pulls a MarkupState from the wrapped provider and
 * builds a new view model from it through newPresenter.
 */
package app.ui.markup;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

public final class PresenterFactory implements javax.inject.Provider<MarkupResetViewModel> {
  private final javax.inject.Provider<MarkupState> viewerMarkupStateProvider;

  public PresenterFactory(javax.inject.Provider<MarkupState> viewerMarkupStateProvider) {
    this.viewerMarkupStateProvider = viewerMarkupStateProvider;
  }

  @Override
  public MarkupResetViewModel get() {
    return newPresenter(viewerMarkupStateProvider.get());
  }

  public static PresenterFactory create(
      javax.inject.Provider<MarkupState> viewerMarkupStateProvider) {
    return new PresenterFactory(viewerMarkupStateProvider);
  }

  /**
   * Usable without any provider; it builds a fresh MarkupResetViewModel around the given state on
   * every call.
   */
  public static MarkupResetViewModel newPresenter(MarkupState viewerMarkupState) {
    return new MarkupResetViewModel(viewerMarkupState);
  }
}
