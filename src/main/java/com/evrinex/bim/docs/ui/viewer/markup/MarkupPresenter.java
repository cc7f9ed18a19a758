/*
 * Drives the markup create and edit flow from shared state objects to the MarkupView. On attach it
 * subscribes to the save status, the Done-enabled flag, the style sub-menu, the dirty and finished
 * flags, and the keyboard state. Each stream is composed with AppUtils2.getIoMainTransformer and
 * turned into view calls. Saving is a chain of statuses kept in MarkupSaveState. Done sets SAVING.
 * SAVED_BY_LMV starts a create or an edit sync, depending on MarkupEditState. The sync result then
 * sets SAVED_TO_QUEUE or SAVE_FAILED. Closing, backing out or detaching clears all three states
 * and sets FINISHED.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import app.di7.ViewerAnalyticsTracker;
import app.sync.MarkupEditState;
import app.sync.MarkupSaveState;
import app.sync.MarkupSyncManager;
import app.util.AppUtils2;
import logging.AppLogger;

import R.BackPressHandler;
import R.BasePresenter;

import keyboard.KeyboardState;
import keyboard.KeyboardStateSubject;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Presenter that deals with markup create and edit scenarios
 */
public class MarkupPresenter extends BasePresenter<MarkupView> implements BackPressHandler {

    private final MarkupSyncManager mMarkupDataManager;
    /**
     * There are three shared state holders. MarkupSaveState holds the flow status, MarkupEditState
     * holds the edit mode and request id, and MarkupState holds the style sub-menu. resetFlows
     * clears all three.
     */
    private final MarkupState mViewerMarkupState;
    private final MarkupSaveState mCreateMarkupFlowManager;
    private final MarkupEditState mEditMarkupFlowManager;
    private final ViewerAnalyticsTracker mAnalyticsManager;
    /**
     * An outgoing channel only: this presenter emits Undo and Redo into it and never subscribes to
     * it.
     */
    private final MarkupActionSubject mMarkupActionSubject;
    private final KeyboardStateSubject mKeyboardManager;

    public MarkupPresenter(final MarkupSyncManager markupDataManager,
            final MarkupState viewerMarkupState,
            final MarkupSaveState createMarkupFlowManager,
            final MarkupEditState editMarkupFlowManager,
            final ViewerAnalyticsTracker analyticsManager,
            final MarkupActionSubject markupActionSubject,
            final KeyboardStateSubject keyboardManager
    ) {
        mMarkupDataManager = markupDataManager;
        mViewerMarkupState = viewerMarkupState;
        mCreateMarkupFlowManager = createMarkupFlowManager;
        mEditMarkupFlowManager = editMarkupFlowManager;
        mAnalyticsManager = analyticsManager;
        mMarkupActionSubject = markupActionSubject;
        mKeyboardManager = keyboardManager;
    }

