/*
 * Holds the current user's RFI profile, permitted actions and workflow as read from JSON, and
 * turns them into a UsersMeEntity for a given project.
 */
package com.evrinex.rfi.model.responses

import com.evrinex.rfi.model.RfiUserRole
import com.evrinex.rfi.model.RfiWorkflowRoles
import com.evrinex.rfi.model.RfiWorkflowType
import com.evrinex.rfi.model.entity.UsersMeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RfiUsersMe(
    @param:Json(name = "user") val user: User?,
    @param:Json(name = "permittedActions") val permittedActions: PermittedActions?,
    @param:Json(name = "workflow") val workflow: Workflow?
) {
    /**
     * canCreateRfi is true whenever a createRfi object is present, whatever it contains.
     * virtualFolderUrn is always left null here.
     */
    fun toUserMeEntity(projectId: String): UsersMeEntity = UsersMeEntity(
        projectId = projectId,
        canCreateRfi = permittedActions?.createRfi != null,
        userId = user?.id,
        userName = user?.name,
        userRole = user?.role?.let { RfiUserRole.fromKey(it) },
        workflowType = workflow?.type?.let { RfiWorkflowType.fromKey(it) },
        workflowRoles = mutableListOf<RfiWorkflowRoles>().apply {
            workflow?.roles?.forEach {
                // Roles for which fromKey returns null are dropped, so the list keeps only mapped
                // roles, in their input order.
                RfiWorkflowRoles.fromKey(it)?.let { workflowRole -> this.add(workflowRole) }
            }
        },
        permittedStatuses = permittedActions?.createRfi?.permittedStatuses,
        virtualFolderUrn = null
    )
}
