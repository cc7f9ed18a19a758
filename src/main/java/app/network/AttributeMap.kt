package app.network

import o9.b_2
import o9.d_2

/**
 * Key-value attribute container
 */
class AttributeMap: d_2, b_2{
    /*
     * Key value map for attributes
     */
    private val entries = HashMap<String, String>();

    /**
     * A null key is ignored. A null value removes the key, so writing null clears an attribute.
     */
    override fun a(key: String?, value: String?) {
        if (key == null) {
            return
        }
        if (value == null) {
            entries.remove(key)
        } else {
            entries.put(key, value)
        }
    }

    /**
     * Iteration order is the HashMap's, not insertion order.
     */
    override fun iterator(): Iterator<Map.Entry<String, String>> {
        return entries.entries.iterator()
    }

}
