/*
 * Single entry point that receives a Throwable to handle.
 */
package app.issue.model

interface ErrorHandler {
    fun handleError(throwable: Throwable)
}
