/*
 * Abstract fragment for editing one text value, with all decisions left to a presenter that each
 * subclass supplies. `onCreateView` binds the views, attaches itself to the presenter, loads the
 * two navigation icons and starts watching the text field. Every edit sends the trimmed text to
 * the presenter. The presenter answers through `showContent`, `showCharCount` and
 * `showRequiredError`, which toggle the error labels and swap the toolbar icon. The navigation
 * button submits the text as done. The delete menu item leads to a confirmation dialog whose
 * answer also goes back to the presenter.
 */
package com.evrinex.bim.docs.ui.base.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim360.docs.R;
import errors.ErrorInfo;
import utils.DialogUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

public abstract class BaseEditTextFragment extends BaseFragment implements EditTextView, BaseView {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(androidx.preference.R.id.content) EditText mContent;
    @BindView(R.id.max_chars_error) View mError;
    @BindView(R.id.chars_count) TextView mCharCountTxt;
    @BindView(R.id.max_chars_error_txt) TextView mErrorTxt;
    @BindView(R.id.required_error_txt) TextView mRequiredErrorTxt;
    @BindView(R.id.text_container) View mContentContainer;

    private Drawable backIcon;
    private Drawable doneIcon;
    private Dialog deleteDialog;

    /**
     * Only `afterTextChanged` acts, and it passes the text trimmed, so surrounding spaces never
     * count: "  ab " is reported as "ab".
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing.
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing.
        }

        @Override
        public void afterTextChanged(Editable s) {
            getPresenter().onTextChanged(s.toString().trim());
        }
    };

    @Override
    public boolean onBackPressed(final boolean animated) {
        // Back is always consumed here, and the presenter decides whether to leave or not.
        getPresenter().onBackClicked();
        return true;
    }

    @Override
    public void showError(final ErrorInfo errorImpl) {
        // Do nothing.
    }

    @Override
    public void showContent(EditTextContent contentBean) {
        String content = contentBean.getText();
        mToolbar.setTitle(contentBean.getTitle());
        mContent.setHint(contentBean.getHint());

        // If the watcher is already attached, this `setText` also reports the new text to the
        // presenter.
        mContent.setText(content);
        // Move cursor to end of text.
        if (!ViewUtils2.isEmpty(content)) {
            // A cursor placed at the length lands after the last character, e.g. offset 5 for
            // "Hello". It is skipped when the text is empty.
            mContent.setSelection(content.length());
        }

        String maxCharsErrorText = getString(R.string.max_chars_error_note, contentBean.getMaxChars());
        mErrorTxt.setText(maxCharsErrorText);

        String requiredErrorText = getString(R.string.required_error_note, contentBean.getTitle());
        mRequiredErrorTxt.setText(requiredErrorText);
    }

    @Override
    public void showCharCount(boolean isPositive, int maxChars, int currentCount) {
        // A char-count update always hides the required-field label first, so the two error states
        // never show at once.
        ViewUtils2.setVisible(false, mRequiredErrorTxt);
        ViewUtils2.setVisible(isPositive, mError);

        String charCount = getString(R.string.max_chars_count_note, currentCount, maxChars);

        mCharCountTxt.setText(charCount);

        // Update navigation icon.
        updateNavigationIcon(!isPositive);
    }

    @Override
    public void updateNavigationIcon(final boolean isNegative) {
        // Only the picture changes; the click handler stays `onDoneClicked` whichever icon is
        // shown.
        mToolbar.setNavigationIcon(isNegative ? doneIcon : backIcon);
    }

    @Override
    public void showRequiredError(final boolean isNegative) {
        // Showing the required error switches the icon to the back arrow, and hiding it restores
        // the done icon.
        ViewUtils2.setVisible(isNegative, mRequiredErrorTxt);

        // Update navigation icon.
        updateNavigationIcon(!isNegative);
    }

    @Override
    protected String getToolbarTitle() {
        // Left blank because `showContent` sets the real title from the content.
        return "";
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    @NonNull
    protected View.OnClickListener getNavigationClickListener() {
        return this::onDoneClicked;
    }

    @Override
    protected int getMenuRes() {
        return R.menu.checklist_item_text_menu;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // `ButterKnife.bind` must come before any use of the bound fields below, or they are still
        // null.
        View rootView = inflater.inflate(R.layout.edit_text_fragment, container, false);
        ButterKnife.bind(this, rootView);

        getPresenter().attachView(this);
        backIcon = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        doneIcon = getResources().getDrawable(R.drawable.ic_done_blue_24dp);

        setupToolbar();
        setHasOptionsMenu(true);
        // The watcher is added only after the presenter is attached, so every change it reports
        // has a view to answer to.
        mContent.addTextChangedListener(textWatcher);
        ViewUtils.setKeyboardVisible(mContent, true);
        // Tapping anywhere in the text area brings the keyboard back.
        mContentContainer.setOnClickListener(v -> onContentContainerClicked(v));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The view is detached before teardown, and an open delete dialog is dismissed so it does
        // not outlive the fragment's view.
        getPresenter().detachView();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete goes to the presenter, which may answer by calling `showDeleteConfirmation`.
        if (item.getItemId() == R.id.menu_item_delete_text) {
            getPresenter().onDeleteClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Attach, detach and every callback go through separate calls, so this is expected to return
     * the same presenter each time.
     */
    @NonNull
    public abstract EditTextPresenter getPresenter();

    @Override
    public void showDeleteConfirmation() {
        // Dismiss alert dialog if showing.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            // An earlier dialog is dismissed before the field is pointed at the new one.
            deleteDialog.dismiss();
        }
        // Ask user for deletion note confirmation.
        deleteDialog = DialogUtils.createConfirmDialog(getContext(), R.string.delete_note_alert, R.string.delete,
            R.string.cancel, (dialog, which) -> onDeleteConfirmed(dialog, which),
            (dialog, which) -> onDeleteCancelled(dialog, which));
        // Backing out of or tapping outside the dialog fires a cancel, which is reported like the
        // Cancel button. The presenter therefore always hears either confirm or cancel.
        deleteDialog.setOnCancelListener(dialog -> onDeleteDialogDismissed(dialog));
        deleteDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The presenter is asked each time the menu is built; when delete is disabled, the menu is
        // left empty.
        if (!getPresenter().isDeleteEnabled()) {
            menu.clear();
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        getPresenter().onDeleteConfirmed();
    }

    private void onDeleteCancelled(DialogInterface dialogInterface, int i) {
        getPresenter().onDeleteCancelled();
    }

    private void onDeleteDialogDismissed(DialogInterface dialogInterface) {
        // Handle same as cancellation.
        getPresenter().onDeleteCancelled();
    }

    private void onDoneClicked(View v) {
        // The field's text is trimmed here just as in the watcher, so done and live edits see the
        // same value.
        getPresenter().onDoneClicked(mContent.getText().toString().trim());
    }

    private void onContentContainerClicked(View v) {
        ViewUtils.setKeyboardVisible(mContent, true);
    }
}
