/*
 * Turns an EditSectionItemWithV2IssueResponse into an EditSectionItemResponse. It copies the
 * item's identifiers and attributes field by field and rebuilds the issue-creation result through
 * BribeRiaMapper so that it fits ChecklistItemIssueCreateResponse.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import app.sync.BribeRiaMapper

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity

/**
 * Holds no state. The conversion lives on the companion object, so callers use it through the
 * class name without creating an instance.
 */
class ChecklistSectionItemEntityIssueV2Util {

    companion object {
        /**
         * Method to convert v2 response to old response.
         * @param responseV2 the new EditSectionItemWithV2IssueResponse
         * @return the old EditSectionItemResponse
         */
        fun convertV2EntityToOldItemEntity(responseV2: EditSectionItemWithV2IssueResponse): EditSectionItemResponse {
            val data = responseV2.data
            val attributes = data.attributes
            val issueCreateResult = attributes.issueCreatedData
            // Both !! assertions require the V2 response to carry issueCreatedData and an
            // issueApiResponse. If either is null, a NullPointerException is thrown before any
            // conversion happens.
            val bribeRiaResponse = BribeRiaMapper.toBribeRiaResponse(issueCreateResult!!.issueApiResponse!!)
            // The status is passed through unchanged and may be null. Only the issue body goes
            // through BribeRiaMapper.
            val checklistIssueResponse = ChecklistItemIssueCreateResponse.create(issueCreateResult.issueCreateStatus, bribeRiaResponse)
            // The arguments are positional and must follow each create method's parameter order,
            // because swapping two of the same type would still compile. Only the note's text is
            // passed on, as null when there is no note, and responseV2.errors is forwarded
            // unchanged.
            val oldResponse = EditSectionItemResponse.create(
                    ChecklistSectionItemEntity.create(
                            data.id,
                            data.containerId,
                            data.checklistId,
                            data.sectionId,
                            data.sectionIndex,
                            ChecklistSectionItemAttributes.create(
                                    attributes.permissionAttributes,
                                    attributes.permittedActions,
                                    attributes.instanceRevision,
                                    attributes.uuid,
                                    attributes.urn,
                                    attributes.index,
                                    attributes.title,
                                    attributes.instructions,
                                    attributes.isRequired,
                                    attributes.responseType,
                                    attributes.note?.content,
                                    attributes.answer,
                                    checklistIssueResponse,
                                    attributes.autoCreatedIssuesIds,
                                    attributes.instanceItemDocAttachments
                            ),
                            data.attachmentsUrnList,
                            data.templateItemId
                    ),
                    responseV2.errors)

            return oldResponse
        }
    }
}
