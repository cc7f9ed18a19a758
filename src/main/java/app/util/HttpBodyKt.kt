/*
 * Renders OkHttp request and response bodies as UTF-8 text, returning an error string instead of
 * throwing.
 */
package app.util

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

fun Request.requestBodyString(): String = try {
    val copy = newBuilder().build()
    val buffer = Buffer()
    copy.body?.writeTo(buffer)
    buffer.readUtf8()
} catch (e: IOException) {
    "Unable to parse body: ${e.message}"
}

fun Response.responseBodyString(): String = try {
    // peekBody leaves the response's own body unconsumed, and Long.MAX_VALUE places no limit on
    // how many bytes are read.
    peekBody(Long.MAX_VALUE).string()
} catch (e: Exception) {
    "Can't read response body because ${e.message}"
}
