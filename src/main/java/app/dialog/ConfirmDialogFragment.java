package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;

/**
 * Shows a prebuilt AlertDialog. The dialog, listeners and dismiss flag live only in fields, so
 * retaining the instance is what keeps them across configuration changes. A dialog built for an
 * earlier activity is not shown again: the caller sets a new one, or the fragment is dismissed.
 */
public class ConfirmDialogFragment extends DialogFragment {
    private AlertDialog dialog;
    private boolean dismissOnClick = true;

    private View.OnClickListener positiveListener;

    private View.OnClickListener negativeListener;

    public ConfirmDialogFragment() {
    }

    /**
     * Creates a new instance of this dialog and initializes its dialog.
     * @param dialog the dialog shown by the fragment.
     * @return the fragment that includes the dialog.
     */
    public static ConfirmDialogFragment newInstance(AlertDialog dialog) {
        final ConfirmDialogFragment newFragment = new ConfirmDialogFragment();
        newFragment.setDialog(dialog);
        return newFragment;
    }

    /**
     * Handle the positive button click for this dialog.
     *
     * @param confirmDialogFragment ConfirmDialogFragment
     * @param view the clicked view
     */
    private static void onPositiveClick(final ConfirmDialogFragment confirmDialogFragment,
                                        final View view) {
        // Callback.onClick_EXIT runs in the finally block so it always pairs with this call, even when the
        // listener throws.
        Callback.onClick_ENTER(view);

        try {
            confirmDialogFragment.invokePositive(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private static void onNegativeClick(final ConfirmDialogFragment confirmDialogFragment,
                                        final View view) {
        Callback.onClick_ENTER(view);

        try {
            confirmDialogFragment.invokeNegative(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private void invokePositive(final View view) {
        // Reached only through the button wiring in onStart, which requires a non-null positive
        // listener.
        positiveListener.onClick(view);

        // When false, the dialog stays open after the listener runs and must be dismissed by the
        // caller.
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }

    private void invokeNegative(final View view) {
        negativeListener.onClick(view);

        if (dismissOnClick) {
            dialog.dismiss();
        }
    }

    public void setDialog(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setDismissOnClick(final boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public void setListeners(final View.OnClickListener positiveListener,
                             final View.OnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are not saved to the Bundle, so without retention a recreated fragment would
        // have no dialog or listeners.
        setRetainInstance(true);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // After a restore the caller may have set no dialog, or the retained one still belongs to
        // the destroyed activity; either cannot be shown, so the fragment is dismissed instead.
        if (dialog == null || dialog.getOwnerActivity() != null
                && dialog.getOwnerActivity() != getActivity()) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Keep the retained dialog from being dismissed together with the view
        if (getDialog() != null && getRetainInstance()) {
            // Clearing the dismiss message keeps the retained dialog from being dismissed when the
            // view is torn down.
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }

    /**
     * Setup the onClickListener for the positive and negative button on dialog.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (positiveListener != null) {
            // Runs after super.onStart(), which shows the dialog; the AlertDialog buttons exist
            // only after that. Setting a listener here replaces the default one that always
            // dismisses, so dismissOnClick decides instead.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                            view -> onPositiveClick(this, view));
        }

        if (negativeListener != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                            view -> onNegativeClick(this, view));
        }
    }
}
