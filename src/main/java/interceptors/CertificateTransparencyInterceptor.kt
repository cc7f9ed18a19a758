/*
 * Builds an OkHttp interceptor that checks server certificates for certificate transparency, using
 * a log list service fetched from a fixed base address.
 */
package interceptors

import com.appmattus.certificatetransparency.CTInterceptorBuilder
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory
import okhttp3.Interceptor

internal object CertificateTransparencyInterceptor {

    /**
     * Creates a certificate transparency [Interceptor] that uses the log list from gstatic.com.
     */
    fun createInterceptor(): Interceptor {
        return certificateTransparencyInterceptor { configureLogList(this) }
    }

    /**
     * Runs as the builder lambda's body, so the log list source is set before the library builds
     * the interceptor.
     */
    private fun configureLogList(builder: CTInterceptorBuilder) {
        builder.setLogListService(
            LogListDataSourceFactory.createLogListService("https://www.gstatic.com/ct/log_list/v3/")
        )
    }
}
