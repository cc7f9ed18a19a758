package app.issue.model

/**
 * The manifest of a viewable file, handed to [RfiAttachmentUploader.uploadAttachment] to find the
 * sheet an attachment belongs to.
 */
interface AttachmentManifest
