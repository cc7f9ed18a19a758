/*
 * Lists the RFI fields that permissions can cover, each tied to the string key that identifies it.
 */
package com.evrinex.rfi.model

internal enum class RfiPermissionsTypes(val key: String) {
    DISTRIBUTIONLIST("distributionList"),
    DUEDATE("dueDate"),
    GALTENOR("galteNor"),
    LOCATION("location"),
    QUESTION("question"),
    TITLE("title"),
    STATUS("status");

    companion object {

        /**
         * Scans values() for an exact, case-sensitive key match. An unknown key returns null
         * rather than throwing.
         */
        fun fromKey(key: String): RfiPermissionsTypes? {
            for (type in values()) {
                if (type.key == key) {
                    return type
                }
            }

            return null
        }

    }

}
