/*
 * Holds up to ten nullable values and compares them slot by slot, so a tuple can act as a value
 * key. Only the first four values can be read from outside.
 */
package app.assignee2

class NullableTuple10<A, B, C, D, E, F, G, H, I, J> @JvmOverloads constructor(
    val first: A?,
    val second: B?,
    val third: C? = null,
    val fourth: D? = null,
    private val fifth: E? = null,
    private val sixth: F? = null,
    private val seventh: G? = null,
    private val eighth: H? = null,
    private val ninth: I? = null,
    private val tenth: J? = null
) {
    override fun equals(other: Any?): Boolean {
        // Type arguments are erased at runtime, so tuples with equal values but different declared
        // types are equal.
        if (other !is NullableTuple10<*, *, *, *, *, *, *, *, *, *>) {
            return false
        }
        return other.first == first && other.second == second && other.third == third &&
            other.fourth == fourth && other.fifth == fifth && other.sixth == sixth &&
            other.seventh == seventh && other.eighth == eighth && other.ninth == ninth &&
            other.tenth == tenth
    }

    // Element hashes are combined with XOR, so the order of the elements does not matter.
    override fun hashCode(): Int {
        // A null slot adds 0, so (x, null) and (null, x) share a hash while equals still tells
        // them apart.
        return (first?.hashCode() ?: 0) xor
            (second?.hashCode() ?: 0) xor
            (third?.hashCode() ?: 0) xor
            (fourth?.hashCode() ?: 0) xor
            (fifth?.hashCode() ?: 0) xor
            (sixth?.hashCode() ?: 0) xor
            (seventh?.hashCode() ?: 0) xor
            (eighth?.hashCode() ?: 0) xor
            (ninth?.hashCode() ?: 0) xor
            (tenth?.hashCode() ?: 0)
    }
}
