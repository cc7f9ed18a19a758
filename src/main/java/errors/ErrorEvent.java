package errors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A reported error: the throwable, its category and the message it was reported with, if any.
 */
public class ErrorEvent {

    @NonNull
    private final Throwable error;
    @NonNull
    private final ErrorInfo.ErrorCategory category;
    @Nullable
    private final String message;

    public ErrorEvent(@NonNull Throwable error, @NonNull ErrorInfo.ErrorCategory category,
                      @Nullable String message) {
        this.error = error;
        this.category = category;
        this.message = message;
    }

    @NonNull
    public Throwable getError() {
        return error;
    }

    @NonNull
    public ErrorInfo.ErrorCategory getCategory() {
        return category;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
