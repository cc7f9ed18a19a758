package errorreporting

/**
 * Reported when creating, uploading or attaching a file to an issue failed.
 */
class AttachmentErrorEvent(message: String, cause: Throwable?) : Exception(message, cause)
