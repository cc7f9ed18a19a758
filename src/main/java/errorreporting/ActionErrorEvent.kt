package errorreporting

/**
 * Reported when a queued action on an attachment failed; names the attachment and the action.
 */
class ActionErrorEvent(attachmentId: String?, action: Any?, cause: Throwable?) :
    Exception("Action $action failed for attachment $attachmentId", cause)
