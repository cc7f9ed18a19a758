package app.assignee2

/**
 * The kind of an entry in an issue's or RFI's activity list; the adapter uses the ordinal as its
 * view type.
 */
enum class ActivityType {
    ChangeSet,
    Comment,
    Attachment
}
