/*
 * Wraps an optional RUM context; equality, hashing and text all come from that one field.
 */
package datadog.core

/**
 * Datadog context.
 */
public class DatadogContext(
    private val rum: DatadogRumContext? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatadogContext) return false

        // Two contexts with null rum are equal, and both hash to 0.
        if (rum != other.rum) return false

        return true
    }

    override fun hashCode(): Int {
        return rum?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DatadogContext(rum=${rum})"
    }
}
