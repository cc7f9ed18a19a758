/*
 * Hashes a string with SHA-256 and renders the 32 digest bytes as 64 lowercase hex characters. It
 * returns null and logs an error when the platform has no SHA-256 provider.
 */
package app.features

import logger.ExecutorProvider
import api.InternalLogger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

internal class Sha256Hasher : StringHasher {
    override fun hash(input: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray encodes as UTF-8, so the same text gives the same hash on every
            // platform.
            digest.update(input.toByteArray())
            val hashBytes = digest.digest()
            // Locale.US keeps the digits ASCII; %02x pads each byte to two digits, and a negative
            // byte is shown unsigned, e.g. 10 becomes 0a and -1 becomes ff.
            hashBytes.joinToString(separator = "") { "%02x".format(Locale.US, it) }
        } catch (e: NoSuchAlgorithmException) {
            ExecutorProvider.internalLogger()
                .log(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.USER,
                    "Cannot generate SHA-256 hash.",
                    e
                )
            null
        }
    }

    companion object
}
