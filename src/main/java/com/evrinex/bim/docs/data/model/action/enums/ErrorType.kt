/*
 * Maps numeric error codes and server status strings to error kinds; both lookups scan the entries
 * in order and return null when nothing matches.
 */
package com.evrinex.bim.docs.data.model.action.enums

enum class ErrorType(val type: Int, val status: String?) {
    None(0, null),
    CHECKLIST_REVISION_CONFLICT(1, "CONFLICT"),
    CHECKLIST_ALREADY_SIGNED(2, "BAD_REQUEST_CHECKLIST_IS_SIGNED");

    companion object {
        @JvmStatic
        fun getErrorType(type: Int): ErrorType? = values().firstOrNull { it.type == type }

        /**
         * None has a null status, so this lookup never returns it.
         */
        @JvmStatic
        fun getErrorType(status: String): ErrorType? = values().firstOrNull { it.status == status }
    }
}
