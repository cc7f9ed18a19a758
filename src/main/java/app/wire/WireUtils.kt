/*
 * Extension and top-level shorthands that forward to findIdentity and to StringCodec's helpers for
 * prefixing lists and maps, transforming strings and joining them.
 */
package app.wire

import com.squareup.wire.WireEnum

fun <E : WireEnum> Class<E>.identityOrNull(): E? {
    return findIdentity(this)
}

fun <T> prefixed(prefix: String, list: List<T>): List<T> {
    return StringCodec.prefixedList(prefix, list)
}

fun <K, V> prefixed(prefix: String, map: Map<K, V>): Map<K, V> {
    return StringCodec.prefixedMap(prefix, map)
}

fun String.recode(): String {
    return StringCodec.transformString(this)
}

fun List<String>.join(): String {
    return StringCodec.joinStrings(this)
}
