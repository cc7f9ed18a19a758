/*
 * Suspending fetches of log-list and signature bytes; each may return null.
 */
package loglist

interface LogListSource {
    suspend fun fetchLogList(): ByteArray?
    suspend fun fetchSignature(): ByteArray?
    suspend fun fetchLogListSignature(): ByteArray?
}
