/*
 * Starts Bugsnag crash reporting when both a remote setting and a build flag allow it, and
 * attaches project, issue-container and free-storage metadata to reported events. start must
 * succeed before setUser has any effect, because setUser checks the flag that start sets once the
 * client is up.
 */
package app.sync

import android.app.Application
import logging.AppLogger
import app.prefs.SettingsRepository
import app.res.BuildFlags
import app.res.ResourceIds
import app.util.AppUtils
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.Event
import errorreporting.BugsnagTree
import errorreporting.ErrorMetadataCallback

open class BugsnagConfigurator(private val projectDataProvider: ProjectSelector,
                               private val appPreferencesProvider: SettingsRepository) {

    private var initialized = false
    /**
     * Error callback registered by start. It reads the two providers through the configurator
     * argument and returns true, so the event is still delivered.
     */
    private fun addErrorMetadata(application: Application,
                                 bugsnagConfigurator: BugsnagConfigurator,
                                 error: Event): Boolean {
        val sectionName = application.getString(ResourceIds.BUGSNAG_APP_INFO)
        try {
            // Both ids are read before any metadata is written, so if either blocking read throws,
            // both keys get the not-set placeholder.
            val projectId = bugsnagConfigurator.appPreferencesProvider.observeSelectedProjectIdAsString().toBlocking().first() as String
            val containerId = bugsnagConfigurator.projectDataProvider.issueContainerId().toBlocking().first() as String
            error.addMetadata(sectionName, application.getString(ResourceIds.BUGSNAG_PROJECT_ID), projectId)
            error.addMetadata(sectionName, application.getString(ResourceIds.BUGSNAG_ISSUE_CONTAINER), containerId)
        } catch (e: Exception) {
            error.addMetadata(sectionName, application.getString(ResourceIds.BUGSNAG_PROJECT_ID),
                application.getString(ResourceIds.BUGSNAG_PROJECT_NOT_SET))
            error.addMetadata(sectionName, application.getString(ResourceIds.BUGSNAG_ISSUE_CONTAINER),
                application.getString(ResourceIds.BUGSNAG_ISSUE_CONTAINER_NOT_SET))
        }

        try {
            error.addMetadata(
                    application.getString(ResourceIds.BUGSNAG_DEVICE_INFO),
                    application.getString(ResourceIds.BUGSNAG_FREE_SPACE),
                    AppUtils.getUsableStorageBytes(application).toDouble()
            )
        } catch (e: Exception) {
            // Same key as above, holding an error string instead of the byte count.
            error.addMetadata(
                    application.getString(ResourceIds.BUGSNAG_DEVICE_INFO),
                    application.getString(ResourceIds.BUGSNAG_FREE_SPACE),
                    application.getString(ResourceIds.BUGSNAG_FREE_SPACE_ERROR)
            )
        }

        return true
    }

    open fun setUser(id: String?, email: String?, name: String?) {
        // Calls made before a successful start are ignored, not queued.
        if (initialized) {
            Bugsnag.setUser(id, email, name)
        }
    }

    open fun start(application: Application) {
        // Blocks until the stream emits. If this value or BuildFlags.enabled is false, nothing
        // starts and initialized stays false.
        val enabledForEnvironment = appPreferencesProvider.observeAnalyticsBugsnagEnabledByRemote().toBlocking().first() as Boolean

        if (enabledForEnvironment && BuildFlags.enabled) {
            val apiKey = appPreferencesProvider.observeAnalyticsBugsnagApiKey().toBlocking().first() as String
            val config = Configuration(apiKey)
            config.autoTrackSessions = true
            config.enabledErrorTypes.ndkCrashes = true
            config.enabledErrorTypes.anrs = true
            config.releaseStage = application.getString(ResourceIds.BUGSNAG_BUILD_FLAVOR)
            Bugsnag.start(application, config)
            // Set right after the client exists and before the callbacks are added.
            initialized = true
            Bugsnag.addOnError(ErrorMetadataCallback(application))
            Bugsnag.addOnError { error -> addErrorMetadata(application, this, error) }
            AppLogger.Logger.addTree(BugsnagTree(Bugsnag.getClient()))
        }
    }
}
