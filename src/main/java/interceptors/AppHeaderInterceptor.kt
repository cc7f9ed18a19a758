/*
 * Adds fixed app-name and app-version headers to every outgoing request, then passes the rebuilt
 * request down the OkHttp chain.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AppHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("x-app-name", "BIM360-Android")
                .addHeader("x-app-version", "3.2.0")
                .build()
        )
    }

}
