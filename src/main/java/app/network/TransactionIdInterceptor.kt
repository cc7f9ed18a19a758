/*
 * Leaves a Bugsnag breadcrumb and a debug log with the server's Transaction-ID header and the
 * request path, when remote Bugsnag analytics and build logging are both enabled; the response is
 * returned unchanged.
 */
package app.network

import app.prefs.SettingsRepository
import app.res.AppResourceIds
import com.bugsnag.android.Bugsnag
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TransactionIdInterceptor(private val appPreferencesProvider: SettingsRepository) : Interceptor {
    @Throws(IOException::class)
    override
    fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Blocks this network thread until the remote flag emits its first value, on every
        // response.
        if (appPreferencesProvider.observeAnalyticsBugsnagEnabledByRemote().toBlocking().first()
                && AppResourceIds.BuildFlags.LOGGING_ENABLED) {
            response.header("Transaction-ID")?.let { transactionId ->
                val breadcrumb = "Transaction Id: $transactionId | ${chain.request().url.encodedPath}"
                Bugsnag.leaveBreadcrumb(breadcrumb)
                timber.log.Timber.Forest.d(breadcrumb)
            }
        }
        return response
    }
}
