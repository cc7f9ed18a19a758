/*
 * Lists the kinds of issue action as Mode values. IssueAction wraps them and uses their constant
 * names as display names.
 */
package app.issue.action;

import app.state.Mode;

public enum IssueActionType implements Mode {
    NONE,
    ASSIGN_TO,
    DUE_DATE,
    TITLE,
    DESCRIPTION,
    LOCATION_DESCRIPTION,
    RESPONSE,
    ISSUE_TYPE,
    OWNER,
    ROOT_CAUSE,
    LBS_LOCATION,
    PHOTO_GALLERY,
    REVIEW_PHOTO,
    /**
     * No IssueAction constant exists for this or ISSUE_CUSTOM_ATTRIBUTE. Both are built only
     * through IssueAction's factories.
     */
    OPEN_DOCUMENT,
    ISSUE_CUSTOM_ATTRIBUTE,
    REVIEWER,
    SUGGESTED_ANSWER,
    DISTRIBUTION_LIST,
    CO_REVIEWERS,
    MANAGERS_SCREEN,
    REVIEWERS_SCREEN,
    VOID_RFI,
    CLOSE_AND_DISTRIBUTE,
    ISSUE_TEMPLATE,
    SELECT_LINKED_DOCUMENT,
    SELECT_DOCUMENT_ATTACHMENT;
}
