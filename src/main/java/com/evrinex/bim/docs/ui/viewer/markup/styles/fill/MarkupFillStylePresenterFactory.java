/*
 * Makes FillStylePresenter objects around a MarkupState. get takes a MarkupState from the stored
 * provider on each call and passes it to newInstance. create wraps a provider in a new factory,
 * and newInstance builds a presenter from a state the caller already has.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.fill;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

import javax.inject.Provider;

public final class MarkupFillStylePresenterFactory implements Provider {

  private final Provider<MarkupState> viewerMarkupStateProvider;

  public MarkupFillStylePresenterFactory(Provider<MarkupState> viewerMarkupStateProvider) {
    this.viewerMarkupStateProvider = viewerMarkupStateProvider;
  }

  @Override
  public FillStylePresenter get() {
    return newInstance(viewerMarkupStateProvider.get());
  }

  public static MarkupFillStylePresenterFactory create(
      Provider<MarkupState> viewerMarkupStateProvider) {
    return new MarkupFillStylePresenterFactory(viewerMarkupStateProvider);
  }

  public static FillStylePresenter newInstance(MarkupState viewerMarkupState) {
    return new FillStylePresenter(viewerMarkupState);
  }
}
