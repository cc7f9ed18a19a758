package app.network

import android.content.Context
import app.prefs.SettingsRepository
import telemetry2.d_2

open class DataDogTracker(private val context: Context,
                     private val appPreferencesProvider: SettingsRepository) {

    private var syncOperation: T4.a_2? = null


    private fun getServiceName(): String {
        return "production"
    }

    open fun initDataDog(): Boolean {
        // The endpoint is fixed to US1 whatever the app's region.
        val endpoint = d_2.US1

        val clientConfig = w4.b_2.a_2(true, true, true, true)
                .f()
                .h()
                .j(p5.f_2(true))
                .i(endpoint)
                .d()

        // Credentials are read from preferences only here, so later changes need another init.
        val credentials = w4.c_2(
                appPreferencesProvider.datadogClientId,
                getServiceName(),
                "production",
                appPreferencesProvider.datadogApplicationId,
                "BIM360")

        // Tracking consent is passed as granted at initialisation.
        v4.b_2.b(context, credentials, clientConfig, b5.a_2.GRANTED)

        v4.b_2.d(2)
        return c5.b_2.f(c5.g_2.a_2().a())
    }


    /**
     * Builds a logger and logs the sync push operation with the given attributes.
     */
    open fun startSyncPushSpan(attributes: Map<String, String>) {
        val builder = T4.a_2.a_3().g(true).e(true).d(true).f("BIM360").a()
        // Each call replaces the previously stored logger, so only the latest is kept.
        syncOperation = builder
        syncOperation?.b("sync push operation", null, attributes)
    }

    companion object
}
