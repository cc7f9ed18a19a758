package app.sort

/**
 * Compares in natural order; [reversed] gives [DescendingComparator].
 */
internal object AscendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    /**
     * Returns the other singleton, so reversing twice gives back AscendingComparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
