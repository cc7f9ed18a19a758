/*
 * typeOf maps a value to its storage type: Long counts as INTEGER, ArrayList as STRING, and any
 * other type gives null.
 */
package app.settings2

enum class PrefValueType {STRING, BOOLEAN, FLOAT, DOUBLE, INTEGER;

    fun typeOf(value: Any?): PrefValueType? {
        return when (value) {
            is String -> STRING
            is Boolean -> BOOLEAN
            is Float -> FLOAT
            is Double -> DOUBLE
            is Int -> INTEGER
            is Long -> INTEGER
            is ArrayList<*> -> STRING
            else -> null
        }
    }
}
