package com.evrinex.bim.docs.ui.viewer.markup.status;

import app.sync.MarkupSaveState;

import app.state.ViewerState2;

import javax.inject.Provider;

/**
 * Builds a presenter from the two providers. Every get() returns a new instance.
 */
public final class MarkupStatusSpinnerPresenterFactory implements Provider {

  private final Provider<ViewerState2> viewerStateManagerProvider;

  private final Provider<MarkupSaveState> createMarkupFlowStateManagerProvider;

  public MarkupStatusSpinnerPresenterFactory(Provider<ViewerState2> viewerStateManagerProvider,
      Provider<MarkupSaveState> createMarkupFlowStateManagerProvider) {
    this.viewerStateManagerProvider = viewerStateManagerProvider;
    this.createMarkupFlowStateManagerProvider = createMarkupFlowStateManagerProvider;
  }

  @Override
  public MarkupStatusSpinnerPresenter get() {
    return newInstance(viewerStateManagerProvider.get(), createMarkupFlowStateManagerProvider.get());
  }

  /**
   * Builds a presenter directly from given values, without going through the providers.
   */
  public static MarkupStatusSpinnerPresenter newInstance(ViewerState2 viewerState,
      MarkupSaveState createMarkupFlowStateManager) {
    return new MarkupStatusSpinnerPresenter(viewerState, createMarkupFlowStateManager);
  }
}
