package com.evrinex.bim.docs.data.model.issue.response.user

/**
 * Model class represents response of v2 user me api
 */
data class UserMeResponseV2(
    val id: String? = null,
    val isProjectAdmin: Boolean? = false,
    val permissionLevels: List<String>? = emptyList(),
    val canManageTemplates: Boolean? = false,
    val issues: IssuesPermissions? = null)
