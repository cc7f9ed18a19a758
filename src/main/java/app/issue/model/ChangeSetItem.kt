package app.issue.model

import com.evrinex.rfi.model.RfiV2Status

/**
 * A change-set entry of an issue or RFI feed: the changed fields and, for a status change, the
 * status before and after.
 */
interface ChangeSetItem : ActivityItem {
    val changes: RfiChangeFlags

    val brisaLixChangeFrom: RfiV2Status?

    val brisaLixChangeTo: RfiV2Status?
}
