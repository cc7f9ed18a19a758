/*
 * Makes LineStylePresenter objects around a MarkupState. get takes a MarkupState from the stored
 * provider on each call and passes it to newInstance. create wraps a provider in a new factory,
 * and newInstance builds a presenter from a state the caller already has.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.line;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

import javax.inject.Provider;

public final class MarkupLineStylePresenterFactory implements Provider {

  private final Provider<MarkupState> viewerMarkupStateProvider;

  public MarkupLineStylePresenterFactory(Provider<MarkupState> viewerMarkupStateProvider) {
    this.viewerMarkupStateProvider = viewerMarkupStateProvider;
  }

  @Override
  public LineStylePresenter get() {
    return newInstance(viewerMarkupStateProvider.get());
  }

  public static MarkupLineStylePresenterFactory create(
      Provider<MarkupState> viewerMarkupStateProvider) {
    return new MarkupLineStylePresenterFactory(viewerMarkupStateProvider);
  }

  public static LineStylePresenter newInstance(MarkupState viewerMarkupState) {
    return new LineStylePresenter(viewerMarkupState);
  }
}
