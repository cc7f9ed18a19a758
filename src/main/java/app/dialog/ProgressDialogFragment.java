/*
 * Shows a spinner dialog that cannot be cancelled, with a message given as a string resource.
 * newInstance stores the resource id in the arguments bundle, onCreate reads it into messageId,
 * and onCreateDialog builds an indeterminate ProgressDialog from that id. The instance is retained
 * across configuration changes.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import app.res.DimenIds;
import app.res.ResourceIds2;

public class ProgressDialogFragment extends DialogFragment {
    private static final String MESSAGE_ID_TAG = "MESSAGE_ID_TAG";
    private int messageId;

    public ProgressDialogFragment() {
    }

    public static ProgressDialogFragment newInstance(@StringRes final int message) {
        final Bundle args = new Bundle();
        args.putInt(MESSAGE_ID_TAG, message);

        final ProgressDialogFragment newFragment = new ProgressDialogFragment();
        newFragment.setArguments(args);

        return newFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Back presses and outside touches do not close the dialog, so the owner must dismiss the
        // fragment.
        setCancelable(false);

        final Bundle args = getArguments();

        // Because the instance is retained, onCreate does not run again after a rotation, and
        // messageId keeps the value read here.
        if (args != null && args.containsKey(MESSAGE_ID_TAG)) {
            messageId = args.getInt(MESSAGE_ID_TAG, ResourceIds2.defaultProgressMessage);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(getActivity(),
                DimenIds.progressDialogTheme);
        // The resource id is resolved each time the dialog is built, so each new dialog uses the
        // current configuration's strings.
        dialog.setMessage(getString(messageId));
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Keep the retained dialog from being dismissed together with the view
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }
}
