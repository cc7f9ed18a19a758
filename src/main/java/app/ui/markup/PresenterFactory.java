package app.ui.markup;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

public final class PresenterFactory implements Q9.a_2<MarkupResetViewModel> {
  private final Q9.a_2<MarkupState> viewerMarkupStateProvider;

  public PresenterFactory(Q9.a_2<MarkupState> viewerMarkupStateProvider) {
    this.viewerMarkupStateProvider = viewerMarkupStateProvider;
  }

  @Override
  public MarkupResetViewModel get() {
    // The provider is read on every call, so each get() builds a new MarkupResetViewModel rather
    // than reusing one.
    return newPresenter(viewerMarkupStateProvider.get());
  }

  public static PresenterFactory create(
      Q9.a_2<MarkupState> viewerMarkupStateProvider) {
    return new PresenterFactory(viewerMarkupStateProvider);
  }

  /**
   * Builds the view model directly for callers that already hold a MarkupState.
   */
  public static MarkupResetViewModel newPresenter(MarkupState viewerMarkupState) {
    return new MarkupResetViewModel(viewerMarkupState);
  }
}
