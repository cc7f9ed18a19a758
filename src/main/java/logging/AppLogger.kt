/*
 * Gives Kotlin code an entry point to the app logger and supplies the base log tree. Tree is a
 * Timber DebugTree that builds each tag through the open describeElement, so subclasses change
 * tags there. The companion forwards every call, with its arguments unchanged, to the Java
 * logging.Logger, and that class hands it to Timber. Lines reach only the trees planted through
 * addTree. The @JvmStatic marks let Java call each method as AppLogger.x as well as
 * AppLogger.Logger.x.
 */
package logging

import timber.log.Timber

/**
 * Kotlin face of the app logger: the same calls as {@link Logger}, reachable as AppLogger.x or
 * AppLogger.Logger.x, and the base tree of the app's log trees.
 */
class AppLogger {

    /**
     * Debug tree whose tag is worked out from the calling stack element; subclasses shape that
     * description.
     */
    open class Tree : Timber.DebugTree() {
        /**
         * The default returns DebugTree's own stack-based tag. An override can return any other
         * description of the calling element.
         */
        open fun describeElement(element: StackTraceElement): String? {
            // This calls the super implementation directly, not the overridden
            // createStackElementTag below. Calling the override would loop back into
            // describeElement without end.
            return super.createStackElementTag(element)
        }

        /**
         * DebugTree asks this hook for a tag only when no one-time tag was set through tag().
         * Sending it to describeElement gives subclasses one place to shape every tag.
         */
        override fun createStackElementTag(element: StackTraceElement): String? {
            return describeElement(element)
        }
    }

    /**
     * Inside this object the simple name Logger means the companion itself. Every call therefore
     * names logging.Logger in full; without that, each method would call itself.
     */
    companion object Logger {
        @JvmStatic
        fun addTree(tree: Timber.Tree) = logging.Logger.addTree(tree)

        @JvmStatic
        fun tag(tag: String?) = logging.Logger.tag(tag)

        /**
         * The spread operator passes the vararg array on as the format arguments. Without it the
         * whole array would arrive as one argument, and a format such as "%s of %s" would find
         * only one value.
         */
        @JvmStatic
        fun v(message: String?, vararg args: Any?) = logging.Logger.v(message, *args)

        @JvmStatic
        fun v(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.v(t, message, *args)

        @JvmStatic
        fun verbose(message: String?, vararg args: Any?) = logging.Logger.verbose(message, *args)

        @JvmStatic
        fun verbose(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.verbose(t, message, *args)

        @JvmStatic
        fun d(message: String?, vararg args: Any?) = logging.Logger.d(message, *args)

        @JvmStatic
        fun d(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.d(t, message, *args)

        /**
         * Logs only the throwable with its stack trace, at debug level.
         */
        @JvmStatic
        fun d(t: Throwable?) = logging.Logger.d(t)

        @JvmStatic
        fun debug(message: String?, vararg args: Any?) = logging.Logger.debug(message, *args)

        @JvmStatic
        fun debug(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.debug(t, message, *args)

        @JvmStatic
        fun debug(t: Throwable?) = logging.Logger.debug(t)

        /**
         * The log and logMessage forms log at debug level, like d and debug.
         */
        @JvmStatic
        fun log(message: String?, vararg args: Any?) = logging.Logger.log(message, *args)

        @JvmStatic
        fun log(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.log(t, message, *args)

        @JvmStatic
        fun log(t: Throwable?) = logging.Logger.log(t)

        @JvmStatic
        fun logMessage(message: String?, vararg args: Any?) = logging.Logger.logMessage(message, *args)

        @JvmStatic
        fun i(message: String?, vararg args: Any?) = logging.Logger.i(message, *args)

        @JvmStatic
        fun i(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.i(t, message, *args)

        @JvmStatic
        fun info(message: String?, vararg args: Any?) = logging.Logger.info(message, *args)

        @JvmStatic
        fun info(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.info(t, message, *args)

        @JvmStatic
        fun w(message: String?, vararg args: Any?) = logging.Logger.w(message, *args)

        @JvmStatic
        fun w(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.w(t, message, *args)

        @JvmStatic
        fun w(t: Throwable?) = logging.Logger.w(t)

        @JvmStatic
        fun warn(message: String?, vararg args: Any?) = logging.Logger.warn(message, *args)

        @JvmStatic
        fun warn(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.warn(t, message, *args)

        @JvmStatic
        fun warn(t: Throwable?) = logging.Logger.warn(t)

        /**
         * The warning form has no throwable variant and logs at warn level.
         */
        @JvmStatic
        fun warning(message: String?, vararg args: Any?) = logging.Logger.warning(message, *args)

        @JvmStatic
        fun e(message: String?, vararg args: Any?) = logging.Logger.e(message, *args)

        @JvmStatic
        fun e(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.e(t, message, *args)

        @JvmStatic
        fun e(t: Throwable?) = logging.Logger.e(t)

        @JvmStatic
        fun error(message: String?, vararg args: Any?) = logging.Logger.error(message, *args)

        @JvmStatic
        fun error(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.error(t, message, *args)

        @JvmStatic
        fun error(t: Throwable?) = logging.Logger.error(t)

        /**
         * The exception, logException and logThrowable forms all log at error level, the same as e
         * and error.
         */
        @JvmStatic
        fun exception(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.exception(t, message, *args)

        @JvmStatic
        fun exception(t: Throwable?) = logging.Logger.exception(t)

        @JvmStatic
        fun logException(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.logException(t, message, *args)

        @JvmStatic
        fun logThrowable(t: Throwable?, message: String?, vararg args: Any?) = logging.Logger.logThrowable(t, message, *args)

        @JvmStatic
        fun logThrowable(t: Throwable?) = logging.Logger.logThrowable(t)

        /**
         * Report is one more error-level call. Every planted tree gets it, and nothing here calls
         * a reporter directly.
         */
        @JvmStatic
        fun report(t: Throwable?) = logging.Logger.report(t)

        @JvmStatic
        fun logError(message: String?, vararg args: Any?) = logging.Logger.logError(message, *args)

        /**
         * A Throwable keeps its stack trace. Anything else is logged as text through "%s", so a
         * null error logs the word null.
         */
        @JvmStatic
        fun logError(error: Any?) = logging.Logger.logError(error)

        /**
         * A String error serves as the format and the message as its one argument, so "Failed: %s"
         * with "sync" logs "Failed: sync". Any other object logs as "sync: " followed by its text.
         */
        @JvmStatic
        fun logError(error: Any?, message: String?) = logging.Logger.logError(error, message)

        /**
         * Same result as logError with a single argument.
         */
        @JvmStatic
        fun logErrorInfo(errorInfo: Any?) = logging.Logger.logErrorInfo(errorInfo)
    }
}
