package app.util

/**
 * Represents a generic tuple of six values.
 *
 * @param T1 The type of the first value
 * @param T2 The type of the second value
 * @param T3 The type of the third value
 * @param T4 The type of the fourth value
 * @param T5 The type of the fifth value
 * @param T6 The type of the sixth value
 */
data class NTuple6<out T1, out T2, out T3, out T4, out T5, out T6>(
        val t1: T1,
        val t2: T2,
        val t3: T3,
        val t4: T4,
        val t5: T5,
        val t6: T6)
