/*
 * Builds AppCompat alert dialogs through chains of overloads, where each simpler factory fills in
 * defaults and delegates to a fuller one. Message dialogs end in buildAlertDialog or buildDialog,
 * and text-input dialogs end in createValidatedInputDialog. That method inflates a caller layout,
 * configures its EditText and TextInputLayout, and ties the soft keyboard to the dialog's show and
 * dismiss events. The input dialog's buttons are created without listeners; showDialogWithActions
 * shows a dialog and then attaches View click listeners to buttons that getButton only returns
 * after show.
 */
package app.assignee2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.ids.StyleIds
import app.assignee2.ListUtils.isEmptyString
import com.google.android.material.textfield.TextInputLayout

object AlertDialogs {

  @JvmStatic
  fun createMessageDialog(context: Context, @StringRes messageResource: Int, @StringRes positiveButtonSource: Int,
      @StringRes negativeButtonSource: Int, positiveClickListener: OnClickListener?,
      negativeClickListener: OnClickListener?): Dialog {
    // Passes 0 as the title resource, which buildAlertDialog reads as no title, and returns the
    // AlertDialog typed as a plain Dialog.
    return createTitledDialog(context, 0, messageResource, positiveButtonSource, negativeButtonSource, positiveClickListener,
        negativeClickListener)
  }

  @JvmStatic
  fun createTitledDialog(context: Context, @StringRes titleResource: Int, @StringRes messageResource: Int,
      @StringRes positiveButtonSource: Int, @StringRes negativeButtonSource: Int, positiveClickListener: OnClickListener?,
      negativeClickListener: OnClickListener?): AlertDialog {
    // Always cancelable, so back or an outside tap can close it.
    return buildAlertDialog(context, titleResource, messageResource, positiveButtonSource, negativeButtonSource, true,
        positiveClickListener, negativeClickListener)
  }

  @JvmStatic
  fun buildAlertDialog(context: Context, @StringRes titleResource: Int, @StringRes messageResource: Int,
      @StringRes positiveButtonSource: Int, @StringRes negativeButtonSource: Int, cancelable: Boolean,
      positiveClickListener: OnClickListener?, negativeClickListener: OnClickListener?): AlertDialog {

    val builder = AlertDialog.Builder(context)
        .setMessage(messageResource)
        .setCancelable(cancelable)
        .setPositiveButton(positiveButtonSource, positiveClickListener)
        .setNegativeButton(negativeButtonSource, negativeClickListener)
    // 0 means no title; any nonzero value is resolved as a string resource.
    if (titleResource != 0) {
      builder.setTitle(titleResource)
    }
    return builder.create()
  }

  @JvmStatic
  fun createEditTextDialog(context: Context, title: String?, textToEdit: String?, @LayoutRes layoutContainer: Int,
      @IdRes layoutWrapper: Int, @IdRes editTextView: Int, counterEnabled: Boolean, maxTextLength: Int): AlertDialog {

    // A zero input type and zero digit limits keep the layout's own input type and skip the
    // decimal filter.
    return createInputDialog(context, title, textToEdit, layoutContainer, layoutWrapper, editTextView, counterEnabled,
        maxTextLength, 0, 0, 0)
  }

  @JvmStatic
  fun createInputDialog(context: Context, title: String?, textToEdit: String?, @LayoutRes layoutContainer: Int,
      @IdRes layoutWrapper: Int, @IdRes editTextView: Int, counterEnabled: Boolean, maxTextLength: Int, inputType: Int,
      maxDigitsBeforeDecimalPoint: Int, maxDigitsAfterDecimalPoint: Int): AlertDialog {

    // With a null validator no text watcher is added, so the 0 error resource is never resolved.
    return createValidatedInputDialog(context, title, textToEdit, layoutContainer, layoutWrapper, editTextView,
        counterEnabled, maxTextLength, inputType, maxDigitsBeforeDecimalPoint, maxDigitsAfterDecimalPoint, null, 0)
  }

