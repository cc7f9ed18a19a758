package errorreporting

/**
 * Reported when a queued action on a comment failed; names the comment and the action.
 */
class CommentErrorEvent(commentId: String?, action: Any?, cause: Throwable?) :
    Exception("Action $action failed for comment $commentId", cause)
