/*
 * Calls a presenter uses to drive the location filter screen: shown level, entities with checked
 * ids and query, apply button, switch, root uuid.
 */
package app.di3

import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import R.MvpView

/**
 * MVP view for the location filter.
 */
interface LocationFilterView : MvpView {
    fun setSelectedLocationId(selectedLocationId: String)
    fun setItems(
        items: Set<LbsEntity>,
        selectedItems: Set<String>,
        queryString: String?,
    )
    fun setApplyEnabled(enabled: Boolean)
    val locationUuid: String
    fun setToggleChecked(checked: Boolean)
}
