/*
 * Carries an issue comment's target id and text; both may be null.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

data class IssueCommentRequestV2(val issueId: String? = null, val body: String? = null)
