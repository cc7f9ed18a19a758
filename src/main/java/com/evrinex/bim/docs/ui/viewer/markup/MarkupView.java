package com.evrinex.bim.docs.ui.viewer.markup;

import R.MvpView;

/**
 * View side of the markup create and edit flow. MarkupPresenter checks that the view is attached
 * before most of these calls.
 */
public interface MarkupView extends MvpView {

    // region Markup Panel
    /**
     * Show Unsaved changed dialog for handling back press
     * @param isExit - exit with result
     */
    void showUnsavedChangesDialog(boolean isExit);

    /**
     * Set Done button enabled/disabled
     *
     * @param enabled true to enable
     */
    void setDoneEnabled(boolean enabled);

    /**
     * Enable / disable/ undo and redo buttons
     *
     * @param isUndoEnabled true to enable undo button
     * @param isRedoEnabled true to enable redo button
     */
    void setUndoRedoEnabled(boolean isUndoEnabled, boolean isRedoEnabled);

    /**
     * Shows or hides save spinner indicator
     *
     * @param visible true to show
     */
    void setSaveSpinnerVisible(boolean visible);


    /**
     * Shows dialog offering to close this markup after a failed save.
     */
    void showDiscardDialog();

    /**
     * Shows a progress dialog while the markup saves. A second call while one is present must not
     * add another.
     */
    void showSavingDialog();

    /**
     * Must be harmless when no dialog is shown, since both SAVED_TO_QUEUE and SAVE_FAILED call it.
     */
    void dismissSavingDialog();
    // endregion

    // region Bottom bar

    /**
     * Shows or hides bottom bar with marker tools
     *
     * @param visible true to show.
     */
    void setBottomBarVisible(boolean visible);

    /**
     * Hides all style option views.
     */
    void hideStyleOptions();

    /**
     * Shows line style options
     */
    void showLineStyleOptions();

    /**
     * Shows fill style options
     */
    void showFillStyleOptions();

    /**
     * Shows text style options
     */
    void showTextStyleOptions();


    // endregion
}
