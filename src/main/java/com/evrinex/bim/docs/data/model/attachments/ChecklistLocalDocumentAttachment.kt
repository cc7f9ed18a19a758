/*
 * Local-file counterpart of the checklist document attachment with an attachment count; typed Oss,
 * with the request code left at zero.
 */
package com.evrinex.bim.docs.data.model.attachments

import com.evrinex.bim.docs.data.model.storage.FileEntity

data class ChecklistLocalDocumentAttachment(
    override val localEntity: FileEntity,
    val numOfAttachments: Int,
    override val source: Attachment.Source
) : BaseLocalDocumentAttachment(localEntity, source)
