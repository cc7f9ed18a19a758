/*
 * Maps role strings to enum constants, and roleType matches exact, case-sensitive values such as
 * "viewer-creator" and returns null for unknown strings.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

enum class DailyLogRoleType(val value: String) {
    MANAGER("manager"),
    CREATOR("creator"),
    VIEWER("viewer"),
    VIEWER_CREATOR("viewer-creator");

    companion object {

        @JvmStatic
        fun roleType(value: String): DailyLogRoleType? {
            return values().find { it.value == value }
        }
    }
}
