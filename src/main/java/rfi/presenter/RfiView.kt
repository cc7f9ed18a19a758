/*
 * Calls a presenter makes to drive the RFI screen: filter button, list or empty state, load
 * errors, visibility, offline mode and opening an RFI.
 */
package rfi.presenter

import app.issue.model.RfiEntity

interface RfiView {
    fun showFilterButton();
    fun setRefreshVisible(show: Boolean);
    fun showEmptyState();
    fun showLoadError();
    fun hideFilterButton();
    fun setOfflineMode(show: Boolean, isOffline: Boolean);
    fun setEnabled(show: Boolean);
    fun setVisible(show: Boolean);

    fun showItems(list: List<RfiEntity>);
    fun showRfiList();

    fun clearItems();
    fun setFabVisible(show: Boolean);
    fun openRfi(rfiId: String);
}
