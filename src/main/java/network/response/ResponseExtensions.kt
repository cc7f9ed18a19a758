/*
 * Classifies OkHttp responses by status code into success, throttling, retryable and unexpected
 * outcomes.
 */
package network.response

import java.net.HttpURLConnection
import okhttp3.Response

fun Response.isOk(): Boolean = this.code == HttpURLConnection.HTTP_OK

fun Response.isMethodNotAllowed(): Boolean = this.code == HttpURLConnection.HTTP_BAD_METHOD

fun Response.isTooManyRequests(): Boolean = this.code == 429

/**
 * 405 is retryable through isMethodNotAllowed alone, while a code such as 404 is retryable through
 * isUnexpectedError.
 */
fun Response.isRetryableError(): Boolean = isMethodNotAllowed() || isUnexpectedError()

/**
 * Only codes outside this list are unexpected. 200, 202, 400, 403, 405, 411, 413, 429, 500 and 503
 * all give false.
 */
fun Response.isUnexpectedError(): Boolean = when {
    this.code == HttpURLConnection.HTTP_FORBIDDEN ||
            this.code == HttpURLConnection.HTTP_BAD_REQUEST ||
            this.code == HttpURLConnection.HTTP_BAD_METHOD || this.code == 429 ||
            this.code == HttpURLConnection.HTTP_UNAVAILABLE || this.code == HttpURLConnection.HTTP_INTERNAL_ERROR ||
            this.code == HttpURLConnection.HTTP_ACCEPTED ||
            this.code == HttpURLConnection.HTTP_OK || this.code == HttpURLConnection.HTTP_LENGTH_REQUIRED ||
            this.code == HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> false

    else -> true
}
