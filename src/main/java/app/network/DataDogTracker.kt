/*
 * Sets up Datadog logging and RUM from ids kept in settings, and logs sync push operations with
 * caller attributes. The logger built in startSyncPushSpan relies on the SDK that initDataDog
 * initializes, so that call comes first.
 */
package app.network

import android.content.Context
import android.util.Log
import app.prefs.SettingsRepository
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy

open class DataDogTracker(private val context: Context,
                     private val appPreferencesProvider: SettingsRepository) {

    /**
     * Latest logger from startSyncPushSpan; null until its first call and replaced on each later
     * one.
     */
    private var syncLogger: Logger? = null


    private fun getEnvName(): String {
        return "production"
    }

    open fun initDataDog(): Boolean {
        val endpoint = DatadogSite.US1

        val clientConfig = Configuration.Builder(true, true, true, true)
                .trackInteractions()
                .trackLongTasks()
                .useViewTrackingStrategy(ActivityViewTrackingStrategy(true))
                .useSite(endpoint)
                .build()

        // Client and application ids are read from settings at each call, so changes apply only on
        // the next initialization.
        val credentials = Credentials(
                appPreferencesProvider.datadogClientId,
                getEnvName(),
                "production",
                appPreferencesProvider.datadogApplicationId,
                "BIM360")

        Datadog.initialize(context, credentials, clientConfig, TrackingConsent.GRANTED)

        Datadog.setVerbosity(Log.VERBOSE)
        // Returns true only when this call registered the RUM monitor; if one is already
        // registered it is kept and false comes back.
        return GlobalRum.registerIfAbsent(RumMonitor.Builder().build())
    }


    /**
     * Builds a logger and logs the sync push operation with the given attributes.
     */
    open fun startSyncPushSpan(attributes: Map<String, String>) {
        val logger = Logger.Builder().setNetworkInfoEnabled(true).setLogcatLogsEnabled(true).setDatadogLogsEnabled(true).setLoggerName("BIM360").build()
        syncLogger = logger
        syncLogger?.b("sync push operation", null, attributes)
    }

    companion object
}
