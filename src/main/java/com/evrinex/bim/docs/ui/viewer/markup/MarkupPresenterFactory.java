package com.evrinex.bim.docs.ui.viewer.markup;

import app.di7.ViewerAnalyticsTracker;
import app.sync.MarkupEditState;
import app.sync.MarkupSaveState;
import app.sync.MarkupSyncManager;

import Q9.a_2;

import keyboard.KeyboardStateSubject;

/**
 * Builds a MarkupPresenter from seven providers, one per constructor argument.
 */
public final class MarkupPresenterFactory implements a_2<MarkupPresenter> {
    private final a_2<MarkupSyncManager> markupDataManagerProvider;
    private final a_2<MarkupState> viewerMarkupStateProvider;
    private final a_2<MarkupSaveState> createMarkupFlowManagerProvider;
    private final a_2<MarkupEditState> editMarkupFlowStateManagerProvider;
    private final a_2<ViewerAnalyticsTracker> analyticsManagerProvider;
    private final a_2<MarkupActionSubject> markupActionSubjectProvider;
    private final a_2<KeyboardStateSubject> keyboardManagerProvider;

    public MarkupPresenterFactory(a_2<MarkupSyncManager> markupDataManagerProvider, a_2<MarkupState> viewerMarkupStateProvider, a_2<MarkupSaveState> createMarkupFlowManagerProvider, a_2<MarkupEditState> editMarkupFlowStateManagerProvider, a_2<ViewerAnalyticsTracker> analyticsManagerProvider, a_2<MarkupActionSubject> markupActionSubjectProvider, a_2<KeyboardStateSubject> keyboardManagerProvider) {
        this.markupDataManagerProvider = markupDataManagerProvider;
        this.viewerMarkupStateProvider = viewerMarkupStateProvider;
        this.createMarkupFlowManagerProvider = createMarkupFlowManagerProvider;
        this.editMarkupFlowStateManagerProvider = editMarkupFlowStateManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.markupActionSubjectProvider = markupActionSubjectProvider;
        this.keyboardManagerProvider = keyboardManagerProvider;
    }

    @Override
    public MarkupPresenter get() {
        // Every call resolves all seven providers and builds a new presenter. Any sharing of
        // dependencies between presenters depends on what the providers return.
        return newInstance(markupDataManagerProvider.get(), viewerMarkupStateProvider.get(), createMarkupFlowManagerProvider.get(), editMarkupFlowStateManagerProvider.get(), analyticsManagerProvider.get(), markupActionSubjectProvider.get(), keyboardManagerProvider.get());
    }

    /**
     * Only stores the providers. Nothing is resolved until get is called.
     */
    public static MarkupPresenterFactory create(a_2<MarkupSyncManager> markupDataManagerProvider, a_2<MarkupState> viewerMarkupStateProvider, a_2<MarkupSaveState> createMarkupFlowManagerProvider, a_2<MarkupEditState> editMarkupFlowManagerProvider, a_2<ViewerAnalyticsTracker> analyticsManagerProvider, a_2<MarkupActionSubject> markupActionSubjectProvider, a_2<KeyboardStateSubject> keyboardManagerProvider) {
        return new MarkupPresenterFactory(markupDataManagerProvider, viewerMarkupStateProvider, createMarkupFlowManagerProvider, editMarkupFlowManagerProvider, analyticsManagerProvider, markupActionSubjectProvider, keyboardManagerProvider);
    }

    /**
     * Arguments are passed by position in constructor order, not by name. Each has a distinct
     * type, so swapping two fails to compile.
     */
    public static MarkupPresenter newInstance(MarkupSyncManager markupDataManager, MarkupState viewerMarkupState, MarkupSaveState createMarkupFlowManager, MarkupEditState editMarkupFlowManager, ViewerAnalyticsTracker analyticsManager, MarkupActionSubject markupActionSubject, KeyboardStateSubject keyboardManager) {
        return new MarkupPresenter(markupDataManager, viewerMarkupState, createMarkupFlowManager, editMarkupFlowManager, analyticsManager, markupActionSubject, keyboardManager);
    }
}
