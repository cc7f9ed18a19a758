/*
 * Classifies an action by its type: attachment creation matches either of two attachment-creation
 * types, and issue creation matches exactly one type.
 */
package app.briberia

import com.evrinex.bim.docs.data.model.action.ActionEntity

fun ActionEntity.isCreateIssueAttachment(): Boolean {
    return actionType == com.evrinex.bim.docs.data.model.action.enums.ActionType.CREATE_ISSUE_ATTACHMENT || actionType == com.evrinex.bim.docs.data.model.action.enums.ActionType.CREATE_ISSUE_ATTACHMENT_V2
}

fun ActionEntity.isCreateIssue(): Boolean {
    return actionType == com.evrinex.bim.docs.data.model.action.enums.ActionType.CREATE_ISSUE
}
