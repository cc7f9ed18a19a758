/*
 * Document attachment that overrides the request code, so the value given here is the one read;
 * equality compares the file, source and code.
 */
package com.evrinex.bim.docs.data.model.attachments

import com.evrinex.bim.docs.data.model.storage.FileEntity

data class IssueDocumentAttachment(
    override val file: FileEntity,
    override val source: Attachment.Source,
    override val requestCode: Int = 0
) : BaseDocumentAttachment(file, source)
