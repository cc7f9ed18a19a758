/*
 * Lists the screens and dialogs a checklist can navigate to; each ChecklistNavTarget carries one
 * of these modes.
 */
package app.checklist.nav;

import app.state.Mode;

public enum ChecklistNavMode implements Mode {
    NONE,
    TITLE,
    SCHEDULE_DATE,
    ASSIGN_TO,
    SECTION_ASSIGN_TO,
    LOCATION,
    ISSUES,
    SECTION_ITEM_NOTE,
    REVIEW_PHOTO,
    VIEW_ATTACHMENTS,
    SIGNATURE,
    ADD_ATTACHMENTS,
    ADD_ITEM_ATTACHMENTS,
    SIGNATURE_ITEM
}
