package com.evrinex.bim.docs.data.model.issue.request

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.issue.response.BaseIssueResponse
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse

/**
 * Issue response holding the issue id and its linked documents.
 */
data class BaseIssueResponseV2(
    val id: String?,
    val linkedDocuments: List<com.evrinex.bim.docs.data.model.issue.entity.LinkedDocuments>?
) {

    /**
     * Wraps the given issue entity in a [BaseIssueResponse].
     * @return [BaseIssueResponse] created from the given issue entity
     */
    fun mapToBaseIssueResponse(issueEntity: BribeRiaEntity): BaseIssueResponse<BribeRiaEntity> {
        // The id and linked documents held here are not used. The result comes only from the given
        // issue entity.
        return BribeRiaResponse.create(
            issueEntity
        )
    }
}
