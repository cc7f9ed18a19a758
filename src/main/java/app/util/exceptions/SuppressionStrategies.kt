package app.util.exceptions

import app.platform.PlatformSuppressionStrategy

/**
 * JvmField exposes this as a plain static field to Java callers.
 */
@JvmField
val strategy: SuppressionStrategy =
    PlatformSuppressionStrategy()
