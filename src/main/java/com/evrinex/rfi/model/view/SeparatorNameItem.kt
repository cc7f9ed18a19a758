/*
 * List cell with no fields whose only behavior is reporting SEPARATOR_CELL as its type.
 */
package com.evrinex.rfi.model.view

class SeparatorNameItem : BaseNameItem() {

    override fun getType(): Int {
        return BaseNameItem.SEPARATOR_CELL
    }
}
