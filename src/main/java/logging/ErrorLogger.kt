package logging

import errors.ErrorInfo

/**
 * Logs errors that a screen does not show to the user. The line goes through [Logger], so the
 * error reporting tree receives it as well.
 */
class ErrorLogger private constructor() {

    /**
     * A null error logs nothing.
     */
    fun logError(error: ErrorInfo?) {
        if (error != null) {
            Logger.error(error.cause, "Error of category %s, message id %s", error.category, error.messageResId)
        }
    }

    companion object {
        @JvmStatic
        val instance = ErrorLogger()
    }
}
