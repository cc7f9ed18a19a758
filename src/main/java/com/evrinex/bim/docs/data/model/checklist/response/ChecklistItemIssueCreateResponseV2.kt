/*
 * Pairs a nullable issue-creation status with a nullable BribeRiaEntityV2 body. The @JsonClass
 * annotation marks it for a Moshi adapter.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntityV2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistItemIssueCreateResponseV2(
    @Json(name = "issueCreateStatus") val issueCreateStatus: ChecklistItemIssueCreateResponse.IssueCreateStatus?,
    @Json(name = "issueApiResponse") val issueApiResponse: BribeRiaEntityV2?
)
