/*
 * A read-and-write holder for one version string, implemented by VersionHolder and
 * NoOpVersionHolder.
 */
package app.device

internal interface VersionSource {
    fun set(value: String)
    fun getVersion(): String
}
