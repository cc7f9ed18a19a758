package utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.util.ErrorHandler;
import errors.ErrorCode;
import errors.ErrorInfo;

/**
 * Shows errors to the user: as a toast, as an alert dialog, or (for the predefined error codes) as a
 * snackbar on a view. Toasts go through ErrorHandler, which publishes, logs and throttles them.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    /**
     * Shows the error as a toast.
     */
    public static void show(@Nullable Context context, @Nullable ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(context, errorInfo);
    }

    public static void showError(@Nullable Context context, @Nullable ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(context, errorInfo);
    }

    public static void showMessage(@Nullable Context context, @Nullable ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(context, errorInfo);
    }

    public static void showErrorMessage(@Nullable Context context, @Nullable ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(context, errorInfo);
    }

    /**
     * Shows a predefined error as a snackbar on the view.
     */
    public static void showErrorMessage(@Nullable View view, @Nullable ErrorCode errorCode) {
        ErrorHandler.showErrorSnackbar(view, errorCode);
    }

    public static void showErrorOnView(@Nullable View view, @Nullable ErrorCode errorCode) {
        ErrorHandler.showErrorSnackbar(view, errorCode);
    }

    public static void showSnackbar(@Nullable View view, @Nullable ErrorCode errorCode) {
        ErrorHandler.showErrorSnackbar(view, errorCode);
    }

    /**
     * Shows the error in an alert dialog with one OK button.
     */
    public static void showAlert(@Nullable Context context, @Nullable ErrorInfo errorInfo) {
        if (context == null || errorInfo == null) {
            return;
        }
        final String message;
        if (errorInfo.hasFormatArgs()) {
            message = context.getString(errorInfo.getMessageResId(), errorInfo.getFormatArgs());
        } else {
            message = context.getString(errorInfo.getMessageResId());
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showErrorDialog(@Nullable Context context, @Nullable ErrorInfo errorInfo) {
        showAlert(context, errorInfo);
    }
}
