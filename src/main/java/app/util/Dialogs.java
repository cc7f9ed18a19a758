/*
 * Builds dialogs without showing them: alert dialogs with one or two buttons, an edit dialog with
 * optional filters and live validation, and a progress dialog. Overloads that take string resource
 * ids resolve them through the Context and then delegate to the string-based builders, and every
 * edit-dialog overload ends in createValidatedEditDialog. That builder gives its buttons null
 * listeners, so callers are expected to open it with showWithButtons. showWithButtons shows the
 * dialog first and only then replaces the button listeners, because the buttons do not exist
 * before show.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import app.res.ResourceIds2;
import logging.AppLogger;

public final class Dialogs {

    public static Dialog createSimpleDialog(Context context, @StringRes int titleId, @StringRes int messageId,
            @StringRes int positiveBtnId) {
        // OK runs dismissDialog to close the dialog, and true lets back press or an outside tap
        // cancel it as well.
        return createDialog(context, titleId, messageId, positiveBtnId, Dialogs::dismissDialog, true);
    }

    /**
     * @param messageId  Can be 0, if no message is required
     * @param onOkAction Can be null if noop is required
     * @param cancelable Whether the dialog is cancelable
     */
    public static Dialog createDialog(Context context, @StringRes int titleId, @StringRes int messageId,
            @StringRes int positiveBtnId, @Nullable DialogInterface.OnClickListener onOkAction,
            boolean cancelable) {

        // A zero titleId becomes "", which createDialogWithTitle treats as no title, and a zero
        // messageId becomes a null message. positiveBtnId has no zero check and is always
        // resolved, so it must name an existing string.
        String title = titleId != 0 ? context.getString(titleId) : "";
        String message = messageId != 0 ? context.getString(messageId) : null;
        String okMsg = context.getString(positiveBtnId);
        return createDialogWithTitle(context, title, message, okMsg, onOkAction, cancelable);
    }

    /** Creates an {@link AlertDialog} with a message and a positive button and no title. */
    public static Dialog createMessageDialog(Context context, String message, String positiveBtn,
            /* Can be null if noop is required */
            @Nullable DialogInterface.OnClickListener onOkAction, boolean cancelable) {
        // Unlike createDialogWithTitle, this builder never sets a title.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveBtn, onOkAction)
                .setCancelable(cancelable)
                .create();
    }

    /** Creates an {@link AlertDialog} with a positive button; the title is only set if not empty. */
    public static Dialog createDialogWithTitle(Context context, String title, String message,
            String positiveBtn,
            /* Can be null if noop is required */
            @Nullable DialogInterface.OnClickListener onOkAction, boolean cancelable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveBtn, onOkAction)
                .setCancelable(cancelable);
        // A null or empty title skips setTitle entirely rather than setting a blank title.
        if (!AppUtils2.isNullOrEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        return dialogBuilder.create();
    }

    /** Creates an {@link AlertDialog} without a title, with positive and negative buttons. */
    public static Dialog createConfirmDialog(Context context, @StringRes int confirmMessage,
            @StringRes int positiveMsgResId, @StringRes int negativeMsgResId,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            @Nullable DialogInterface.OnClickListener negativeButtonListener) {
        // Passing 0 as titleMsg makes createYesNoDialogWithCancel skip the title, and
        // createYesNoDialog supplies cancelable = true.
        return createYesNoDialog(context, 0, confirmMessage, positiveMsgResId, negativeMsgResId, positiveButtonListener,
                negativeButtonListener);
    }

    public static Dialog createConfirmDialogWithText(Context context, String titleMsg, String confirmMessage,
            @StringRes int positiveMsgResId, @StringRes int negativeMsgResId,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            @Nullable DialogInterface.OnClickListener negativeButtonListener) {
        // setCancelable is not called, so the builder's default applies. The title is set even
        // when null or empty, unlike createYesNoDialogWithTitle.
        return new AlertDialog.Builder(context)
                .setTitle(titleMsg)
                .setMessage(confirmMessage)
                .setPositiveButton(positiveMsgResId, positiveButtonListener)
                .setNegativeButton(negativeMsgResId, negativeButtonListener)
                .create();
    }

    /** Same as {@link #createYesNoDialogWithCancel} with cancelable = true */
    public static AlertDialog createYesNoDialog(Context context, @StringRes int titleMsg,
            @StringRes int confirmMessage,
            @StringRes int positiveMsgResId, @StringRes int negativeMsgResId,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            @Nullable DialogInterface.OnClickListener negativeButtonListener) {
        return createYesNoDialogWithCancel(context, titleMsg, confirmMessage, positiveMsgResId, negativeMsgResId, true,
                positiveButtonListener, negativeButtonListener);
    }

    public static AlertDialog createYesNoDialogWithCancel(Context context, @StringRes int titleMsg,
            @StringRes int confirmMessage, @StringRes int positiveMsgResId,
            @StringRes int negativeMsgResId, boolean cancelable,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            @Nullable DialogInterface.OnClickListener negativeButtonListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(confirmMessage)
                .setCancelable(cancelable)
                .setPositiveButton(positiveMsgResId, positiveButtonListener)
                .setNegativeButton(negativeMsgResId, negativeButtonListener);

        // A title resource id of 0 means no title, so setTitle is skipped.
        if (titleMsg != 0) {
            builder.setTitle(titleMsg);
        }

        return builder.create();
    }

    public static AlertDialog createYesNoDialogWithTitle(Context context, String titleMsg,
            @StringRes int confirmMessage, @StringRes int positiveMsgResId,
            @StringRes int negativeMsgResId, boolean cancelable,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            @Nullable DialogInterface.OnClickListener negativeButtonListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(confirmMessage)
                .setCancelable(cancelable)
                .setPositiveButton(positiveMsgResId, positiveButtonListener)
                .setNegativeButton(negativeMsgResId, negativeButtonListener);

        // This is the string-title counterpart of the zero check in createYesNoDialogWithCancel: a
        // null or empty string leaves the dialog untitled.
        if (!AppUtils2.isNullOrEmpty(titleMsg)) {
            builder.setTitle(titleMsg);
        }

        return builder.create();
    }

    public static AlertDialog createEditDialogWithResTitle(Context context,  @StringRes int titleId, final String currentName,
            @LayoutRes int layoutId, @IdRes int inputLayoutId, @IdRes int editTextId, boolean cancelable, int textSizeLimit){
        // Resolves the title and delegates. No input type change, decimal filter or validator is
        // applied.
        return createEditDialog(context, context.getString(titleId), currentName, layoutId, inputLayoutId, editTextId,
                cancelable, textSizeLimit);
    }

    public static AlertDialog createValidatedEditDialogWithResTitle(Context context,  @StringRes int titleId,
            final String currentName, @LayoutRes int layoutId, @IdRes int inputLayoutId, @IdRes int editTextId,
            boolean cancelable, int textSizeLimit, int inputType, Mapping.ResultFunction<String, Boolean> inputValidator,
            @StringRes int errorMessage){
        // maxLength and precision are passed as 0, so the decimal filter step is skipped while the
        // validator and error message are still wired.
        return createValidatedEditDialog(context, context.getString(titleId), currentName, layoutId, inputLayoutId,
                editTextId, cancelable, textSizeLimit, inputType, 0, 0, inputValidator, errorMessage);
    }

    public static AlertDialog createEditDialog(Context context, final String title, final String currentName,
            @LayoutRes int layoutId, @IdRes int inputLayoutId, @IdRes int editTextId, boolean cancelable, int textSizeLimit) {
        // The zeros keep the layout's own input type and skip the decimal filter.
        return createEditDialogWithMaxLength(context, title, currentName, layoutId, inputLayoutId, editTextId,
                cancelable, textSizeLimit, 0, 0, 0);
    }

    public static AlertDialog createEditDialogWithMaxLength(Context context, final String title, final String currentName,
            @LayoutRes int layoutId, @IdRes int inputLayoutId, @IdRes int editTextId, boolean cancelable,
            int textSizeLimit, int inputType, int maxLength, int precision) {

        // A null validator means no TextWatcher is added and the OK button is never disabled.
        // errorMessage 0 is then never resolved.
        return createValidatedEditDialog(context, title, currentName, layoutId, inputLayoutId, editTextId, cancelable,
                textSizeLimit, inputType, maxLength, precision, null, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public static AlertDialog createValidatedEditDialog(Context context, final String title, final String currentName,
            @LayoutRes int layoutId, @IdRes int inputLayoutId, @IdRes int editTextId, boolean cancelable,
            int textSizeLimit, int inputType, int maxLength, int precision,
            Mapping.ResultFunction<String, Boolean> inputValidator, @StringRes int errorMessage) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the dialog attaches the view itself through setView
        // below.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(layoutId, null);

        // editTextId and inputLayoutId must both exist in layoutId. Otherwise findViewById returns
        // null and the next call on that view throws.
        final EditText editText = (EditText)dialogView.findViewById(editTextId);
        // An inputType of 0 leaves the input type declared in the layout unchanged.
        if (inputType != 0) {
            editText.setInputType(inputType);
            // This is a bit test, so number types that carry flags also match. For example,
            // TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL (0x2002) AND 0x2 gives 0x2, which makes
            // the field single-line with a Done action.
            if ((inputType & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER) {
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
        final TextInputLayout editLayout = (TextInputLayout)dialogView.findViewById(inputLayoutId);
        // Here the cancelable parameter only controls the character counter and the length limit.
        // The dialog itself is always built with setCancelable(false) below.
        editLayout.setCounterEnabled(cancelable);

        if (cancelable) {
            // For example, a textSizeLimit of 50 shows a counter out of 50, and the LengthFilter
            // stops input past 50 characters. setFilters replaces any filters the layout declared.
            editLayout.setCounterMaxLength(textSizeLimit);
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(textSizeLimit) });
        }

        if (maxLength > 0 && precision > 0) {
            // Added to the filters already set, so the text-size length filter still applies.
            InputFilter[] filters = editText.getFilters();
            // The copy is one slot longer and keeps the existing filters in order. With only the
            // LengthFilter set, the array becomes length 2 and the DecimalInputFilter goes into
            // index 1.
            InputFilter[] withDecimal = java.util.Arrays.copyOf(filters, filters.length + 1);
            withDecimal[filters.length] = new DecimalInputFilter(maxLength, precision);
            editText.setFilters(withDecimal);
        }

        // The text is set before the TextWatcher is attached, so the preset value is never
        // validated and the OK button starts enabled.
        editText.setText(currentName);
        // For a null or empty name the selection call is skipped. Otherwise the cursor is placed
        // at currentName.length().
        if (!AppUtils2.isNullOrEmpty(currentName)) {
            editText.setSelection(currentName.length());
        }

        // Both buttons get null listeners. With a plain show they only dismiss, and
        // showWithButtons is needed to attach real click handling.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(ResourceIds2.dialogPositive, null)
                .setNegativeButton(ResourceIds2.dialogNegative, null)
                .create();

        // The keyboard is opened when the dialog shows and hidden again when it is dismissed, both
        // driven by the same EditText.
        dialog.setOnShowListener((d) -> showKeyboardOnShow(editText, context, d));
        dialog.setOnDismissListener((d) -> hideKeyboardOnDismiss(context, editText, d));

        if (inputValidator != null) {
            // Error display is switched on up front so later setError calls have a place to show
            // the message.
            editLayout.setErrorEnabled(true);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Starting from false means a validator that throws counts as invalid. A null
                    // Boolean also throws while unboxing inside the try, so it too ends up invalid
                    // and disables OK.
                    boolean isValid = false;
                    try {
                        isValid = inputValidator.call(s.toString());
                    } catch (Exception e){
                        AppLogger.Logger.e("Can't calculate input validation %s ", s);
                    }
                    // A null error clears the message once the input becomes valid again.
                    editLayout.setError(!isValid ? context.getString(errorMessage) : null);
                    // getButton returns null until the dialog has been shown, so text changes
                    // before that only update the error text.
                    Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (okButton != null) {
                        okButton.setEnabled(isValid);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context, @StringRes int resId) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(resId));
        // Outside taps do not close the progress dialog. Whether back press cancels it is left at
        // the dialog's default.
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Its signature matches DialogInterface.OnClickListener so it can be passed as a method
     * reference. The button index is ignored.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @SuppressWarnings("ConstantConditions")
    private static void focusAndShowKeyboard(@NonNull EditText editText, @NonNull Context context) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a focus-driven request rather than an explicit
        // user request.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static void showKeyboardOnShow(@NonNull EditText editText, @NonNull Context context,
            DialogInterface dialog) {
        // post defers focusing until after the current show pass has finished on the view's
        // message queue, so the request runs once the dialog window is up.
        editText.post(() -> Dialogs.focusAndShowKeyboard(editText, context));
    }

    private static void hideKeyboardOnDismiss(@NonNull Context context, @NonNull EditText editText,
            DialogInterface dialog) {
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token identifies which window's keyboard to hide, and 0 passes no
        // extra flags.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @SuppressWarnings("ConstantConditions")
    public static void showWithButtons(AlertDialog dialog, View.OnClickListener positiveClickListener,
            View.OnClickListener negativeClickListener) {
        // show must come first because getButton only returns the buttons once they exist.
        // Replacing their View listeners also removes the default auto-dismiss, so the passed
        // listeners must dismiss the dialog themselves.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveClickListener);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeClickListener);
    }
}
