/*
 * Exception whose stack trace is copied from the given thread, showing where that thread is at
 * creation.
 */
package app.anr

class AnrError(thread: Thread) : Exception() {
    init {
        stackTrace = thread.stackTrace
    }
}
