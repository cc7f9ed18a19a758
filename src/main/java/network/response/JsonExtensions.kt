/*
 * Lenient typed readers for JSONObject fields that return null when a field is absent or its value
 * cannot be converted, rather than throwing.
 */
package network.response

import org.json.JSONObject

fun JSONObject.optInteger(name :String): Int?{
    val value = this.opt(name)
    return asInteger(value)
}

fun JSONObject.optLongOrNull(name :String): Long?{
    val value = this.opt(name)
    return asLong(value)
}

fun JSONObject.optStringOrNull(name :String): String?{
    val value = this.opt(name)
    return asString(value)
}

/**
 * Any non-string value is turned into text with toString, so the number 5 reads as "5".
 */
private fun asString(value: Any?): String? = when (value) {
    is String -> value
    else -> value?.toString()
}

private fun asInteger(value: Any?): Int? = when (value) {
    is Int -> {value}
    is Number -> value.toInt()
    is String -> try {
        // Parsing through Double accepts decimal text and truncates toward zero, so "3.9" gives 3
        // and "-2.5" gives -2.
        value.toDouble().toInt()
    } catch (ex: NumberFormatException) {
        null
    }
    else -> null
}

private fun asLong(value :Any?): Long? = when(value) {
    is Long -> {value}
    is Number -> value.toLong()
    is String -> try {
        // Goes through Double like asInteger, so "7.8" gives 7.
        value.toDouble().toLong()
    }catch (exc:NumberFormatException){
        null
    }
    else -> null
}
