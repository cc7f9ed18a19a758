package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;

import errors.ErrorCode;
import errors.ErrorEvent;
import errors.ErrorInfo;

import app.res.ResourceIds2;

import R.BasePresenter;

import org.jetbrains.annotations.NotNull;

import reporting.ExternalErrorReporter;

import rx.Observable;
import logging.AppLogger;

/**
 * Error Handler process errors that need to be visible to the user and pushes them back to the caller (e.g. presenters / adapters).
 * It also provides Observables for all Errors that the caller can subscribe to.
 */
public class ErrorHandler implements ExternalErrorReporter, app.issue.model.ErrorHandler {

    /**
     * Static, so every caller in the process shares these streams. errors() emits from this
     * subject.
     */
    private static rx.subjects.PublishSubject<ErrorInfo> uiErrorSubject = rx.subjects.PublishSubject.create();

    /**
     * uiErrors() emits from this one, which only report() feeds.
     */
    private static rx.subjects.PublishSubject<ErrorEvent> errorEventSubject = rx.subjects.PublishSubject.create();

    private static Toast toast;

    /**
     * Time of the last toast actually shown; skipped toasts do not move it.
     */
    private static long lastToastTime;

    private static ErrorInfo.ErrorCategory lastErrorType;

    public static Observable<ErrorEvent> uiErrors() {
        return errorEventSubject;
    }

    public static Observable<ErrorInfo> errors() {
        return uiErrorSubject;
    }

    public static boolean isUnauthorizedMessage(@Nullable String msg) {
        // Matches "401" anywhere in the text, so "id 4011" counts too.
        return msg != null && msg.contains(String.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED));
    }

    /**
     * Detects a 401 unauthorized response in the cause of the given throwable, so these errors can be silenced.
     */
    private static boolean isCausedByUnauthorized(Throwable throwable) {
        // Only the direct cause's message is checked, not the throwable's own or any deeper cause.
        return throwable != null &&
               throwable.getCause() != null &&
               isUnauthorizedMessage(throwable.getCause().getMessage());
    }

    public static void report(@NonNull final Throwable error, @NonNull final ErrorInfo.ErrorCategory errorCategory,
            @Nullable String errorMessage) {
        errorEventSubject.onNext(new ErrorEvent(error, errorCategory, errorMessage));
        AppLogger.Logger.logError(error, errorMessage);
    }

    private static void publishError(ErrorInfo errorInfo) {
        uiErrorSubject.onNext(errorInfo);
    }

    @SuppressWarnings("unchecked")
    public static void showErrorOnView(BasePresenter presenter,@Nullable Throwable cause,
            @StringRes int errorMessage,
            ErrorInfo.ErrorCategory errorCategory, Object... formatArgs) {

        // Nothing is published while the view is detached.
        if (!presenter.isViewAttached()) {
            return;
        }

        // format arguments are wrapped in an extra array
        if (formatArgs == null) {
            // Args ("a", 3) become one element holding the original array; null becomes one
            // element holding an empty ArrayList.
            formatArgs = new Object[] {new ArrayList<>()};
        } else {
            formatArgs = new Object[] {formatArgs};
        }

        ErrorInfo errorInfo = new ErrorInfo(cause, errorMessage, errorCategory, formatArgs);
        publishError(errorInfo);
        presenter.getMvpView().showError(errorInfo);
    }

    /** Shows a toast error message and logs the error.
     * A toast of the same error category is shown at most once in 5 seconds; a new category replaces it.
     * @param context android context to use for the toast
     * @param errorInfo An error that will be displayed via a toast
     * */
    public static void showErrorToast(@Nullable Context context,
            @Nullable ErrorInfo errorInfo) {
        if (context != null && errorInfo != null) {
            // Unknown-host errors are dropped before any publishing or logging.
            if (errorInfo.getCause() instanceof UnknownHostException) {
                return;
            }
            if (isCausedByUnauthorized(errorInfo.getCause())) {
                AppLogger.Logger.debug("Ignoring 401 exception: %s", errorInfo.toString());
                return;
            }
            @StringRes int errorId = errorInfo.getMessageResId();
            final String errorMessage;
            if (errorInfo.hasFormatArgs()) {
                errorMessage = context.getString(errorId, errorInfo.getFormatArgs());
            } else {
                errorMessage = context.getString(errorId);
            }

            // Published and logged before the throttle check, so throttled errors still reach
            // errors() subscribers.
            publishError(errorInfo);
            AppLogger.Logger.logError(errorInfo, errorMessage);
            // Example: a same-category error 4999 ms after the last shown toast is skipped, and
            // one at 5001 ms is shown. A change of category always shows.
            if (lastToastTime + 5000L >= System.currentTimeMillis() && lastErrorType == errorInfo.getCategory()) {
                // show toast max once in 5 seconds
                return;
            }
            lastToastTime = System.currentTimeMillis();
            // An earlier toast is cancelled so the new one replaces it.
            if (toast != null) {
                toast.cancel();
            }
            lastErrorType = errorInfo.getCategory();
            toast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG);
            toast.show();
        } else {
            AppLogger.Logger.debug("Failed to show error: context=%s, error=%s", context,
                                errorInfo != null ? errorInfo.getMessage() : null);
        }
    }

    /**
     * Shows a snackbar error on an android view
     * @param view android View to attach it to
     * @param errorCode identifier for the error code (predefined)
     */
    @SuppressWarnings("unused")
    public static void showErrorSnackbar(@Nullable View view, @Nullable ErrorCode errorCode) {
        if (view != null && errorCode != null) {
            switch (errorCode) {
                case ERROR_OFFLINE_TRY_AGAIN:
                    ViewHelpers.showSnackbar(view, ResourceIds2.errorOfflineTryAgain);
                    break;
                default:
                    AppLogger.Logger.warn("Snackbar error not implemented, ignored");
                    break;
            }
        }
    }

    /**
     * Shows the error as a toast using the fragment's context.
     * It can be used anywhere where {@link ErrorHandler#errors()} are used.
     */
    public static void showErrorForFragment(@Nullable Fragment fragment,
            @Nullable ErrorInfo errorInfo) {

        if (fragment != null && errorInfo != null) {
            showErrorToast(fragment.getContext(), errorInfo);
        }
    }

    /**
     * Reports an error with a limited amount of details and requires an error resource string.
     */
    public static void reportWithResource(Throwable t, @StringRes int errorMessage, ErrorInfo.ErrorCategory errorCategory,
            Object... formatArgs) {

        // With no varargs the array is empty, not null, so reportExternal sends one element
        // holding an empty array.
        if (formatArgs == null) {
            formatArgs = new Object[] {new ArrayList<>()};
        } else {
            formatArgs = new Object[] {formatArgs};
        }

        publishError(new ErrorInfo(t, errorMessage, errorCategory, formatArgs));
    }

    @SuppressWarnings("unused")
    @Override
    public void reportExternal(@NotNull Throwable t) {
        reportWithResource(t, ResourceIds2.errorExternalService, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    @Override
    public void handleError(@NotNull Throwable t) {
        reportExternal(t);
    }
}
