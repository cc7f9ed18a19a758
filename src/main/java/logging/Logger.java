package logging;

import timber.log.Timber;

/**
 * Static logging facade of the app. Every call goes to the trees planted in Timber, so the same
 * line reaches logcat and, through the error reporting tree, the crash reporter. Format arguments
 * follow {@link String#format}; a message without arguments is logged as is.
 */
public final class Logger {

  private Logger() {
  }

  /** Plants a tree that receives every log call from here on. */
  public static void addTree(Timber.Tree tree) {
    Timber.plant(tree);
  }

  /** Sets a one-time tag for the next log call. */
  public static void tag(String tag) {
    Timber.tag(tag);
  }

  // region VERBOSE

  public static void v(String message, Object... args) {
    Timber.v(message, args);
  }

  public static void v(Throwable t, String message, Object... args) {
    Timber.v(t, message, args);
  }

  public static void verbose(String message, Object... args) {
    Timber.v(message, args);
  }

  public static void verbose(Throwable t, String message, Object... args) {
    Timber.v(t, message, args);
  }

  // endregion

  // region DEBUG

  public static void d(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void d(Throwable t, String message, Object... args) {
    Timber.d(t, message, args);
  }

  public static void d(Throwable t) {
    Timber.d(t);
  }

  public static void debug(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void debug(Throwable t, String message, Object... args) {
    Timber.d(t, message, args);
  }

  public static void debug(Throwable t) {
    Timber.d(t);
  }

  public static void log(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void log(Throwable t, String message, Object... args) {
    Timber.d(t, message, args);
  }

  public static void log(Throwable t) {
    Timber.d(t);
  }

  public static void logMessage(String message, Object... args) {
    Timber.d(message, args);
  }

  // endregion

  // region INFO

  public static void i(String message, Object... args) {
    Timber.i(message, args);
  }

  public static void i(Throwable t, String message, Object... args) {
    Timber.i(t, message, args);
  }

  public static void info(String message, Object... args) {
    Timber.i(message, args);
  }

  public static void info(Throwable t, String message, Object... args) {
    Timber.i(t, message, args);
  }

  // endregion

  // region WARN

  public static void w(String message, Object... args) {
    Timber.w(message, args);
  }

  public static void w(Throwable t, String message, Object... args) {
    Timber.w(t, message, args);
  }

  public static void w(Throwable t) {
    Timber.w(t);
  }

  public static void warn(String message, Object... args) {
    Timber.w(message, args);
  }

  public static void warn(Throwable t, String message, Object... args) {
    Timber.w(t, message, args);
  }

  public static void warn(Throwable t) {
    Timber.w(t);
  }

  public static void warning(String message, Object... args) {
    Timber.w(message, args);
  }

  // endregion

  // region ERROR

  public static void e(String message, Object... args) {
    Timber.e(message, args);
  }

  public static void e(Throwable t, String message, Object... args) {
    Timber.e(t, message, args);
  }

  public static void e(Throwable t) {
    Timber.e(t);
  }

  public static void error(String message, Object... args) {
    Timber.e(message, args);
  }

  public static void error(Throwable t, String message, Object... args) {
    Timber.e(t, message, args);
  }

  public static void error(Throwable t) {
    Timber.e(t);
  }

  public static void exception(Throwable t, String message, Object... args) {
    Timber.e(t, message, args);
  }

  public static void exception(Throwable t) {
    Timber.e(t);
  }

  public static void logException(Throwable t, String message, Object... args) {
    Timber.e(t, message, args);
  }

  public static void logThrowable(Throwable t, String message, Object... args) {
    Timber.e(t, message, args);
  }

  public static void logThrowable(Throwable t) {
    Timber.e(t);
  }

  /** Sends a handled error to the crash reporter through the error level of every tree. */
  public static void report(Throwable t) {
    Timber.e(t);
  }

  public static void logError(String message, Object... args) {
    Timber.e(message, args);
  }

  /**
   * Logs an error that may be a throwable or an error description (an error info or a message);
   * a throwable keeps its stack trace, anything else is logged by its text.
   */
  public static void logError(Object error) {
    if (error instanceof Throwable) {
      Timber.e((Throwable) error);
    } else {
      Timber.e("%s", error);
    }
  }

  /** Logs an error, throwable or error description, with a message telling where it happened. */
  public static void logError(Object error, String message) {
    if (error instanceof Throwable) {
      Timber.e((Throwable) error, message);
    } else if (error instanceof String) {
      // A format with its one argument.
      Timber.e((String) error, message);
    } else {
      Timber.e("%s: %s", message, error);
    }
  }

  public static void logErrorInfo(Object errorInfo) {
    logError(errorInfo);
  }

  // endregion
}
