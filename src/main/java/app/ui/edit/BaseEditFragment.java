/*
 * Hosts a one-field text editor whose behaviour comes from the EditPresenter that a subclass
 * returns from getPresenter. onCreateView inflates the binding, caches its views and attaches
 * itself to the presenter. It then forwards every trimmed edit to presenter.onTextChanged, and the
 * presenter answers through the EditView methods that fill the screen, toggle counter and error
 * text and swap the navigation icon. The navigation icon submits the trimmed text, back press
 * sends the request's stored value, and the clear menu item goes through a confirm dialog. Views
 * are usable only between onCreateView and onDestroyView.
 */
package app.ui.edit;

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

import R.BackPressHandler;
import R.BaseHostFragment;

import app.res.DrawableResources;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;
import app.ui.binding.CoordinatorEditTextBinding;
import app.util.AppUtils;
import app.util.Dialogs;
import app.util.ViewHelpers;

import errors.ErrorInfo;

/**
 * Text edit screen view.
 */

public abstract class BaseEditFragment extends BaseHostFragment implements EditView, BackPressHandler {

    /**
     * Set in onCreateView and dropped in onDestroyView; bindViews copies the view fields below
     * from it.
     */
    private CoordinatorEditTextBinding binding;
    @Nullable
  private Toolbar toolbar;
    @Nullable
  private View contentView;
    @Nullable
  private EditText nameInput;
    @Nullable
  private TextView limitText;
    @Nullable
  private TextView lengthText;
    @Nullable
  private TextView errorText;
    @Nullable
  private View saveButton;


  /**
   * Drawables swapped by setNavigationIconState, loaded in onCreateView.
   */
  private Drawable iconOff;
  private Drawable iconOn;


  /**
   * The confirm dialog last built by showDialog, dismissed and cleared in onDestroyView.
   */
  private Dialog dialog;


