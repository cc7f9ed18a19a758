/*
 * Builds MarkupPresenter instances from seven providers for dependency injection. get resolves
 * each provider and calls newInstance, which passes the dependencies on to the constructor in the
 * same order. create is a static way to build the factory itself.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import app.di7.ViewerAnalyticsTracker;
import app.sync.MarkupEditState;
import app.sync.MarkupSaveState;
import app.sync.MarkupSyncManager;

import javax.inject.Provider;

import keyboard.KeyboardStateSubject;

public final class MarkupPresenterFactory implements Provider<MarkupPresenter> {
    /**
     * The providers are kept unresolved, and each get call asks every one of them again. Whether a
     * dependency is shared or fresh therefore depends on its binding.
     */
    private final Provider<MarkupSyncManager> markupDataManagerProvider;
    private final Provider<MarkupState> viewerMarkupStateProvider;
    private final Provider<MarkupSaveState> createMarkupFlowManagerProvider;
    private final Provider<MarkupEditState> editMarkupFlowManagerProvider;
    private final Provider<ViewerAnalyticsTracker> analyticsManagerProvider;
    private final Provider<MarkupActionSubject> markupActionSubjectProvider;
    private final Provider<KeyboardStateSubject> keyboardManagerProvider;

    public MarkupPresenterFactory(Provider<MarkupSyncManager> markupDataManagerProvider, Provider<MarkupState> viewerMarkupStateProvider, Provider<MarkupSaveState> createMarkupFlowManagerProvider, Provider<MarkupEditState> editMarkupFlowManagerProvider, Provider<ViewerAnalyticsTracker> analyticsManagerProvider, Provider<MarkupActionSubject> markupActionSubjectProvider, Provider<KeyboardStateSubject> keyboardManagerProvider) {
        this.markupDataManagerProvider = markupDataManagerProvider;
        this.viewerMarkupStateProvider = viewerMarkupStateProvider;
        this.createMarkupFlowManagerProvider = createMarkupFlowManagerProvider;
        this.editMarkupFlowManagerProvider = editMarkupFlowManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.markupActionSubjectProvider = markupActionSubjectProvider;
        this.keyboardManagerProvider = keyboardManagerProvider;
    }

    @Override
    public MarkupPresenter get() {
        // Providers are resolved in the constructor's parameter order, and every call returns a
        // new presenter, so two injections never share one presenter through this factory.
        return newInstance(markupDataManagerProvider.get(), viewerMarkupStateProvider.get(), createMarkupFlowManagerProvider.get(), editMarkupFlowManagerProvider.get(), analyticsManagerProvider.get(), markupActionSubjectProvider.get(), keyboardManagerProvider.get());
    }

    /**
     * Equivalent to calling the constructor; creating the factory resolves none of the providers.
     */
    public static MarkupPresenterFactory create(Provider<MarkupSyncManager> markupDataManagerProvider, Provider<MarkupState> viewerMarkupStateProvider, Provider<MarkupSaveState> createMarkupFlowManagerProvider, Provider<MarkupEditState> editMarkupFlowManagerProvider, Provider<ViewerAnalyticsTracker> analyticsManagerProvider, Provider<MarkupActionSubject> markupActionSubjectProvider, Provider<KeyboardStateSubject> keyboardManagerProvider) {
        return new MarkupPresenterFactory(markupDataManagerProvider, viewerMarkupStateProvider, createMarkupFlowManagerProvider, editMarkupFlowManagerProvider, analyticsManagerProvider, markupActionSubjectProvider, keyboardManagerProvider);
    }

    /**
     * Builds a presenter directly from ready dependencies, with no providers involved, which is
     * useful where the dependencies are already at hand.
     */
    public static MarkupPresenter newInstance(MarkupSyncManager markupDataManager, MarkupState viewerMarkupState, MarkupSaveState createMarkupFlowManager, MarkupEditState editMarkupFlowManager, ViewerAnalyticsTracker analyticsManager, MarkupActionSubject markupActionSubject, KeyboardStateSubject keyboardManager) {
        return new MarkupPresenter(markupDataManager, viewerMarkupState, createMarkupFlowManager, editMarkupFlowManager, analyticsManager, markupActionSubject, keyboardManager);
    }
}
