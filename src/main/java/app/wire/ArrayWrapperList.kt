/*
 * Read-only random-access list over its own copy of the given list, so later changes to the source
 * do not show through.
 */
package app.wire

import java.io.Serializable
import java.util.RandomAccess

internal class ArrayWrapperList<T>(
    list: List<T>,
) : AbstractList<T>(), RandomAccess, Serializable {
    private val items = ArrayList<T>(list)

    override fun get(index: Int): T = items[index]

    override val size: Int
        get() {
            return items.size
        }

    public override fun toArray(): Array<Any?> = items.toArray(arrayOfNulls<Any>(0))
}
