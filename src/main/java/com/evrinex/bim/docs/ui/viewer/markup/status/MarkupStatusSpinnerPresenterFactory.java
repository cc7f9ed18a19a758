/*
 * Builds MarkupStatusSpinnerPresenter objects from two providers. get asks each provider for a
 * value on every call and passes both to newInstance, which calls the package-private constructor.
 * Callers that already hold a ViewerState and a MarkupSaveState can call newInstance directly.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import app.sync.MarkupSaveState;

import app.state.ViewerState;

import javax.inject.Provider;

public final class MarkupStatusSpinnerPresenterFactory implements Provider {

  private final Provider<ViewerState> viewerStateManagerProvider;

  private final Provider<MarkupSaveState> createMarkupFlowStateManagerProvider;

  public MarkupStatusSpinnerPresenterFactory(Provider<ViewerState> viewerStateManagerProvider,
      Provider<MarkupSaveState> createMarkupFlowStateManagerProvider) {
    this.viewerStateManagerProvider = viewerStateManagerProvider;
    this.createMarkupFlowStateManagerProvider = createMarkupFlowStateManagerProvider;
  }

  @Override
  public MarkupStatusSpinnerPresenter get() {
    return newInstance(viewerStateManagerProvider.get(), createMarkupFlowStateManagerProvider.get());
  }

  public static MarkupStatusSpinnerPresenter newInstance(ViewerState viewerState,
      MarkupSaveState createMarkupFlowStateManager) {
    return new MarkupStatusSpinnerPresenter(viewerState, createMarkupFlowStateManager);
  }
}