  @NonNull
  public abstract EditPresenter getPresenter();

  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Trimmed the same way as submitText, so the presenter checks the same string the save would
      // send; for "  ab " it receives "ab", of length 2.
      String text = editable.toString().trim();
      getPresenter().onTextChanged(text);
    }
  };

    /**
     * Maps binding views to roles: title becomes the char counter, label the max-chars line, value
     * the required-field error, and valueContainer the tap target that focuses the input.
     */
    private void bindViews() {

        this.toolbar = binding.toolbar;
        this.nameInput = binding.editText;
        this.contentView = binding.detailsContainer;
        this.limitText = binding.title;
        this.lengthText = binding.label;
        this.errorText = binding.value;
        this.saveButton = binding.valueContainer;

    }

    /**
     * Each onClick_ENTER call is paired with an onClick_EXIT call whether submitText returns or throws; the exception is
     * rethrown unchanged.
     */
    private void onSaveClick(final View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            BaseEditFragment.this.submitText(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw e;
        }
    }

    /**
     * Wraps focusInput in the same enter/exit tracking pair as onSaveClick; used by the saveButton
     * listener.
     */
    private void onSubmitClick(final View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            BaseEditFragment.this.focusInput(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw e;
        }
    }

    @Override
  public void setNavigationIconState(boolean enabled) {
    // Requires onCreateView to have run, since the toolbar and both icons are set only there.
    toolbar.setNavigationIcon(enabled ? iconOn : iconOff);
  }


  @NonNull
  @Override
    protected View.OnClickListener createNavigationClickListener() {
        // The toolbar navigation icon submits the value rather than navigating.
        return (view) -> BaseEditFragment.this.onSaveClick(view);
  }

  @Override
  protected int getMenuResId() {
    return ResourceIds2.editTextMenu;
  }

  private void submitText(View view) {
    // submitValue sends nothing when the text exceeds maxChars, so an over-limit tap leaves the
    // screen unchanged.
    getPresenter().submitValue(nameInput.getText().toString().trim());
  }

  private void focusInput(View v) {
    ViewHelpers.focusEditTextDelayed(nameInput, true);
  }

  @Override
  public boolean handleBackPress(boolean autoDetected) {
    // Always consumes the back press; the presenter sends the request's stored content, not the
    // input's current text.
    getPresenter().submitResult();
    return true;
  }

  @Override
  protected String getToolbarTitle() {
    // Left empty because showContent sets the title from the request data.
    return "";
  }

  @Override protected Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void showDialog() {
    // At most one confirm dialog is shown; any previous one still on screen is dismissed before a
    // new one is built.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // Positive clears the value and sends an empty result; negative and cancel only drop the
    // presenter's pending flag, so attachView won't reopen the dialog.
    dialog = Dialogs.createConfirmDialog(getContext(),
        StringIds.clearDialogTitle, StringIds.clearDialogMessage, StringIds.clearDialogConfirm,
        this::onPositiveClick, this::onNegativeClick);

    dialog.setOnCancelListener(this::onDialogCancel);
    dialog.show();
  }

    private void onPositiveClick(DialogInterface dialog, int which) {
        getPresenter().clearAndDismiss();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        getPresenter().clearDialogFlag();
    }

    private void onDialogCancel(DialogInterface dialog){

        getPresenter().clearDialogFlag();
    }

    @Override
  public void showContent(EditTextData data) {
        String text = data.getContent();

        toolbar.setTitle(data.getTitle());
        nameInput.setHint(data.getHint());
        nameInput.setText(text);
        // The menu may have been made before the request arrived; it is made again with it.
        requireActivity().invalidateOptionsMenu();
        // Puts the cursor after the last character; skipped for null or empty content.
        if (!AppUtils.isNullOrEmpty(text)) {
          nameInput.setSelection(text.length());
        }

        String counter = getString(StringIds.maxCharsLabel, data.getMaxChars());
        lengthText.setText(counter);
        // Only the text is set here; showEmptyState and showCounter control whether it is visible.
        errorText.setText(getString(StringIds.requiredFieldError, data.getTitle()));
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Until the request has loaded, or while the presenter refuses empty values, the menu is
    // emptied so the clear item can't be chosen; the invalidate in showContent makes this run
    // again once data arrives.
    boolean allowEmptyValue = getPresenter().request != null && getPresenter().allowsEmptyValue();
    if (!allowEmptyValue) {
      menu.clear();
    } else {
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    binding = CoordinatorEditTextBinding.inflate(inflater, container, false);
    bindViews();
    // Views must be bound first, because with a cached request the presenter calls showContent
    // synchronously inside attachView.
    getPresenter().attachView(this);

    iconOff = getResources().getDrawable(DrawableResources.navigationIconDisabled);
    iconOn = getResources().getDrawable(DrawableResources.navigationIconEnabled);

    setupToolbar();
    setHasOptionsMenu(true);

    // Added after attachView, so text set by a synchronous showContent during attach doesn't reach
    // the presenter, while text from a later asynchronous delivery does.
    nameInput.addTextChangedListener(textWatcher);
    ViewHelpers.focusEditTextDelayed(nameInput, true);

    saveButton.setOnClickListener((view) -> onSubmitClick(view));
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Detaching first stops presenter callbacks before views are released; the pending-dialog flag
    // stays in the presenter, so a dialog open now is shown again on the next attach.
    getPresenter().detachView();
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    binding = null;
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == ResourceIds.actionClear) {
      // Sets the presenter's pending flag and comes back through showDialog.
      getPresenter().requestDialog();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }



  @Override
  public void showError(ErrorInfo error) {
    // do nothing
  }

  @Override
  public void showEmptyState(boolean show) {
    // Showing the required-field error also switches to the disabled navigation icon, and hiding
    // it switches back.
    AppUtils.setVisibleOrGone(show, errorText);
    setNavigationIconState(!show);
  }

  @Override
  public void showCounter(boolean show, int maxChars, int charsCount) {
    // Example: maxChars 10 and 12 typed chars give show true, a visible counter built from 12 and
    // 10, and the disabled icon; the error text is hidden in both cases.
    AppUtils.setVisibleOrGone(false, errorText);
    AppUtils.setVisibleOrGone(show, contentView);
    limitText.setText(getString(StringIds.charCountLabel, charsCount, maxChars));
    setNavigationIconState(!show);
  }
}
