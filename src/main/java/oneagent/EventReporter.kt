/*
 * Declares sending a named event with a string payload to a reporter.
 */
package oneagent

interface EventReporter {
    fun reportEvent(eventName: String, eventPayload: String)
}
