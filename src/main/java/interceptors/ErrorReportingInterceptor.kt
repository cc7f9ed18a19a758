/*
 * Reports failed HTTP responses. After the request runs, any 4xx or 5xx status becomes a
 * MetadataException carrying the method, URL, bodies, headers and status, which is passed to the
 * app logger. The response is always returned to the caller unchanged.
 */
package interceptors

import android.content.Context
import app.util.requestBodyString
import app.util.responseBodyString
import errorreporting.MetadataException
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

class ErrorReportingInterceptor(private val context: Context) : Interceptor {
    companion object {
        private const val RESPONSE_LITERAL = "signed"
        private const val NO_404_SPECIFIED = 404
        private const val NO_404_HEADER = "no404bugsnag"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        var shouldReportErrorResponse = true
        // Only the header's presence matters, not its value. A 404 without it, or a 500 with it,
        // is still reported.
        if (response.code == NO_404_SPECIFIED && response.request.header(NO_404_HEADER) != null) {
            shouldReportErrorResponse = false
        }

        if (shouldReportErrorResponse && response.code in 400..599) {
            // A URL containing the literal is recorded as an empty string instead.
            val exception = MetadataException.Builder(context)
                    .setLocalizedStatusCode(response.message)
                    .setMethod(response.request.method)
                    .setRequestBody(response.request.requestBodyString())
                    .setResponseData(response.responseBodyString())
                    .setStatusCode(response.code)
                    .setUrl(if (!response.request.url.toString().contains(RESPONSE_LITERAL)) response.request.url.toString() else "")
                    .setRequestHeaders(response.request.headers.toMap())
                    .setResponseHeaders(response.headers.toMap())
                    .build()
            AppLogger.Logger.report(exception)
        }
        return response
    }
}
