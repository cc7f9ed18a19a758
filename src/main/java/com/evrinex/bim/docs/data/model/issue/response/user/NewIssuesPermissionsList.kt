package com.evrinex.bim.docs.data.model.issue.response.user

/**
 * Data model class representing NewIssuesPermissionsList object
 * from UserMe v2 api's response
 */

data class NewIssuesPermissionsList(
    val permitted_actions: List<String>? = emptyList(),
    val permitted_statuses: List<String>? = emptyList(),
    val permitted_attributes: List<String>? = emptyList())
