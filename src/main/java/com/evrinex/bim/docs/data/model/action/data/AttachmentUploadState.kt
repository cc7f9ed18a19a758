/*
 * Names four attachment upload stages, from GET_URNS to ATTACH_TO_ISSUE.
 */
package com.evrinex.bim.docs.data.model.action.data

enum class AttachmentUploadState {
    GET_URNS,
    UPLOAD_FILE,
    CREATE_ATTACHMENT,
    ATTACH_TO_ISSUE
}
