/*
 * Ignores every set call, so getVersion always returns the same constant.
 */
package app.device

internal class NoOpVersionHolder : VersionSource {
    override fun set(value: String) = Unit
    override fun getVersion(): String = ""
}
