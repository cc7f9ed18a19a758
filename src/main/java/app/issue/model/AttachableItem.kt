package app.issue.model

/**
 * An item that can be attached to an issue or RFI: a project document, an uploaded file or a
 * photo.
 */
interface AttachableItem
