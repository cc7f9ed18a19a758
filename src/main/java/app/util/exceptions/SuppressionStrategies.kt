/*
 * Exposes one shared suppression strategy, a ThrowableSuppressor, as a static field.
 */
package app.util.exceptions

import suppression.ThrowableSuppressor

@JvmField
val strategy: SuppressionStrategy =
    ThrowableSuppressor()
