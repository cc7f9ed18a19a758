package errorreporting

/**
 * Reported when a queued action on an issue failed; names the issue and the action.
 */
class IssueErrorEvent(issueId: String?, action: Any?, cause: Throwable?) :
    Exception("Action $action failed for issue $issueId", cause)
