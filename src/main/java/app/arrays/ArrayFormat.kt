@file:JvmName("ArrayStringFacade")
@file:JvmMultifileClass

package app.arrays

import R9.B_2
import R9.D_2
import R9.F
import R9.I_2

/**
 * Returns the text "null" for a null array; otherwise the converted elements are joined as "[1, 2,
 * 3]".
 */
fun byteArrayToString(it: ByteArray?) = it?.let { array -> B_2.b(array) }?.joinToString(", ", "[", "]") ?: "null"

fun intArrayToString(it: IntArray?) = it?.let { array -> D_2.b(array) }?.joinToString(", ", "[", "]") ?: "null"

fun shortArrayToString(it: ShortArray?) = it?.let { array -> I_2.b(array) }?.joinToString(", ", "[", "]") ?: "null"

fun longArrayToString(it: LongArray?) = it?.let { array -> F.b(array) }?.joinToString(", ", "[", "]") ?: "null"
