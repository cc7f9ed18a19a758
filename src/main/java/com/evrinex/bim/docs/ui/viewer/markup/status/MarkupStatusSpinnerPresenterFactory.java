package com.evrinex.bim.docs.ui.viewer.markup.status;

import app.sync.MarkupSaveState;

import app.state.ViewerState2;

import Q9.a_2;

/**
 * Builds a presenter from the two providers. Every get() returns a new instance.
 */
public final class MarkupStatusSpinnerPresenterFactory implements a_2 {

  private final a_2<ViewerState2> viewerStateManagerProvider;

  private final a_2<MarkupSaveState> createMarkupFlowStateManagerProvider;

  public MarkupStatusSpinnerPresenterFactory(a_2<ViewerState2> viewerStateManagerProvider,
      a_2<MarkupSaveState> createMarkupFlowStateManagerProvider) {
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
