/*
 * Tracks a startup run from application creation through activity resume, but only while the app
 * has not been seen in the background. Each callback records an instant stamped with the tick
 * clock and logs a phase at each END instant. The run finishes at ACTIVITY_RESUME_END. When a call
 * leaves exactly one instant in the list, it also opens the navigation span.
 */
package app.startup

import rum.RumEventDispatcher
import time.TimeProvider
import appstart.AppStartupInstant
import appstart.AppStartupInstantType
import appstart.VisibilityState
import startuplog.AppStartupLogger
import navigation.NavigationTracker
import oneagent.ConfigProvider

internal class ColdStartTracker(
    timeProvider: TimeProvider,
    appStartupLogger: AppStartupLogger,
    rumEventDispatcher: RumEventDispatcher,
    sessionInformationProvider: ConfigProvider,
    navigationTracker: NavigationTracker,
    visibilityStatusProvider: () -> VisibilityState
) : AppStartupTracker(
    timeProvider,
    appStartupLogger,
    rumEventDispatcher,
    sessionInformationProvider,
    navigationTracker,
    visibilityStatusProvider
) {
    override fun onAppStartupInstant(appStartupInstantType: AppStartupInstantType) {
        // Events are recorded only while checkBackground reports false.
        if (checkBackground()) return
        // Read before the switch so that an END instant created here shares the timestamp of the
        // event that implies it.
        val timestamp = timeProvider.ticks()
        when (appStartupInstantType) {
            AppStartupInstantType.APPLICATION_CREATE_START -> {
                recordInstant(AppStartupInstant(AppStartupInstantType.APPLICATION_CREATE_START, timestamp))
            }

            // Ignored here; the end of application creation is recorded when ACTIVITY_CREATE_START
            // arrives, using that event's time. Returning also skips the navigation check below.
            AppStartupInstantType.APPLICATION_CREATE_END -> {
                return
            }

            AppStartupInstantType.ACTIVITY_CREATE_START -> {
                // Only when application creation is the open phase; otherwise
                // ACTIVITY_CREATE_START is recorded directly, and recordInstant cancels the run
                // first if it is out of order.
                if (instants.isNotEmpty() && instants.last().type == AppStartupInstantType.APPLICATION_CREATE_START) {
                    recordInstant(AppStartupInstant(AppStartupInstantType.APPLICATION_CREATE_END, timestamp))
                    reportPhase()
                }
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_CREATE_START, timestamp))
            }

            AppStartupInstantType.ACTIVITY_CREATE_END -> {
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_CREATE_END, timestamp))
                reportPhase()
            }

            AppStartupInstantType.ACTIVITY_START_START -> {
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_START_START, timestamp))
            }

            AppStartupInstantType.ACTIVITY_START_END -> {
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_START_END, timestamp))
                reportPhase()
            }

            AppStartupInstantType.ACTIVITY_RESUME_START -> {
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_RESUME_START, timestamp))
            }

            AppStartupInstantType.ACTIVITY_RESUME_END -> {
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_RESUME_END, timestamp))
                reportPhase()
                // finishStartup empties the list, so the size check below fails and no navigation
                // span is opened after the run ends.
                finishStartup()
            }
        }
        // One instant means this call began a run, either on an empty list or after a
        // cancellation, so the span is opened and the start instant is logged.
        if (instants.size == 1) {
            startNavigation()
        }
    }
}
