package app.network

import android.app.Application
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

open class CrashReporter {
    /**
     * Starts AppCenter with analytics and crash reporting.
     *
     * @param application    the app instance that AppCenter should associate with
     * @param appCenterAppId the AppCenter app id to associate the application with
     */
    fun startAppCenter(application: Application, appCenterAppId: String) {
        com.microsoft.appcenter.AppCenter.start(application, appCenterAppId, Analytics::class.java, Crashes::class.java)
    }

    /**
     * Every argument may be null. A null shows up as the text "null", e.g. "E1 - null - save
     * failed".
     */
    open fun reportException(errorId: String?, message: String?, exception: Throwable?, description: String?) {
        val props = HashMap<String, String>()
        // All fields are packed into a single Description property.
        props["Description"] = "$errorId - $message - $description"
        timber.log.Timber.Forest.d("Save Exception: %s ", props)
        Crashes.trackError(exception ?: Throwable(message), props, null)
    }

    companion object
}
