/*
 * Outcomes of a delivery attempt: success with server data, retries with a reason, throttling with
 * a delay, or an unexpected error.
 */
package network.response

import delivery.ServerData
import kotlin.time.Duration

internal sealed class RetryResult {
    data class Success(val serverDataUpdate: ServerData): RetryResult()

    data class Retry(val retryReason: String, val serverDataUpdate: ServerData?): RetryResult()

    data class RetryExecution(val retryReason: String): RetryResult()

    data class TooManyRequests(val delay: Duration): RetryResult()

    data object UnexpectedError: RetryResult()
}
