/*
 * Log tree whose stack-element description adds "::" and the method name, but falls back to the
 * plain description when the result exceeds 60 characters.
 */
package errorreporting

import logging.AppLogger

open class LogTree : AppLogger.Tree() {
    override fun describeElement(element: StackTraceElement): String? {
        val description = "${super.describeElement(element)}::${element.methodName}"
        return if (description.length > 60) super.describeElement(element) else description
    }

    companion object
}
