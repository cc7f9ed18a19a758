/*
 * Maps assignee role keys from data to string resource ids; getValue scans every role and returns
 * 0 for a null or unknown key, so "subcontractor" resolves to the contractor string.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.annotation.StringRes
import com.evrinex.bim360.docs.R

enum class SelranexAssigneeRole(private val key: String, @StringRes private val value: Int) {
  MANAGER("manager", R.string.submittals_assignee_role_manager),
  REVIEWER("reviewer", R.string.submittals_assignee_role_reviewer),
  RESPONSIBLE_CONTRACTOR("subcontractor", R.string.submittals_assignee_role_contractor);

  companion object {
    @StringRes
    fun getValue(key: String?): Int {
      if (key != null) {
        values().forEach { role ->
          if (role.key == key) return role.value
        }
      }
      return 0
    }
  }
}
