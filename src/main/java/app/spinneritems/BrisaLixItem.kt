package app.spinneritems

import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.views.customspinner.CustomSpinnerItem

/**
 * Spinner entry for one RFI status. Equality follows the status, so items built separately for
 * the same status are equal.
 */
data class BrisaLixItem(val brisaLix: RfiV2Status) : CustomSpinnerItem<RfiV2Status> {

    override fun getTitleResId(): Int {
        return brisaLix.rfiTitleResId
    }

    // The label comes only from getTitleResId.
    override fun getTitle(): String? {
        return null
    }
}
