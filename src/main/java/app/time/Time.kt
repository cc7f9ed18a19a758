/*
 * Pairs a wall-clock millisecond timestamp with a System.nanoTime reading, both read at
 * construction by default.
 */
package app.time

data class Time(
        val timestamp: Long = System.currentTimeMillis(),
        val nanoTime: Long = System.nanoTime()
)
