/*
 * Declares the request type passed between a selection screen and its caller. The result is typed
 * as a FileEntity, and an enum names the kind of document request.
 */
package app.provider

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import com.evrinex.bim.docs.data.model.storage.FileEntity

/**
 * Class representing the filess selection screen request
 */
class FileSelectionRequest : ResultRequest<FileEntity>() {

    companion object FileSelectionRequestFactory

    enum class DocumentRequestType {
        LINKED_DOCUMENT_REQUEST,
        CHECKLIST_DOCUMENT_REQUEST,
        ISSUE_DOCUMENT_REQUEST
    }
}
