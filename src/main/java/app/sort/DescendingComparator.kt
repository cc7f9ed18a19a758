/*
 * Sorts Comparables in reverse natural order, so 2 sorts before 1. reversed() returns
 * AscendingComparator.
 */
package app.sort

internal object DescendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
