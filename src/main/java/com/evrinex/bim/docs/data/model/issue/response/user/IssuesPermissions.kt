package com.evrinex.bim.docs.data.model.issue.response.user

/**
 * Model class represents IssuesPermissions object of v2 user me api
 */
data class IssuesPermissions(
    val new: NewIssuesPermissionsList? = null)
