/*
 * Formats nullable primitive arrays as bracketed, comma-separated text, reading each element as
 * unsigned, so a byte of -1 prints as 255; a null array gives the text null.
 */
@file:JvmName("ArrayStringFacade")
@file:JvmMultifileClass

package app.arrays

fun byteArrayToString(it: ByteArray?) = it?.let { array -> array.asUByteArray() }?.joinToString(", ", "[", "]") ?: "null"

fun intArrayToString(it: IntArray?) = it?.let { array -> array.asUIntArray() }?.joinToString(", ", "[", "]") ?: "null"

fun shortArrayToString(it: ShortArray?) = it?.let { array -> array.asUShortArray() }?.joinToString(", ", "[", "]") ?: "null"

fun longArrayToString(it: LongArray?) = it?.let { array -> array.asULongArray() }?.joinToString(", ", "[", "]") ?: "null"
