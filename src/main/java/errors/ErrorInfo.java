package errors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Arrays;
import java.util.Collection;

/**
 * An error to show to the user: the string resource of its message, the arguments that message is
 * formatted with, its category and the throwable that caused it, if any.
 * <p>
 * ErrorHandler hands the format arguments over wrapped in one more array (and an empty list when
 * there are none); getFormatArgs unwraps them again.
 */
public class ErrorInfo {

    public enum ErrorCategory {
        GENERAL_ERROR,
        LOGIN_ERROR,
        EXTERNAL_SERVICE_ERROR
    }

    @Nullable
    private final Throwable cause;
    @StringRes
    private final int messageResId;
    @NonNull
    private final ErrorCategory category;
    @NonNull
    private final Object[] formatArgs;

    public ErrorInfo(@Nullable Throwable cause, @StringRes int messageResId, @NonNull ErrorCategory category,
                     Object... formatArgs) {
        this.cause = cause;
        this.messageResId = messageResId;
        this.category = category;
        this.formatArgs = unwrap(formatArgs);
    }

    private static Object[] unwrap(Object[] args) {
        if (args == null) {
            return new Object[0];
        }
        if (args.length == 1) {
            if (args[0] instanceof Object[]) {
                return (Object[]) args[0];
            }
            if (args[0] instanceof Collection && ((Collection<?>) args[0]).isEmpty()) {
                return new Object[0];
            }
        }
        return args;
    }

    @Nullable
    public Throwable getCause() {
        return cause;
    }

    @StringRes
    public int getMessageResId() {
        return messageResId;
    }

    @NonNull
    public ErrorCategory getCategory() {
        return category;
    }

    public boolean hasFormatArgs() {
        return formatArgs.length > 0;
    }

    @NonNull
    public Object[] getFormatArgs() {
        return formatArgs;
    }

    /**
     * The message of the cause, or null when there is none.
     */
    @Nullable
    public String getMessage() {
        return cause != null ? cause.getMessage() : null;
    }

    @NonNull
    @Override
    public String toString() {
        return "ErrorInfo{category=" + category
                + ", messageResId=" + messageResId
                + ", formatArgs=" + Arrays.toString(formatArgs)
                + ", cause=" + cause + "}";
    }
}
