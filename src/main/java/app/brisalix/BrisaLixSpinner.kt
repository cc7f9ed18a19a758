/*
 * Gets the status items to show and the index to select.
 */
package app.brisalix

import app.spinneritems.BrisaLixItem

interface BrisaLixSpinner {

    fun showStatuses(statuses: List<BrisaLixItem>, selectedStatusPosition: Int)

    fun setSelectedBrisaLixPosition(position: Int)
}
