/*
 * Base class for trackers that collect a run of timed startup instants, log each phase, and send
 * one startup event through the RUM dispatcher when the run completes. Subclasses add instants
 * through recordInstant and call startNavigation once the first instant is stored, so a navigation
 * span can be merged into the event. The type of the first instant decides the startup type.
 * finishStartup and cancelStartup both clear the list, so each run starts from an empty list.
 */
package app.startup

import rum.RumEventDispatcher
import time.TimeProvider
import appstart.AppStartupInstant
import appstart.AppStartupInstantType
import appstart.StartupType
import appstart.VisibilityState
import startuplog.AppStartupLogger
import navigation.NavigationSpan
import navigation.NavigationTracker
import util.TimeSource
import oneagent.ConfigProvider
import org.json.JSONObject
import json.JsonUtils

internal abstract class AppStartupTracker(
    protected val timeProvider: TimeProvider,
    private val appStartupLogger: AppStartupLogger,
    private val rumEventDispatcher: RumEventDispatcher,
    private val sessionInformationProvider: ConfigProvider,
    private val navigationTracker: NavigationTracker,
    private val visibilityStatusProvider: () -> VisibilityState
) {
    protected val instants: MutableList<AppStartupInstant> = mutableListOf()
    private var navigationSpan: NavigationSpan? = null
    /**
     * Sticky: once the provider reports BACKGROUND it stays true until finishStartup resets it;
     * cancelStartup leaves it set.
     */
    private var wasInBackground = false

    /**
     * first() throws NoSuchElementException on an empty list. Any other first type gives null, and
     * then no phase, start, cancel or startup is logged or sent.
     */
    protected val startupType: StartupType?
        get() {
            return when (instants.first().type) {
                AppStartupInstantType.APPLICATION_CREATE_START -> StartupType.COLD
                AppStartupInstantType.ACTIVITY_CREATE_START -> StartupType.WARM
                AppStartupInstantType.ACTIVITY_START_START -> StartupType.HOT
                else -> null
            }
        }

    /**
     * Gives out the parent span's JSON once and clears the field, so a second call returns an
     * empty JSONObject; a missing span or parent also gives an empty object.
     */
    private fun consumeNavigationData(): JSONObject {
        val span = navigationSpan
        navigationSpan = null
        return span?.parentSpan()?.json() ?: JSONObject()
    }

    protected fun recordInstant(newInstant: AppStartupInstant) {
        // Types must follow enum order one step at a time: last ordinal 3 followed by ordinal 4 is
        // appended, but 3 followed by 5 cancels the current run first, so the new instant opens a
        // fresh list.
        if (instants.isNotEmpty() && instants.last().type.ordinal + 1 != newInstant.type.ordinal) {
            cancelStartup()
        }

        instants += newInstant
    }

    protected fun checkBackground(): Boolean {
        if (visibilityStatusProvider() == VisibilityState.BACKGROUND) {
            wasInBackground = true
        }
        return wasInBackground
    }

    protected fun reportPhase() {
        startupType?.let {
            // Needs at least two instants; the phase runs from the second-to-last instant to the
            // last one.
            appStartupLogger.logPhaseTime(it, instants[instants.size - 2], instants.last())
        }
    }

    protected fun reportStart() {
        startupType?.let {
            appStartupLogger.logStartInstant(it, instants.first().timestamp)
        }
    }

    protected fun startNavigation() {
        navigationSpan = navigationTracker.startSpan(null, null, false)
        reportStart()
    }

    /**
     * The two gate checks come first: if grail events cannot be captured or the session is
     * disabled, the run is dropped without any timing log or event. On every path the list ends up
     * empty.
     */
    protected fun finishStartup() {
        wasInBackground = false
        val sessionInfo = sessionInformationProvider.getSettings()
        if (!sessionInfo.canCaptureGrailEvents()) {
            TimeSource.log(
                "dtxLifecycle",
                "startup event cannot be tracked, isGrailEventsCanBeCaptured == false"
            )
            navigationSpan = null
            instants.clear()
            return
        }
        if (!sessionInfo.isSessionEnabled()) {
            TimeSource.log(
                "dtxLifecycle",
                "startup event cannot be tracked, session is disabled"
            )
            navigationSpan = null
            instants.clear()
            return
        }

        startupType?.let {
            val startTimestamp = instants.first().timestamp
            val endTimestamp = instants.last().timestamp
            appStartupLogger.logStartupTime(it, startTimestamp, endTimestamp)

            val j = JSONObject()
            j.put("characteristics.has_app_start", true)
            j.put("app_start.type", it.value)
            for (instant in instants) {
                // Offsets from the first instant, e.g. timestamps 100, 150 and 400 give 0, 50 and
                // 300 under each type's key, and end_time becomes 300.
                j.put("app_start." + instant.type.value, instant.timestamp - startTimestamp)
            }
            j.put("app_start.start_time", 0)
            j.put("app_start.end_time", endTimestamp - startTimestamp)

            j.put("characteristics.has_visibility_change", true)
            j.put("visibility.state", VisibilityState.FOREGROUND.value)

            // consumeNavigationData clears the span, so a span is merged into at most one event.
            val updated =
                JsonUtils.merge(j, consumeNavigationData(), listOf("start_time", "duration"))
            // Duration is end minus start, in the same tick unit as the recorded instants.
            rumEventDispatcher.dispatchStartup(updated, startTimestamp, endTimestamp - startTimestamp, sessionInfo)
        }
        instants.clear()
    }

    /**
     * Logs a cancellation only when a startup type can be derived, then drops the instants and the
     * span; wasInBackground is kept.
     */
    protected fun cancelStartup() {
        startupType?.let {
            appStartupLogger.logCancelled(it)
        }
        instants.clear()
        navigationSpan = null
    }

    abstract fun onAppStartupInstant(appStartupInstantType: AppStartupInstantType)
}
