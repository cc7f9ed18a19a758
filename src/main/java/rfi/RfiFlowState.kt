/*
 * Lists the states an RFI flow can be in. The companion isActive treats every state except READY,
 * FINISHED and PENDING as active, so any newly added state counts as active.
 */
package rfi

/**
 * Track the current state of the RFI flow.
 */

enum class RfiFlowState {
    READY,
    STARTED,
    PUSHPIN_CREATED,
    FINISHED,
    EDIT_RFI_STATUS,
    EDIT_RFI_ASSIGNED_TO,
    EDIT_RFI_DUE_DATE,
    IN_GALLERY,
    EDIT_RFI_STARTED,
    PENDING,
    PUSHPIN_SELECTION_DONE_CLICKED,
    EDIT_RFI_BACK_PRESSED,
    IN_PHOTO_REVIEW,
    IN_PHOTO,
    EDIT_RFI_SAVING_STARTED,
    EDIT_RFI_SAVING_IN_PROGRESS,
    EDIT_RFI_SAVED,
    EDIT_RFI_SAVE_FAILURE,
    EDIT_RFI_CO_REVIEWERS,
    EDIT_RFI_DISTRIBUTION_LIST;

    companion object {
        fun isActive(state: RfiFlowState): Boolean {
            return state != READY && state != FINISHED && state != PENDING
        }
    }
}
