/*
 * Returns the enum constant whose wire value is zero, or null if none has it.
 */
package app.wire

import com.squareup.wire.WireEnum

internal fun <E : WireEnum> findIdentity(enumClass: Class<E>): E? {
    return enumClass.enumConstants.find { it.value == 0 }
}
