package rfi.presenter

/**
 * Presenter of an RFI list screen: the list, pull-to-refresh and the filter actions.
 */
interface BaseRfiContract : RfiListView {

    fun openFilters()

    fun resetFilters()

    fun selectRfi(rfiId: String)
}
