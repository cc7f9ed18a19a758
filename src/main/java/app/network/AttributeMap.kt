/*
 * Holds string attributes for OpenTracing propagation in a HashMap; iteration exposes the live
 * entries.
 */
package app.network

import io.opentracing.propagation.TextMap
/**
 * Key-value attribute container
 */
class AttributeMap: TextMap {
    /*
     * Key value map for attributes
     */
    private val entries = HashMap<String, String>();

    /**
     * Null keys are ignored, and a null value removes the key instead of storing null.
     */
    override fun put(key: String?, value: String?) {
        if (key == null) {
            return
        }
        if (value == null) {
            entries.remove(key)
        } else {
            entries.put(key, value)
        }
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<String, String>> {
        return entries.entries.iterator()
    }

}
