/*
 * Keeps the version in an AtomicReference, so a getVersion call on any thread sees the latest
 * value passed to set.
 */
package app.device

import java.util.concurrent.atomic.AtomicReference

internal class VersionHolder(initialVersion: String) : VersionSource {
    private val ref = AtomicReference(initialVersion)
    override fun set(value: String) = ref.set(value)
    override fun getVersion(): String = ref.get()
}
