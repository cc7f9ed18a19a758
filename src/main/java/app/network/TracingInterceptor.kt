/*
 * Wraps each OkHttp request in a tracing span. The span is named from the method and path with
 * id-like segments masked, and is tagged with the method, URL, a fixed service version and the
 * container id. Its context is injected into the outgoing request as HTTP headers before the call
 * proceeds. A non-successful response marks the span as an error, and the span is finished before
 * the response is returned unchanged.
 */
package app.network

import app.assignee.UserPreferences
import com.lightstep.tracer.android.Tracer
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import io.opentracing.propagation.Format
import io.opentracing.tag.Tags

class TracingInterceptor(
    private val tracer: Tracer,
    private val userCredentialsProvider: UserPreferences
) : Interceptor {
    /**
     * Each pattern is wrapped in .* and matches() must cover the whole string. So these test
     * whether a segment contains at least one letter, or at least one digit, anywhere.
     */
    private companion object {
        private val letterPattern: Regex = Regex(".*[a-zA-Z].*")
        private val digitPattern: Regex = Regex(".*[0-9].*")
    }

    // Returns the path part that follows "containers" in the url, if there is one.
    private fun getContainerId(url: String): String? =
        if (url.contains("containers")) {
            val withoutService =
                url.split("containers")
            // For ".../containers/abc/issues" the second part is "/abc/issues", which splits into
            // "", "abc", "issues", so index 1 is the id. A second part with no slash, as when the
            // url ends with "containers", gives null.
            val containerId =
                withoutService[1].split("/")
            containerId.getOrNull(1)
        } else {
            null
        }

    // Builds "<METHOD> <path>" and replaces id-like segments (UUIDs, numbers, mixed ids) with "*".
    private fun createSpanName(request: Request): String {
        return with(StringBuilder("${request.method} ")) {
            // Holds the last index, so a slash is written between segments but not after the last
            // one.
            val numSegments = request.url.pathSegments.lastIndex
            // Examples: "v2" is under five characters and has a letter, so it stays. "12345" has
            // only digits and becomes "*". "ab12cd" has both and at least five characters, so it
            // becomes "*". A segment of five or more characters with exactly four hyphens also
            // becomes "*".
            request.url.pathSegments.forEachIndexed { index, segment ->
                val segmentLabel = if (segment.length >= 5 &&
                    (segment.toCharArray().filter { it == '-' }.size == 4 ||
                            digitPattern.matches(segment) && letterPattern.matches(segment))
                ) {
                    "*"
                } else if (digitPattern.matches(segment) && !letterPattern.matches(segment)) {
                    "*"
                } else {
                    segment
                }
                this.append("$segmentLabel")
                if (index != numSegments) {
                    this.append("/")
                }
            }
            toString()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val span =
            tracer.buildSpan(createSpanName(original)).start()
        val url = original.url.toString()
        Tags.HTTP_METHOD.set(span, original.method)
        Tags.HTTP_URL.set(span, url)
        span.setTag("service.version", "3.2.0")
        span.setTag("container", getContainerId(url))

        // The tracer writes the span context into this carrier as header pairs, which are then
        // copied onto a rebuilt request. addHeader appends, so any existing header of the same
        // name is kept.
        val httpCarrier = AttributeMap()
        tracer.inject(
            span.context(),
            Format.Builtin.HTTP_HEADERS,
            httpCarrier
        )
        val authRequest = original.newBuilder().apply {
            httpCarrier.forEach { (key, value) ->
                this.addHeader(key, value)
            }
        }.build()
        val response = chain.proceed(authRequest)
        // Only the success flag is checked: a non-2xx reply sets the error tag on the span but is
        // still passed back to the caller as is.
        if (!response.isSuccessful) {
            Logger.i("Span: Error")
            Tags.ERROR.set(span, true)
        }
        span.finish()
        return response
    }
}
