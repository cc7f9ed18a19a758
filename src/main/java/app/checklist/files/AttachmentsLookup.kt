/*
 * Declares lookups that resolve one file entity from a URN and update an item's attachments from a
 * URN-to-flag map plus local attachment records.
 */
package app.checklist.files

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity
import com.evrinex.bim.docs.data.model.storage.FileEntity

/**
 * Lookup for attachments.
 */
interface AttachmentsLookup {
    fun findFileEntity(urn: String): FileEntity

    fun updateAttachments(
        urns: Map<String, Boolean>,
        itemId: String,
        localAttachmentEntity: List<ChecklistItemAttachmentEntity>
    )
}
