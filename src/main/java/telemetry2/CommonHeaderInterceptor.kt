package telemetry2

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives each request its own id, so one call can be followed across client logs and server
 * traces. A request that already carries an id keeps it.
 */
class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("x-request-id") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request
                .newBuilder()
                .addHeader("x-request-id", UUID.randomUUID().toString())
                .build()
        )
    }

}
