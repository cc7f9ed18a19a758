/*
 * Declares the contract for building one log entry from a message, its level, thread, time,
 * attributes, tags and the given DatadogContext; the nullable result lets an implementation return
 * no entry.
 */
package logging

import datadog.core.DatadogContext
import context.NetworkInfo
import user.model.UserInfo
import model.LogEntry

internal interface LogGenerator {
    /**
     * The two bundling flags default to true and user and network info default to null, so callers
     * may omit the last four arguments.
     */
    fun generateLog(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long,
        threadName: String,
        datadogContext: DatadogContext,
        attachNetworkInfo: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean = true,
        bundleWithRum: Boolean = true,
        userInfo: UserInfo? = null,
        networkInfo: NetworkInfo? = null
    ): LogEntry?
}
