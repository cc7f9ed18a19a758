package tuples

import java.io.Serializable

/**
 * Two values carried together through a stream, such as a result and the flag it was read with.
 */
data class Pair2<out A, out B>(
    val first: A,
    val second: B
) : Serializable {

    override fun toString(): String = "($first, $second)"
}
