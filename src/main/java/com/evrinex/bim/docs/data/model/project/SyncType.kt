/*
 * Names each kind of project sync together with the string stored in ProjectSync.syncType.
 */
package com.evrinex.bim.docs.data.model.project

enum class SyncType(val value: String) {
    FOLDERS_METADATA("folders_metadata"),
    PROJECT_RFIS("project_rfis"),
    PROJECT_FIELD_ISSUES("project_field_issues"),
    PROJECT_CHECKLISTS("project_checklist"),
    PROJECT_DAILY_LOG_LIST("project_daily_log_list");

    companion object {
        @JvmStatic
        fun getByValue(value: String): SyncType? {
            // A linear scan; "project_checklists" returns null because the stored value is
            // "project_checklist".
            return values().firstOrNull { it.value == value }
        }
    }
}
