package com.evrinex.bim.docs.ui.viewer.markup.styles.line;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

import Q9.a_2;

/**
 * Builds a LineStylePresenter from the MarkupState provider. Every get() returns a new presenter.
 */
public final class MarkupLineStylePresenterFactory implements a_2 {

  private final a_2<MarkupState> viewerMarkupStateProvider;

  public MarkupLineStylePresenterFactory(a_2<MarkupState> viewerMarkupStateProvider) {
    this.viewerMarkupStateProvider = viewerMarkupStateProvider;
  }

  @Override
  public LineStylePresenter get() {
    return newInstance(viewerMarkupStateProvider.get());
  }

  /**
   * Only wraps the provider; nothing is read until get() is called.
   */
  public static MarkupLineStylePresenterFactory create(
      a_2<MarkupState> viewerMarkupStateProvider) {
    return new MarkupLineStylePresenterFactory(viewerMarkupStateProvider);
  }

  public static LineStylePresenter newInstance(MarkupState viewerMarkupState) {
    return new LineStylePresenter(viewerMarkupState);
  }
}
