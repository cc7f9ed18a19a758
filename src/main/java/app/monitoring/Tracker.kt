/*
 * Declares a monitoring contract that extends ErrorReporter: it takes a Configuration, records
 * loading times, durations and view events, accepts info, warning and error log messages, and
 * exposes flush.
 */
package app.monitoring

import config.Configuration
import events.Event.LoadingType
import reporting.ErrorReporter
import reporting.ReportSource

interface Tracker : ErrorReporter {

    /**
     * Configures the tracker instance.
     */
    fun configure(configuration: Configuration)

    fun trackLoadingTime(key: Any, loadingTimeInNs: Long, type: LoadingType)
    fun trackDuration(durationNs: Long, target: String)
    fun trackViewEvent(viewId: String, event: ViewEvent)

    fun logInfo(message: String)
    fun logWarning(message: String, throwable: Throwable?)
    /**
     * Unlike logWarning, an error always needs a ReportSource and a non-null Throwable.
     */
    fun logError(message: String, source: ReportSource, throwable: Throwable)

    fun flush()

}
