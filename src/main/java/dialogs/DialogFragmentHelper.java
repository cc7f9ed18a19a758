package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Keeps a prebuilt dialog in a DialogFragment, so the dialog is shown and dismissed with the
 * fragment's lifecycle. Button listeners set here replace the dialog's own; with auto dismiss off,
 * a tap leaves the dialog open until the listener closes it.
 */
public class DialogFragmentHelper extends DialogFragment {

    private Dialog dialog;

    private boolean autoDismiss = true;

    private View.OnClickListener positiveListener;

    private View.OnClickListener negativeListener;

    public static DialogFragmentHelper newInstance(@NonNull Dialog dialog) {
        DialogFragmentHelper helper = new DialogFragmentHelper();
        helper.dialog = dialog;
        return helper;
    }

    public static DialogFragmentHelper wrap(@NonNull Dialog dialog) {
        return newInstance(dialog);
    }

    /**
     * A helper restored by the system has lost its dialog; its owner gives it a rebuilt one here.
     */
    public void setDialog(@NonNull Dialog dialog) {
        this.dialog = dialog;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setButtonListeners(@Nullable View.OnClickListener positiveListener,
                                   @Nullable View.OnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    /**
     * The buttons of an alert dialog exist only once it is shown, so the listeners are bound here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog shown = getDialog();
        if (shown instanceof androidx.appcompat.app.AlertDialog) {
            androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) shown;
            bindButton(alert.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
            bindButton(alert.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
        } else if (shown instanceof android.app.AlertDialog) {
            android.app.AlertDialog alert = (android.app.AlertDialog) shown;
            bindButton(alert.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
            bindButton(alert.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
        }
    }

    private void bindButton(@Nullable Button button, @Nullable View.OnClickListener listener) {
        if (button == null || listener == null) {
            return;
        }
        button.setOnClickListener(view -> {
            listener.onClick(view);
            if (autoDismiss) {
                dismiss();
            }
        });
    }
}
