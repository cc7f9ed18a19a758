/*
 * Builds an AttachableItem either from a ProjectFile with a request code or from a urn and name.
 */
package app.issue.model

interface AttachmentFactory {

    fun getIssueDocumentAttachment(file: ProjectFile, requestCode: Int): AttachableItem

    fun getOssAttachment(urn: String, name: String): AttachableItem
}