  @JvmStatic
  fun createValidatedInputDialog(context: Context, title: String?, textToEdit: String?, @LayoutRes layoutContainer: Int,
      @IdRes layoutWrapper: Int, @IdRes editTextView: Int, counterEnabled: Boolean, maxTextLength: Int, inputType: Int,
      maxDigitsBeforeDecimalPoint: Int, maxDigitsAfterDecimalPoint: Int, validator: rx.functions.Func1<String, Boolean>?,
      @StringRes validationErrorResource: Int): AlertDialog {

    // Inflated with no parent; the dialog takes it as its content view below. The layout must
    // contain both the layoutWrapper and editTextView ids, since the lookups are used without null
    // checks.
    val container = LayoutInflater.from(context).inflate(layoutContainer, null)
    val editText = container.findViewById<EditText>(editTextView)
    if (inputType != 0) {
      editText.inputType = inputType
      // Numeric input is limited to one line with a Done action on the keyboard.
      if (inputType and InputType.TYPE_CLASS_NUMBER == InputType.TYPE_CLASS_NUMBER) {
        editText.maxLines = 1
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
      }
    }
    val layout = container.findViewById<TextInputLayout>(layoutWrapper)
    layout.isCounterEnabled = counterEnabled
    // Assigning filters replaces the whole array, so filters declared on the EditText in the
    // layout are dropped when the counter is on. With maxTextLength 40, the counter shows n/40 and
    // typing stops at 40 characters.
    if (counterEnabled) {
      layout.counterMaxLength = maxTextLength
      editText.filters = arrayOf(InputFilter.LengthFilter(maxTextLength))
    }
    // This adds to the existing filter array, so the length filter from the counter branch still
    // applies. Both limits must be positive.
    if (maxDigitsBeforeDecimalPoint > 0 && maxDigitsAfterDecimalPoint > 0) {
      editText.filters = editText.filters + DecimalInputFilter(maxDigitsBeforeDecimalPoint, maxDigitsAfterDecimalPoint)
    }
    editText.setText(textToEdit)
    if (!isEmptyString(textToEdit)) {
      // Puts the cursor after the preset text, for example at index 5 for "hello".
      editText.setSelection(textToEdit!!.length)
    }

    // Not cancelable, so only the buttons close it. Their null listeners still dismiss on tap,
    // because AlertDialog dismisses after a button click unless showDialogWithActions has replaced
    // that button's View listener.
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(title)
        .setView(container)
        .setPositiveButton(StyleIds.positiveLabel, null)
        .setNegativeButton(StyleIds.negativeLabel, null)
        .create()

    // Posting defers focus and the keyboard request until the EditText is attached to the shown
    // window.
    dialog.setOnShowListener { di: DialogInterface? -> onEditDialogShow(editText, context, di) }
    // Runs on every dismissal, including button taps, using the EditText's window token.
    dialog.setOnDismissListener { di: DialogInterface? -> hideKeyboard(context, editText, di) }

    if (validator != null) {
      // Reserves the error area so the message can appear under the field.
      layout.isErrorEnabled = true
      editText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Called on each edit. Text set before the watcher was added, such as textToEdit, is not
        // checked, so the positive button starts enabled.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          val valid: Boolean
          // A validator that throws is logged and treated as invalid.
          valid = try {
            validator.call(s.toString())
          } catch (e: Exception) {
            timber.log.Timber.e("Can't calculate input validation %s ", s)
            false
          }

          layout.error = if (!valid) context.getString(validationErrorResource) else null
          // getButton is null before the dialog is shown, so edits made before then change only
          // the error text.
          dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = valid
        }
      })
    }
    return dialog
  }

  private fun onEditDialogShow(editText: EditText, context: Context, dialogInterface: DialogInterface?) {
    editText.post {
      showKeyboard(editText, context)
    }
  }

  private fun showKeyboard(editText: EditText, context: Context) {
    editText.requestFocus()
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
  }

  private fun hideKeyboard(context: Context, editText: EditText, dialogInterface: DialogInterface?) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
  }

  /**
   * Shows first, because the buttons exist only afterwards. The new listeners replace
   * AlertDialog's click handling, so the dialog no longer dismisses itself on those taps and the
   * actions must dismiss it. A null dialog does nothing.
   */
  @JvmStatic
  fun showDialogWithActions(dialog: AlertDialog?, positiveAction: View.OnClickListener, negativeAction: View.OnClickListener) {
    dialog?.show()
    dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(positiveAction)
    dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener(negativeAction)
  }

  fun createDialogWithPositive(context: Context, @StringRes titleRes: Int, @StringRes messageRes: Int,
      @StringRes positiveButtonRes: Int): Dialog {
    // The positive button only dismisses, and the dialog is cancelable.
    return createDialogWithTitle(context, titleRes, messageRes, positiveButtonRes,
        { dialog: DialogInterface, which: Int ->
          dismissOnClick(dialog, which)
        }, true)
  }

  fun createDialogWithTitle(context: Context, @StringRes titleRes: Int, @StringRes messageRes: Int,
      @StringRes positiveButtonRes: Int, positiveClickListener: OnClickListener?, cancelable: Boolean): Dialog {
    // titleRes must be a real resource, because getString throws for an unknown id such as 0. A
    // messageRes of 0 gives a dialog without a message.
    val title = context.getString(titleRes)
    val message = if (messageRes != 0) context.getString(messageRes) else null
    val positiveButton = context.getString(positiveButtonRes)

    return buildDialog(context, title, message, positiveButton, positiveClickListener, cancelable)
  }

  fun buildDialog(context: Context, title: String, message: String?, positiveButton: String,
      positiveClickListener: OnClickListener?, cancelable: Boolean): Dialog {
    return AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButton, positiveClickListener)
        .setCancelable(cancelable)
        .create()
  }

  private fun dismissOnClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }
}
