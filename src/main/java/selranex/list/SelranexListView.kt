/*
 * Each method either toggles one part of the list screen (list, filters, empty state, progress,
 * refresh spinner) or hands over rows together with the response metadata the adapter uses to
 * label them.
 */
package selranex.list

import R.MvpView
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem

/**
 * Calls the presenter makes to drive the selranex list screen.
 */
interface SelranexListView : MvpView {

    fun setRecyclerViewVisible(display: Boolean)

    fun setFiltersVisible(display: Boolean)

    fun refresh()

    fun setItemsFilteredOutVisible(display: Boolean)

    fun setFilterCheckVisible(display: Boolean)

    fun setEmptyStateVisible(display: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun showSubmittals(submittals: List<SelranexEntity>, responses: Set<SelranexMetadataItem>)

    fun setProgressVisible(display: Boolean)
}
