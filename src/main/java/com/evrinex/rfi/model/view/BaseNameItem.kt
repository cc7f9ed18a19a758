/*
 * Base for list cells, where getType tells a name cell (1) from a separator (2).
 */
package com.evrinex.rfi.model.view

abstract class BaseNameItem {
    companion object {

        const val NAME_CELL = 1
        const val SEPARATOR_CELL = 2
    }

    abstract fun getType(): Int
}
