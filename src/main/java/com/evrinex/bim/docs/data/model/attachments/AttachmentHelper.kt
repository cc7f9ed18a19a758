/*
 * Builds attachments for the issue model's factory interface and tags every one with the RFI
 * source.
 */
package com.evrinex.bim.docs.data.model.attachments

import app.issue.model.AttachableItem
import app.issue.model.AttachmentFactory
import app.issue.model.ProjectFile
import com.evrinex.bim.docs.data.model.storage.FileEntity

class AttachmentHelper : AttachmentFactory {

    /**
     * The cast requires a FileEntity; any other ProjectFile throws ClassCastException.
     */
    override fun getIssueDocumentAttachment(
        file: ProjectFile,
        requestCode: Int
    ): AttachableItem = IssueDocumentAttachment(
        file = file as FileEntity,
        source = Attachment.Source.RFI,
        requestCode = requestCode
    )

    override fun getOssAttachment(urn: String, name: String): AttachableItem = OssAttachment(
        urn = urn,
        name = name,
        source = Attachment.Source.RFI
    )
}
