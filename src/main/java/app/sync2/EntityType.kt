/*
 * Kinds of project records: issues, checklists, RFIs, submittals, daily logs, attachments.
 */
package app.sync2

/**
 * Entity type.
 */
enum class EntityType {
    ISSUES,
    ISSUE_ATTACHMENTS,
    CHECKLISTS,
    RFIS,
    RFI_ATTACHMENTS,
    SUBMITTALS,
    DAILY_LOGS
}
