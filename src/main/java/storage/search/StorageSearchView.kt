package storage.search

import app.storage.ui.StorageView

interface StorageSearchView : StorageView {
    /**
     * True searches the whole project. False limits results to the current folder.
     */
    fun isAllFolders(): Boolean

    /**
     * Filters items adapter with given query.
     *
     * @param searchQuery search query
     */
    fun filterByQuery(searchQuery: String?)
}
