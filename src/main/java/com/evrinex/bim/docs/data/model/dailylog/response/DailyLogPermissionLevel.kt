/*
 * Ranks daily log access as None 0, Read 1 and Edit 2, and getLevel returns null for any other
 * integer.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

enum class DailyLogPermissionLevel(val level: Int) {

    None(0),

    Read(1),

    Edit(2);

    companion object {

        @JvmStatic
        fun getLevel(level: Int): DailyLogPermissionLevel? {
            return values().find { it.level == level }
        }
    }
}
