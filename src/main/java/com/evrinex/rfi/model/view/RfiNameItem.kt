/*
 * Name cell for a person, with an optional picture link, oxygen id and company, that reports
 * NAME_CELL.
 */
package com.evrinex.rfi.model.view

class RfiNameItem(
    val name: String,
    val pictureLink: String?,
    val oxygenId: String?,
    val companyName: String?,
    val showLetter: Boolean
) : BaseNameItem() {

    /**
     * Starts as false and is mutable, so selection can change after creation.
     */
    var isSelected = false


    override fun getType(): Int {
        return BaseNameItem.NAME_CELL
    }
}
