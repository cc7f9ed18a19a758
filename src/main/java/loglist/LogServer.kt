/*
 * Describes a log server by its public key and an optional validUntil value, with keyHash computed
 * once from the key at construction.
 */
package loglist

import crypto.ChecklistItemSignature
import java.security.PublicKey

class LogServer(val key: PublicKey, val validUntil: Long? = null) {
    val keyHash = ChecklistItemSignature.hashKey(key)

    /**
     * Equality and hashing use only key and validUntil; keyHash is left out because it follows
     * from key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogServer) return false

        if (key != other.key) return false
        if (validUntil != other.validUntil) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (validUntil?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LogServer(key=$key, validUntil=$validUntil)"
    }

    companion object
}
