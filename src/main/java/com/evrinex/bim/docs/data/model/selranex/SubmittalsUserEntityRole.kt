/*
 * Maps a project's role ids to one of three roles, each tied to an analytics string resource.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.annotation.StringRes
import app.res.ResourceIds2

enum class SubmittalsUserEntityRole(
  val id: String? = null,
  @StringRes val analyticsId: Int
) {
  ADMIN(id = "4", analyticsId = ResourceIds2.analyticsRoleAdmin),
  MANAGER(id = "1", analyticsId = ResourceIds2.analyticsRoleManager),
  OTHER(analyticsId = ResourceIds2.analyticsRoleOther);

  companion object {
    fun getRole(roles: List<String>): SubmittalsUserEntityRole {
      return when {
        // MANAGER wins when both ids appear, as in ["4", "1"], and OTHER is only the fallback.
        roles.contains(MANAGER.id) -> MANAGER
        roles.contains(ADMIN.id) -> ADMIN
        else -> OTHER
      }
    }
  }
}
