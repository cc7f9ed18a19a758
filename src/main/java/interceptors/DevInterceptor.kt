package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request for the v3 cloud OS back end. ServiceFactory adds it only while the
 * SHOULD_ADD_HEADER_CLOUDOS_V3 flag is on.
 */
class DevInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("x-ads-cloudos-version", "v3")
                .build()
        )
    }

}
