/*
 * Joins file, optional other and reason, for example "a -> b: why".
 */
package io

import java.io.File

internal fun describe(file: File, other: File?, reason: String?): String = buildString {
    append(file)
    if (other != null) append(" -> ").append(other)
    if (reason != null) append(": ").append(reason)
}
