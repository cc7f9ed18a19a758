package rfi.edit

import app.reviewer.ui.NameListAdapter

/**
 * Holds the co-reviewer or distribution list picked on a selection screen until it is done.
 */
interface CacheService : NameListAdapter.SelectionListener {

    val coReviewers: List<String>?

    val distributionList: List<String>?

    fun attach(
        view: SelectionView,
        listType: CacheServiceImpl.ListType,
        source: CacheServiceImpl.Source,
        coReviewers: List<String>?,
        distributionList: List<String>?
    )

    fun detach()

    /**
     * Hands the current selection on and closes the screen.
     */
    fun done()

    /**
     * Returns whether the back press was consumed.
     */
    fun handleBack(isNativeBack: Boolean): Boolean
}
