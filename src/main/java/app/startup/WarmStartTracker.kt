/*
 * Tracks a startup run that is processed only after the app has been seen in the background, the
 * reverse of ColdStartTracker's gate. It records only the beginnings of the create, start and
 * resume stages. Each END instant is created from the next beginning and uses its timestamp.
 * ACTIVITY_RESUME_START closes the run with ACTIVITY_START_END.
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

internal class WarmStartTracker(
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
        // checkBackground is sticky, so after one BACKGROUND reading calls keep being processed
        // until finishStartup resets the flag.
        if (!checkBackground()) return
        // Shared by the instant received and any END instant created from it.
        val timestamp = timeProvider.ticks()
        when (appStartupInstantType) {
            AppStartupInstantType.APPLICATION_CREATE_START -> {
                recordInstant(AppStartupInstant(AppStartupInstantType.APPLICATION_CREATE_START, timestamp))
            }

            AppStartupInstantType.ACTIVITY_CREATE_START -> {
                if (instants.isNotEmpty() && instants.last().type == AppStartupInstantType.APPLICATION_CREATE_START) {
                    recordInstant(AppStartupInstant(AppStartupInstantType.APPLICATION_CREATE_END, timestamp))
                    reportPhase()
                }
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_CREATE_START, timestamp))
            }

            AppStartupInstantType.ACTIVITY_START_START -> {
                // ACTIVITY_CREATE_END is created at the next ACTIVITY_START_START, so the create
                // phase ends when the start phase begins.
                if (instants.isNotEmpty() && instants.last().type == AppStartupInstantType.ACTIVITY_CREATE_START) {
                    recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_CREATE_END, timestamp))
                    reportPhase()
                }
                recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_START_START, timestamp))
            }

            AppStartupInstantType.ACTIVITY_RESUME_START -> {
                // Closes the run only when the start phase is open; otherwise the event is ignored
                // and nothing is recorded.
                if (instants.isNotEmpty() && instants.last().type == AppStartupInstantType.ACTIVITY_START_START) {
                    recordInstant(AppStartupInstant(AppStartupInstantType.ACTIVITY_START_END, timestamp))
                    reportPhase()
                    finishStartup()
                    // finishStartup has already emptied the list, so the navigation check is
                    // skipped.
                    return
                }
            }

            else -> {}
        }
        // A run that begins with this call opens the navigation span, e.g. ACTIVITY_START_START on
        // an empty list leaves one instant.
        if (instants.size == 1) {
            startNavigation()
        }
    }
}
