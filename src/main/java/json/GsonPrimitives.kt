package json

import com.google.gson.JsonPrimitive

/**
 * The number this text holds, as a Gson primitive: a whole number stays integral and any other
 * number is kept as a decimal. Text that holds no number is kept as a string primitive.
 */
fun String.toJsonPrimitive(): JsonPrimitive {
    toLongOrNull()?.let { return JsonPrimitive(it) }
    toBigDecimalOrNull()?.let { return JsonPrimitive(it) }
    return JsonPrimitive(this)
}
