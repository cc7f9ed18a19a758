/*
 * Runs the markup editing screen: a toolbar, done, undo and redo buttons, a horizontal tool bar,
 * three style panels and a status spinner, all driven by an injected presenter. onCreate injects
 * dependencies. onCreateView inflates and binds the views, wires the buttons, fills the tool bar
 * and then attaches to the presenter. The presenter calls back through the MarkupView methods to
 * switch style panels, toggle buttons, and show discard, save-failure and saving dialogs.
 * onDestroyView detaches the presenter before unbinding the views.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapter;
import com.evrinex.bim360.docs.R;

import javax.inject.Inject;

import dialog.SavingDialogFragment;
import util.DialogUtils;
import utils.MessageUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;
import errors.ErrorInfo;
/**
 * Fragment for creating markups in the viewer.
 */
public class CreateMarkupFragment extends BaseFragment implements MarkupView, BaseView {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.create_item_main_container) View mContainer;
    @BindView(R.id.button_done) View mButtonDone;
    @BindView(R.id.button_undo) View mButtonUndo;
    @BindView(R.id.button_redo) View mButtonRedo;
    @BindView(R.id.bottom_bar_container) View mBottomBarContainer;
    @BindView(R.id.bottom_bar) RecyclerView mBottomBar;
    @BindView(R.id.markup_line_style_view) View mMarkupLineStyleView;
    @BindView(R.id.markup_fill_style_view) View mMarkupFillStyleView;
    @BindView(R.id.markup_text_style_view) View mMarkupTextStyleView;
    @BindView(R.id.spinner_container) View mMarkupStatusSpinner;

    /**
     * Receives every button action and back press, and decides what the view shows.
     */
    @Inject AssigneePresenter mCreateMarkupPresenter;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound fields.
     */
    private Unbinder mUnbinder;
    /**
     * Tag that both the show and dismiss methods use to find the saving dialog among the child
     * fragments.
     */
    private static final String SAVE_MARKUP_DIALOG_TAG = "SAVE_MARKUP_DIALOG_TAG";

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses mCreateMarkupPresenter.
        getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater layoutInflater,
                             @Nullable final ViewGroup viewGroup,
                             @Nullable final Bundle bundle) {
        final View view =
                layoutInflater.inflate(R.layout.create_markup_item_fragment, viewGroup, false);
        // After this call every @BindView field points into the inflated view; binding throws if
        // any id is missing.
        mUnbinder = ButterKnife.bind(this, view);

        setToolbarNavigationEnabled(false);
        setupToolbar();

        // Each button forwards its click straight to the presenter.
        mButtonDone.setOnClickListener(this::onDoneClicked);
        mButtonUndo.setOnClickListener(this::onUndoClicked);
        mButtonRedo.setOnClickListener(this::onRedoClicked);

        // The tools list scrolls horizontally and does not reverse its layout.
        mBottomBar.setAdapter(new MarkupToolsAdapter());
        mBottomBar.setLayoutManager(new LinearLayoutManager(getContext(),
                                                            LinearLayoutManager.HORIZONTAL,
                                                            false));

        // Attached only after all views and listeners are set up, so any view call from the
        // presenter finds its fields in place.
        mCreateMarkupPresenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first keeps the presenter from calling view methods after unbind has nulled
        // the fields they use.
        mCreateMarkupPresenter.detachView();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    // BACK PRESS

    @Override
    public boolean handleBack(final boolean showingFiles) {
        // The presenter alone decides whether the back press is consumed.
        return mCreateMarkupPresenter.handleBack(showingFiles);
    }

    // BUTTON ACTIONS

    private void onDoneClicked(final View view) {
        mCreateMarkupPresenter.onDone();
    }

    private void onUndoClicked(final View view) {
        mCreateMarkupPresenter.undo();
    }

    private void onRedoClicked(final View view) {
        mCreateMarkupPresenter.redo();
    }

    // MARKUP VIEW FUNCTIONS

    @Override
    public void showLineStyleFirst() {
        // Passes the line style panel first, followed by the fill and text panels.
        ViewUtils.toggleStyleView(getContext(),
                                   mMarkupLineStyleView,
                                   mMarkupFillStyleView,
                                   mMarkupTextStyleView);
    }

    @Override
    public void showTextStyleFirst() {
        ViewUtils.showStyleView(getContext(),
                                   mMarkupTextStyleView,
                                   mMarkupFillStyleView,
                                   mMarkupLineStyleView);
    }

    @Override
    public void showFillStyleFirst() {
        ViewUtils.showStyleView(getContext(),
                                   mMarkupFillStyleView,
                                   mMarkupLineStyleView,
                                   mMarkupTextStyleView);
    }

    @Override
    public void showFillStyleLast() {
        // Passes the text panel first and the fill panel last.
        ViewUtils.showStyleView(getContext(),
                                   mMarkupTextStyleView,
                                   mMarkupLineStyleView,
                                   mMarkupFillStyleView);
    }

    @Override
    public void setBottomBarVisible(final boolean visible) {
        // Shows or hides the container around the tool bar, not just the list.
        ViewUtils2.setVisible(visible, mBottomBarContainer);
    }

    @Override
    public void setUndoRedoEnabled(final boolean isUndoEnabled, final boolean isRedoEnabled) {
        mButtonUndo.setEnabled(isUndoEnabled);
        mButtonRedo.setEnabled(isRedoEnabled);
    }

    @Override
    public void setDoneEnabled(final boolean enabled) {
        mButtonDone.setEnabled(enabled);
    }

    @Override
    public void showDiscardDialog(final boolean saveOnDiscard) {
        // Confirming runs onDiscardConfirmed with the saveOnDiscard flag; the other button only
        // closes the dialog.
        DialogUtils.createConfirmationDialog(getContext(), R.string.markup_discard_message,
                                                                       R.string.discard,
                                                                       R.string.keep_editing,
                                                                       (dialog1, which) -> onDiscardConfirmed(
                                                                               saveOnDiscard,
                                                                               dialog1, which),
                                                                       CreateMarkupFragment::dismissDialog)
                .show();
    }

    /**
     * Only the flag is used; the dialog and the pressed button are ignored.
     */
    private void onDiscardConfirmed(final boolean permanent, DialogInterface dialog, int which) {
        mCreateMarkupPresenter.discardChanges(permanent);
    }

    @Override
    public void showSaveFailedDialog() {
        DialogUtils.createSingleButtonDialog(getContext(),
                                                                   R.string.save_markup_failed_title,
                                                                   R.string.save_markup_failed_body,
                                                                   R.string.discard_changes,
                                                                   this::onSaveFailedDiscard,
                                                                   false)
                .show();
    }

    private static void dismissDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    private void onSaveFailedDiscard(final DialogInterface dialog, final int which) {
        // Discards the changes with false as the argument, unlike the discard dialog, which passes
        // its flag.
        mCreateMarkupPresenter.discardChanges(false);
    }

    @Override
    public void showSavingDialog() {
        final Fragment dialog = findChildFragment(SAVE_MARKUP_DIALOG_TAG);
        // A new saving dialog is shown only when none is found under the tag, so repeated calls
        // don't stack dialogs.
        if (dialog == null) {
            SavingDialogFragment.newInstance(R.string.saving).show(getChildFragmentManager(),
                            SAVE_MARKUP_DIALOG_TAG);
        }
    }

    @Override
    public void dismissSavingDialog() {
        final DialogFragment dialog = (DialogFragment) findChildFragment(SAVE_MARKUP_DIALOG_TAG);
        if (dialog != null && dialog.getDialog()
                .isShowing()) {
            // dismissAllowingStateLoss lets the dismissal go through even after the fragment's
            // state has been saved.
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setStatusSpinnerVisible(final boolean visible) {
        ViewUtils2.setVisible(visible, mMarkupStatusSpinner);
    }

    @Override
    public void showMarkupMessage(ErrorInfo errorInfo) {
        // Shows the presenter's error information as a message in this fragment's context.
        MessageUtils.showMessage(getContext(), errorInfo);
    }
}
