/*
 * Hosts the markup editing controls: a toolbar, the Done, Undo and Redo buttons, a horizontal tool
 * list, three style panels and a save spinner. It keeps no markup state of its own. The injected
 * MarkupPresenter decides what is shown and calls back through the MarkupView methods, and button
 * clicks and dialog answers go back to the presenter. The presenter must be injected in onCreate
 * before onCreateView attaches the view, and it is detached in onDestroyView before the binding is
 * released. Back presses go straight to the presenter, which always reports them as handled.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import app.res.AppResourceIds;
import app.ui.binding.MarkupStylesBinding;
import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;
import app.dialog.ProgressDialogFragment;
import errors.ErrorInfo;
import com.dynatrace.android.callback.Callback;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolAdapter;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Markup controls fragment for create/edit markup flow
 */
public class MarkupFragment extends BaseHostFragment implements MarkupView, BackPressHandler {

    /**
     * A single tag is used both to add the saving progress dialog and to look it up among child
     * fragments. This lets the show method skip duplicates and the dismiss method find the dialog
     * again.
     */
    private static final String SAVE_MARKUP_DIALOG_TAG = "SAVE_MARKUP_DIALOG_TAG";

    /*package*/
    MarkupPresenter mCreateMarkupPresenter;

    /**
     * Non-null only between onCreateView and onDestroyView; bindViews copies the view fields below
     * out of it.
     */
    private MarkupStylesBinding mBinding;

    private Toolbar mToolbar;
    private View mMarkupLineStyleView;
    private View mMarkupFillStyleView;
    private View mMarkupTextStyleView;
    private View mContainer;
    private View mButtonDone;
    private View mButtonUndo;
    private View mButtonRedo;
    private View mBottomBarContainer;
    private View mMarkupStatusSpinner;
    private RecyclerView mBottomBar;


    /**
     * Caches the binding's views in fields. It must run right after inflation, before any listener
     * or presenter call touches them.
     */
    private void bindViews() {
        mToolbar = mBinding.toolbar;
        mContainer = mBinding.root;
        mButtonDone = mBinding.primaryButton;
        mButtonUndo = mBinding.undo;
        mButtonRedo = mBinding.redo;
        mBottomBarContainer = mBinding.container;
        mBottomBar = mBinding.colorList;
        mMarkupLineStyleView = mBinding.lineStyle;
        mMarkupFillStyleView = mBinding.fillStyle;
        mMarkupTextStyleView = mBinding.textStyle;
        mMarkupStatusSpinner = mBinding.statusSpinner;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here because onCreateView dereferences the presenter field.
        getActivityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        mBinding = MarkupStylesBinding.inflate(inflater, container, false);
        bindViews();
        setTitleEnabled(false);
        setupToolbar();

        // Each button hands this fragment and the clicked view to a static wrapper, which forwards
        // to the matching presenter method.
        mButtonDone.setOnClickListener(view -> trackedDoneClick(this, view));
        mButtonUndo.setOnClickListener(view -> trackedUndoClick(this, view));
        mButtonRedo.setOnClickListener(view -> trackedRedoClick(this, view));
        mBottomBar.setAdapter(new MarkupToolAdapter());
        mBottomBar.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // Attaching comes last because the presenter subscribes at once and calls view methods
        // such as setSaveSpinnerVisible. Those calls need the buttons, the list and the style
        // views already bound.
        mCreateMarkupPresenter.attachView(this);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching ends any open markup flow through the presenter before the binding reference
        // is dropped.
        mCreateMarkupPresenter.detachView();
        mBinding = null;
        super.onDestroyView();
    }

    /**
     * Confirming the unsaved changes dialog closes the markup without saving. isExit is passed on
     * to the presenter, which records it with analytics.
     */
    private void onSaveConfirmed(final boolean isExit, final DialogInterface dialog,
            final int which) {
        mCreateMarkupPresenter.closeMarkup(isExit);
    }

