/*
 * Maps the workflow region codes "US" and "EU" to enum constants.
 */
package com.evrinex.rfi.model

enum class RfiWorkflowType(val key: String) {
    US("US"),
    EU("EU"),;

    companion object {

        /**
         * Case-sensitive match, so "us" returns null.
         */
        fun fromKey(key: String): RfiWorkflowType? {
            for (type in values()) {
                if (type.key == key) {
                    return type
                }
            }
            return null
        }
    }
}
