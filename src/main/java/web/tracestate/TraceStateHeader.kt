/*
 * Builds a tracestate header value by putting an entry made from stored context in front of any
 * incoming tracestate, then trimming the result to a length budget. setContext must first supply
 * four non-empty values. Until then createHeader only logs and returns null. The context sits in
 * mutable fields of a singleton object, so every caller shares it.
 */
package web.tracestate

import logging.TimeSource
object TraceStateHeader {
    private var tracestateKeyPrefix = ""
    private var instanceId = ""
    private var userSessionId = ""
    private var applicationId = ""

    /**
     * Keeps the first numberOfParts dash-separated groups and joins them with no separator, e.g.
     * "aaaa-bb-cc-dd" with 3 gives "aaaabbcc".
     */
    private fun truncateUuid(uuid: String, numberOfParts: Int = 3): String {
        val split = uuid.split("-")
        return split.take(numberOfParts).joinToString("")
    }

    private fun trimTracestate(
        tracestate: String,
        maxLength: Int = 512,
        maxEntryLength: Int = 128,
    ): String {
        // If the total length is already within the maximum, return the original tracestate
        if (tracestate.length <= maxLength) return tracestate

        // Split the tracestate into individual entries
        val entries = tracestate.split(",").toMutableList()
        // A separate copy, so removing from result doesn't change the list being iterated.
        var result = entries.toMutableList()

        // Remove entries that are too long
        for (entry in entries) {
            // The joined length is checked before each entry, so oversized entries are removed
            // only while the total still exceeds maxLength.
            val joinedResult = result.joinToString(",")
            if (!(joinedResult.length > maxLength)) break

            if (entry.length > maxEntryLength) {
                result.remove(entry)
            }
        }

        // If still too long, remove entries from the end until within the limit
        while (result.joinToString(",").length > maxLength && result.isNotEmpty()) {
            // Dropping from the end keeps this code's own entry, which sits first, for as long as
            // possible.
            result.removeAt(result.size - 1)
        }

        // Join the remaining entries back into a tracestate
        return result.joinToString(",")
    }

    fun createHeader(tracestate: String?, parentId: String): String? {
        if (isConfigured() && parentId.isNotEmpty()) {
            var newTracestate =
                "${tracestateKeyPrefix}@dtr=1;$parentId;0;${truncateUuid(applicationId)};$instanceId;$userSessionId"
            // The new entry goes first, and the incoming tracestate follows after a comma.
            newTracestate = tracestate?.let { "$newTracestate,$it" } ?: newTracestate
            newTracestate = trimTracestate(newTracestate)
            TimeSource.log("dtxWebRequestHeader", "Tracestate header is generated $newTracestate")
            return newTracestate
        } else {
            TimeSource.log("dtxWebRequestHeader", "Tracestate header cannot be generated, not enough context is set")
        }
        return null
    }

    /**
     * True only when all four context values are non-empty.
     */
    fun isConfigured() = tracestateKeyPrefix.isNotEmpty() && instanceId.isNotEmpty() && userSessionId.isNotEmpty() && applicationId.isNotEmpty()

    fun setContext(tracestateKeyPrefix: String, instanceId: String, userSessionId: String, applicationId: String) {
        this.tracestateKeyPrefix = tracestateKeyPrefix
        this.instanceId = instanceId
        this.userSessionId = userSessionId
        this.applicationId = applicationId
    }
}
