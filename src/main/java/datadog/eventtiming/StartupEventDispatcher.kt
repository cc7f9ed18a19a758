/*
 * Sends a startup event built from the given JSON with start_time and duration added, and holds
 * the first one back for cacheTimeMillis when the project is React Native or Flutter. The held
 * event and its job live in fields guarded by the instance lock, which both the caller and the
 * delayed coroutine take. Once the first event has been held, dispatched stays true, so every
 * later event goes straight through. Sending goes through verifyDataPrivacyAndSendEvent, which
 * launches dispatchStartup on the scope only when data collection is enabled.
 */
package datadog.eventtiming

import event.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import oneagent.EventReporter
import org.json.JSONObject
import platform.ProjectType
import session.SessionInfo
import util.TimeSource

/**
 * Conditionally caches start up event and sends at cacheTimeMillis.
 */
class StartupEventDispatcher(
    private val cacheTimeMillis: Long = DEFAULT_CACHE_TIME_IN_MILLIS,
    oneAgentConfiguration: OneAgentConfiguration,
    private val scope: CoroutineScope,
    private val dispatcher: EventDispatcher,
    private val selfMonitoring: EventReporter
) {

    /**
     * Only these two project types take the delayed path; every other type sends at once.
     */
    private val isReactiveFramework = when (oneAgentConfiguration.projectType) {
        ProjectType.REACT_NATIVE,
        ProjectType.FLUTTER -> true
        else -> false
    }

    private var pendingEvent: JSONObject? = null
    private var dispatchJob: Job? = null
    private var dispatched = false
    private var sessionMetrics: SessionInfo? = null
    fun dispatchNativeEvent(
        jsonObject: JSONObject,
        startTimestamp: Long,
        duration: Long,
        sessionInformationMetrics: SessionInfo
    ) {
        val fullStartupEvent: JSONObject = jsonObject.copy().apply {
            put(START_TIME_KEY, startTimestamp)
            put(DURATION_KEY, duration)
        }
        synchronized(this) {
            // Only the first call on a reactive project is held; with the default 10_000 ms, it is
            // sent about 10 seconds later.
            if (isReactiveFramework && !dispatched) {
                dispatched = true
                sessionMetrics = sessionInformationMetrics
                pendingEvent = fullStartupEvent
                dispatchJob = scope.launch {
                    try {
                        // If the coroutine is cancelled during the wait, the event is dropped and
                        // only a warning is logged.
                        delay(cacheTimeMillis)
                    } catch (exception: Exception) {
                        TimeSource.warn("dtxDispatchingEvents", "Native startupEvent is stopped to be processed", exception)
                        return@launch
                    }
                    try {
                        synchronized(this@StartupEventDispatcher) {
                            // Sending is skipped if the job was cancelled after the delay, but the
                            // pending fields are cleared either way.
                            pendingEvent?.takeIf { isActive }?.let {
                                verifyDataPrivacyAndSendEvent(it, sessionInformationMetrics)
                            }
                            clearPending()
                        }
                    } catch (exception: Exception) {
                        TimeSource.warn("dtxDispatchingEvents", "Native startupEvent is stopped to be processed", exception)
                    }
                }
            } else {
                verifyDataPrivacyAndSendEvent(fullStartupEvent, sessionInformationMetrics)
            }
        }
    }

    private fun clearPending() {
        pendingEvent = null
        dispatchJob = null
        sessionMetrics = null
    }

    private fun verifyDataPrivacyAndSendEvent(
        fullStartupEvent: JSONObject,
        metrics: SessionInfo
    ) {
        if (metrics.isDataCollectionEnabled) {
            scope.launch { dispatcher.dispatchStartup(fullStartupEvent, metrics) }
        } else {
            TimeSource.debug("dtxDispatchingEvents", "startup shouldn't be collected, DataCollectionLevel is Off")
        }
    }

    companion object {
        private const val DEFAULT_CACHE_TIME_IN_MILLIS = 10_000L
        private const val START_TIME_KEY = "start_time"
        private const val DURATION_KEY = "duration"
    }

}
