/*
 * Holds optional application, session and view ids; equality, hashing and text are built from all
 * three.
 */
package datadog.core

/**
 * Datadog RUM context.
 */
public class DatadogRumContext(
    private val applicationId: String? = null,
    private val sessionId: String? = null,
    private val viewId: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatadogRumContext) return false

        // Any differing id, including null against non-null, makes two contexts unequal.
        if (applicationId != other.applicationId) return false
        if (sessionId != other.sessionId) return false
        if (viewId != other.viewId) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash where a null id adds 0, so a context with all ids null
        // hashes to 0.
        var result = applicationId?.hashCode() ?: 0
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (viewId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DatadogRumContext(applicationId=$applicationId, sessionId=$sessionId, viewId=$viewId)"
    }
}
