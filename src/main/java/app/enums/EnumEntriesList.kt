package app.enums

import java.io.Serializable

/**
 * An implementation of [EnumEntries] which wraps the provided entries of the enum class [T].
 *
 * @constructor Creates an [EnumEntries] instance from the provided [entries].
 * @param entries The array with all the entries, should be sorted by the ordinal number.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    /**
     * Relies on entries being in ordinal order: an element matches only when it sits at its own
     * ordinal.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int =
        element.ordinal.let { if (entries.getOrNull(it) === element) it else -1 }

    /**
     * Enum entries are distinct, so the first and last index always coincide.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
