/*
 * Builds an issue request body from an issue entity, its file and an earlier request.
 * mapToBodyRequest puts the pushpin position, sheet data and external id into Details. It wraps
 * Details, the file's current revision and the target urn in one LinkedDocuments entry. It returns
 * a new instance with that one-entry list and the entity's lbs location id, never reading the
 * receiver's own fields.
 */
package com.evrinex.bim.docs.data.model.issue.request

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.storage.FileEntity

/**
 * Request body holding the linked documents and the location id of an issue.
 *
 */
open class BaseIssueRequestV2(
    var linkedDocuments: List<LinkedDocuments>? = null,
    var locationId: String? = null
) {

    /**
     * Maps the issue entity, its file and the given request into a new request body.
     *
     * @return Return a [BaseIssueRequestV2]
     */
    fun mapToBodyRequest(
        issueEntity: BribeRiaEntity,
        fileEntity: FileEntity,
        request: BaseIssueRequest
    ): BaseIssueRequestV2 {
        val pushpinAttributes = issueEntity.attrs().pushpinAttributes()
        val location = pushpinAttributes?.location()

        // Position is built only when both the pushpin attributes and their location exist;
        // otherwise it stays null.
        val position =
            if (pushpinAttributes != null && location != null) {
                Position(x = location.valX(), y = location.valY(), z = location.valZ())
            } else {
                null
            }
        // Viewable is null when the request has no sheet guid; its name and is3D come from the
        // same request data.
        val viewable =
            request.mData.sheetGuid()?.let {
                Viewable(
                    id = it,
                    name = request.mData.sheetName(),
                    is3D = request.mData.is3D(),
                )
            }

        val details = Details(
                viewable = viewable,
                position = position,
                objectId = null,
                externalId = issueEntity.attrs().pushpinAttributes()?.pushpinExternalId(),
        )

        // createdAtVersion records the file's current revision number at the moment of mapping.
        val linkedDocuments = LinkedDocuments(
            createdAtVersion = fileEntity.currentVersion().revisionNumber(),
            type = issueEntity.attrs().pushpinAttributes()?.pushpinType(),
            details = details,
            urn = issueEntity.attrs().targetUrn()
        )

        return BaseIssueRequestV2(listOf(linkedDocuments), issueEntity.attrs().lbsLocationId())
    }
}
