/*
 * Gates event dispatch on the session state: both methods first check SessionInfo.canSendEvents()
 * and, when it is false, log at debug level and drop the event. Otherwise they forward the JSON
 * payload, start timestamp and duration to EventDispatcher. One method uses the enriched path with
 * an optional EnrichmentContext, and the other uses the API-reported path with a flag.
 */
package datadog.eventtiming

import logging.LogUtil
import org.json.JSONObject
import provider.SessionInformationProvider
import session.SessionInfo
import enrichment.EnrichmentContext
import viewcontext.ViewContextManager

class SessionEventDispatcher(
    private val sessionInformationProvider: SessionInformationProvider,
    private val viewContextManager: ViewContextManager,
    private val eventDispatcher: EventDispatcher,
) {
    fun dispatchEvent(
        jsonObject: JSONObject,
        startTimestamp: Long,
        duration: Long,
        sessionInfo: SessionInfo,
        enrichmentContext: EnrichmentContext?,
    ) {
        // The check runs before any dispatch, so a session that cannot send events never reaches
        // EventDispatcher.
        if (!sessionInfo.canSendEvents()) {
            LogUtil.debug(
                "dtxEventGeneration",
                "dispatchEvent: event cannot be sent on this session, sessionInfo: $sessionInfo",
            )
            return
        }

        // enrichmentContext is passed through unchanged, including when it is null.
        eventDispatcher.dispatchEnriched(
            jsonObject,
            startTimestamp,
            duration,
            sessionInfo,
            enrichmentContext,
        )
    }

    fun dispatchApiEvent(
        jsonObject: JSONObject,
        startTimestamp: Long,
        duration: Long,
        isApiReported: Boolean,
        sessionInfo: SessionInfo,
    ) {
        if (!sessionInfo.canSendEvents()) {
            LogUtil.debug(
                "dtxEventGeneration",
                "dispatchEvent: event cannot be sent on this session, sessionInfo: $sessionInfo",
            )
            return
        }

        // The flag moves to the last argument here, after sessionInfo, unlike its position in this
        // method's parameters.
        eventDispatcher.dispatchApiReported(
            jsonObject,
            startTimestamp,
            duration,
            sessionInfo,
            isApiReported,
        )
    }
}
