/*
 * Declares the four ways a timed event JSON object is handed on, each paired with the session's
 * SessionInfo and, except for startup, a start timestamp. The variants differ in the extra data
 * they carry: metrics, an optional enrichment context, or an API-reported flag.
 */
package datadog.eventtiming

import event.EnrichmentContext
import metrics.MetricsData
import org.json.JSONObject
import session.SessionInfo

/**
 * Controls dispatching of events.
 */
interface EventDispatcher {

    fun dispatchWithMetrics(
        jsonObject: JSONObject,
        startTimestamp: Long,
        sessionInformationMetrics: SessionInfo,
        metricsData: MetricsData
    )

    fun dispatchEnriched(
        jsonObject: JSONObject,
        startTimestamp: Long,
        duration: Long,
        sessionInformationMetrics: SessionInfo,
        enrichmentContext: EnrichmentContext?
    )

    fun dispatchApiReported(
        jsonObject: JSONObject,
        startTimestamp: Long,
        duration: Long,
        sessionInformationMetrics: SessionInfo,
        isApiReported: Boolean,
    )

    /**
     * Takes no timing arguments, because StartupEventDispatcher writes start_time and duration
     * into the JSON before it calls this.
     */
    fun dispatchStartup(
        jsonObject: JSONObject,
        sessionInformationMetrics: SessionInfo
    )
}
