package tuples

import java.io.Serializable

/**
 * Three values carried together through a stream, such as the sources of one combineLatest.
 */
data class ContainerUserTuple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {

    override fun toString(): String = "($first, $second, $third)"
}
