/*
 * Mutable list that reads from the wrapped list until the first set, add or removal, when it
 * switches to a private ArrayList copy; this class never changes the wrapped list itself. items
 * exposes whichever list is current.
 */
package app.wire

import java.io.Serializable
import java.util.RandomAccess

/**
 * Mutable list over an immutable one that copies it on the first write.
 */
internal class CopyOnWriteList<T>(
    immutableList: List<T>,
) : AbstractMutableList<T>(), RandomAccess, Serializable {
    private val original = immutableList
    private var current = original

    val items: List<T> get() = current

    override fun get(index: Int): T = current[index]

    override val size: Int
        get() {
            return current.size
        }

    override fun set(
        index: Int,
        element: T,
    ): T {
        // Reference check that is true only before the first write, so the copy is made once.
        if (current === original) {
            current = ArrayList(original)
        }
        return (current as ArrayList<T>).set(index, element)
    }

    override fun add(
        index: Int,
        element: T,
    ) {
        if (current === original) {
            current = ArrayList(original)
        }
        (current as ArrayList<T>).add(index, element)
    }

    override fun removeAt(index: Int): T {
        if (current === original) {
            current = ArrayList(original)
        }
        return (current as ArrayList<T>).removeAt(index)
    }
}