    private static void onCancelClicked(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Discarding after a failed save always closes with isExit set to false.
     */
    private void onDiscardConfirmed(final DialogInterface dialog, final int which) {
        mCreateMarkupPresenter.closeMarkup(false);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean handleBackPress(final boolean isExit) {
        // The presenter either shows the unsaved changes dialog or closes the markup, and it
        // returns true in both cases.
        return mCreateMarkupPresenter.handleBackPress(isExit);
    }

    // region Markup Panel

    @Override
    public void setDoneEnabled(final boolean enabled) {
        mButtonDone.setEnabled(enabled);
    }

    @Override
    public void setUndoRedoEnabled(final boolean isUndoEnabled, final boolean isRedoEnabled) {
        mButtonUndo.setEnabled(isUndoEnabled);
        mButtonRedo.setEnabled(isRedoEnabled);
    }

    @Override
    public void setSaveSpinnerVisible(final boolean visible) {
        AppUtils2.setVisibleOrGone(visible, mMarkupStatusSpinner);
    }

    @Override
    public void showUnsavedChangesDialog(final boolean isExit) {
        // The confirm button closes the markup through onSaveConfirmed with the same isExit flag.
        // The cancel button only dismisses the dialog and leaves the markup open.
        Dialogs.createConfirmDialog(getContext(),
                AppResourceIds.unsavedChangesMessage,
                AppResourceIds.unsavedChangesConfirm,
                AppResourceIds.unsavedChangesCancel,
                (dialog, which) -> onSaveConfirmed(isExit, dialog, which),
                (dialog, which) -> onCancelClicked(dialog, which))
                .show();
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void dismissSavingDialog() {
        // The dialog is found by tag rather than held in a field, so a dialog restored by the
        // child fragment manager is still found. When no dialog is showing, nothing happens.
        DialogFragment progress = (DialogFragment)getChildFragmentByTag(SAVE_MARKUP_DIALOG_TAG);
        if (progress != null && progress.getDialog().isShowing()) {
            // dismissAllowingStateLoss lets the dismissal go through even if the save result
            // arrives after the fragment's state has been saved.
            progress.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showDiscardDialog() {
        // Its only action button routes to onDiscardConfirmed, which closes the markup.
        Dialogs.createDialog(getContext(),
                AppResourceIds.discardMarkupTitle,
                AppResourceIds.discardMarkupMessage,
                AppResourceIds.discardMarkupButton,
                this::onDiscardConfirmed, false)
                .show();
    }

    @Override
    public void showSavingDialog() {
        // The tag check means repeated calls show at most one progress dialog.
        if (getChildFragmentByTag(SAVE_MARKUP_DIALOG_TAG) == null) {
            ProgressDialogFragment.newInstance(AppResourceIds.savingMarkupMessage)
                    .show(getChildFragmentManager(), SAVE_MARKUP_DIALOG_TAG);
        }
    }

    // endregion

    // region Bottom bar

    @Override
    public void setBottomBarVisible(final boolean visible) {
        // The presenter passes false while the keyboard is in any state other than CLOSED, and
        // true once it is CLOSED.
        AppUtils2.setVisibleOrGone(visible, mBottomBarContainer);
    }

    @Override
    public void hideStyleOptions() {
        // Passes all three style panels to the hide helper; the presenter calls this for the NONE
        // sub-menu.
        ViewHelpers.hideViews(getContext(), mMarkupLineStyleView,
                mMarkupFillStyleView, mMarkupTextStyleView);
    }

    @Override
    public void showLineStyleOptions() {
        // The line panel is passed first and the other two panels after it. The fill and text
        // variants below follow the same pattern, each putting its own panel first.
        ViewHelpers.transitionViews(getContext(), mMarkupLineStyleView,
                mMarkupFillStyleView, mMarkupTextStyleView);
    }

    @Override
    public void showFillStyleOptions() {
        ViewHelpers.transitionViews(getContext(), mMarkupFillStyleView,
                mMarkupLineStyleView, mMarkupTextStyleView);
    }

    @Override
    public void showTextStyleOptions() {
        ViewHelpers.transitionViews(getContext(), mMarkupTextStyleView,
                mMarkupLineStyleView, mMarkupFillStyleView);
    }

    // Click handlers are wrapped with click tracking enter/exit calls
    private static void trackedDoneClick(final MarkupFragment fragment, final View view) {
        Callback.onClick_ENTER(view);
        // EXIT sits in a finally block so it always pairs with ENTER, even if the handler throws.
        try {
            fragment.handleDoneClick(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private static void trackedUndoClick(final MarkupFragment fragment, final View view) {
        Callback.onClick_ENTER(view);
        try {
            fragment.handleUndoClick(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private static void trackedRedoClick(final MarkupFragment fragment, final View view) {
        Callback.onClick_ENTER(view);
        try {
            fragment.handleRedoClick(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private void handleDoneClick(final View view) {
        // Done only moves the save status to SAVING through the presenter, and the presenter then
        // shows the saving dialog.
        mCreateMarkupPresenter.onDoneClicked();
    }

    private void handleUndoClick(final View view) {
        // Undo and redo are not applied here. The presenter emits an action on MarkupActionSubject
        // for its subscribers.
        mCreateMarkupPresenter.onUndoClicked();
    }

    private void handleRedoClick(final View view) {
        mCreateMarkupPresenter.onRedoClicked();

    }

    // endregion


}