    /**
     * Create markup with data manager
     *
     * @param entity markup to create
     */
    private void createMarkup(@NonNull final MarkupEntity entity) {
        // The subscription is registered with the base presenter. Success and failure only set the
        // next status, and onFlowStateChanged reacts to that status.
        attachSubscription(mMarkupDataManager.syncMarkupChanges(entity)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onCreateSuccess,
                        this::onCreateError));
    }

    // region Markup Panel
    private void updateMarkup(final MarkupEntity entity) {
        // Edits are sent together with the request id held by the edit state, whereas creates send
        // only the entity.
        String requestId = mEditMarkupFlowManager.getRequestId();

        attachSubscription(mMarkupDataManager.saveMarkupEdit(entity, requestId)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onUpdateSuccess,
                        this::onUpdateError));
    }

    /**
     * Handle current markup finish.
     * Reset all flows and mark the create flow as finished
     */
    private void finishMarkupFlow() {
        resetFlows();
        mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.FINISHED);
    }

    /**
     * Handle changes in flow state
     *
     * @param status status for current Create markup flow
     */
    private void onFlowStateChanged(final MarkupSaveState.SaveStatus status) {
        // Edit mode is read when the status arrives, so SAVED_BY_LMV goes to updateMarkup or
        // createMarkup according to the edit state at that moment.
        boolean editMarkupMode = mEditMarkupFlowManager.isEditMarkupEnabled();
        // Statuses that arrive while no view is attached are dropped. This includes SAVED_BY_LMV,
        // so no sync starts in that case.
        if (!isViewAttached()) {
            return;
        }
        // Statuses that have no case here, such as READY, STARTED, IN_PROGRESS and NOTIFY_MESSAGE,
        // do nothing.
        switch (status) {
            case SAVING:
                getMvpView().showSavingDialog();
                break;
            case SAVED_BY_LMV:
                if (editMarkupMode) {
                    updateMarkup(mCreateMarkupFlowManager.getMarkupEntity());
                } else {
                    createMarkup(mCreateMarkupFlowManager.getMarkupEntity());
                }
                break;
            case SAVED_TO_QUEUE:
                getMvpView().dismissSavingDialog();
                // The viewer shows the saved message and then closes the markup screen.
                mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.NOTIFY_MESSAGE);
                break;
            case SAVE_FAILED:
                getMvpView().dismissSavingDialog();
                // The saving dialog is closed before the discard dialog opens; discarding then
                // closes the markup with isExit set to false.
                getMvpView().showDiscardDialog();
                break;
            case FINISHED:
                // Reacting to FINISHED clears the states no matter who set the status, not only
                // when it came through finishMarkupFlow.
                resetFlows();
                break;
        }
    }

    private void updateSaveSpinner() {
        boolean editMarkupMode = mEditMarkupFlowManager.isEditMarkupEnabled();
        // The spinner is shown only when creating and hidden in edit mode. Unlike the handlers,
        // this method calls the view without an attach check, so it must run while a view is
        // attached, as it does in attachView.
        getMvpView().setSaveSpinnerVisible(!editMarkupMode);
    }

    /**
     * The Boolean result is ignored, so any success counts as queued.
     */
    private void onCreateSuccess(final Boolean needRefresh) {
        AppLogger.d("Markup created.");
        mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.SAVED_TO_QUEUE);
    }

    private void onCreateError(final Throwable throwable) {
        AppLogger.logException(throwable, "Markup create failed");
        mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.SAVE_FAILED);
    }

    /**
     * Same transition as onCreateSuccess; the edit path reuses the create flow's status.
     */
    private void onUpdateSuccess(final Boolean needRefresh) {
        AppLogger.d("Markup updated.");
        mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.SAVED_TO_QUEUE);
    }

    private void onUpdateError(final Throwable throwable) {
        AppLogger.logException(throwable, "Markup update failed");
        mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.SAVE_FAILED);
    }

    private void onSavingEnabledChanged(final Boolean enabled) {
        AppLogger.d("Markup saving %s", enabled ? "enabled" : "disabled");
        if (isViewAttached()) {
            getMvpView().setDoneEnabled(enabled);
        }
    }

    private void onKeyboardVisibilityChanged(final KeyboardState keyboardState) {
        if (isViewAttached()) {
            // The bottom bar is shown only for CLOSED; any other keyboard state hides it.
            getMvpView().setBottomBarVisible(keyboardState == KeyboardState.CLOSED);
        }
    }

    private void onSubMenuChanged(final MarkupState.SubMenu subMenu) {
        if (!isViewAttached()) {
            return;
        }
        switch (subMenu) {
            case LINE:
                getMvpView().showLineStyleOptions();
                break;
            case TEXT:
                getMvpView().showTextStyleOptions();
                break;
            case FILL:
                getMvpView().showFillStyleOptions();
                break;
            case NONE:
                getMvpView().hideStyleOptions();
                break;
            default:
                // Unknown values are only logged, and the view keeps whatever panel it was
                // showing.
                AppLogger.e("Missing implementation for unknown sub menu %s", subMenu);
        }
    }

    private void onUndoRedoChanged(final Pair<Boolean, Boolean> pair) {
        // first is the dirty flag and second is the finished flag, in the order combined in
        // subscribeUndoRedo. For example, dirty true and finished false give undo enabled and redo
        // disabled.
        boolean isUndoEnabled = pair.first;
        boolean isRedoEnabled = pair.second;
        if (isViewAttached()) {
            getMvpView().setUndoRedoEnabled(isUndoEnabled, isRedoEnabled);
        }
    }

    private void subscribeFlowState() {
        attachSubscription(mCreateMarkupFlowManager.getStatusObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onFlowStateChanged));
    }

    private void subscribeSavingState() {
        // Debounce passes a value on only after 100 ms with no newer value. For example, true
        // followed by false 50 ms later sets the Done button once, to false.
        attachSubscription(mCreateMarkupFlowManager.getEnabledObservable()
                .debounce(100, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSavingEnabledChanged));
    }

    private void subscribeKeyboard() {
        // Repeated keyboard states are dropped, so the bar is toggled only on an actual change.
        attachSubscription(mKeyboardManager.getSubject()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onKeyboardVisibilityChanged));
    }

    private void subscribeSubMenu() {
        attachSubscription(mViewerMarkupState.observeSubMenu()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSubMenuChanged));
    }

    private void subscribeUndoRedo() {
        // Each flag is deduplicated, and then the pair is deduplicated as well. combineLatest
        // emits only after both flags have produced a value, so the buttons keep their layout
        // state until then.
        attachSubscription(Observable.combineLatest(mCreateMarkupFlowManager.getDirtyObservable().distinctUntilChanged(),
                mCreateMarkupFlowManager.getFinishedObservable().distinctUntilChanged(),
                Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onUndoRedoChanged));
    }

    private void resetFlows() {
        mCreateMarkupFlowManager.clear();
        mEditMarkupFlowManager.clear();
        mViewerMarkupState.clear();
    }

    @Override
    public void attachView(final MarkupView view) {
        super.attachView(view);

        subscribeFlowState();
        // Takes the first status the observable emits, blocking until it does. Only a READY flow
        // is moved to STARTED, so reattaching to a flow already past READY leaves its status
        // unchanged.
        if (mCreateMarkupFlowManager.getStatusObservable().toBlocking().first() ==
                MarkupSaveState.SaveStatus.READY) {
            mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.STARTED);
        }
        subscribeSavingState();
        subscribeSubMenu();
        subscribeUndoRedo();
        updateSaveSpinner();
        subscribeKeyboard();

    }

    public void closeMarkup(final boolean isExit) {
        // Records the isExit flag with the analytics tracker and then ends the flow; nothing is
        // saved here.
        mAnalyticsManager.trackSheetMode(isExit);
        finishMarkupFlow();
    }

    @Override
    public boolean handleBackPress(final boolean isExit) {
        // Same blocking first-value read as in attachView.
        MarkupSaveState.SaveStatus markupState = mCreateMarkupFlowManager.getStatusObservable()
                .toBlocking().first();

        // Only IN_PROGRESS with an attached view asks the user. Any other status, or no attached
        // view, closes the markup at once.
        if (isViewAttached() && markupState == MarkupSaveState.SaveStatus.IN_PROGRESS) {
            getMvpView().showUnsavedChangesDialog(isExit);
        } else {
            closeMarkup(isExit);
        }
        return true;
    }

    @Override
    public void detachView() {
        // Close any unfinished markup
        finishMarkupFlow();
        super.detachView();
    }

    public void onDoneClicked() {
        AppLogger.d("onDoneClicked: ");
        requestSave();
    }

    /**
     * Request saving of the current markup
     */
    public void requestSave() {
        // Only sets SAVING. onFlowStateChanged then shows the saving dialog, and the later
        // SAVED_BY_LMV status starts the actual sync.
        mCreateMarkupFlowManager.setStatus(MarkupSaveState.SaveStatus.SAVING);
    }

    public void onRedoClicked() {
        AppLogger.d("onRedoClicked: ");
        mMarkupActionSubject.emit(MarkupActionSubject.MarkupAction.Redo);
    }

    public void onUndoClicked() {
        AppLogger.d("onUndoClicked: ");
        mMarkupActionSubject.emit(MarkupActionSubject.MarkupAction.Undo);
    }

    // endregion
}
