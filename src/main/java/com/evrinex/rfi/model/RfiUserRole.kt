/*
 * Maps the role key strings project_admin and project_user to enum constants.
 */
package com.evrinex.rfi.model

enum class RfiUserRole(val key: String) {
    PROJECT_ADMIN("project_admin"),
    PROJECT_USER("project_user"),;

    companion object {

        /**
         * Exact, case-sensitive scan over values(). It returns null for any other key.
         */
        fun fromKey(key: String): RfiUserRole? {
            for (role in values()) {
                if (role.key == key) {
                    return role
                }
            }
            return null
        }
    }
}
