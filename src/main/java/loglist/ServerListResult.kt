/*
 * Result of a server-list load: Valid carries the servers and Empty carries none.
 */
package loglist

sealed class ServerListResult {
    data class Valid(val servers: List<LogServer>) : ServerListResult()
    open class Empty : ServerListResult()
}
