/*
 * Sheet kinds, each returning its display text through sheetType().
 */
package com.evrinex.rfi.model

internal enum class SheetType(private val sheet: String) {
    TWO_D("2D"), THREE_D("3D"), PDF("PDF"), NOT_AVAILABLE("N/A");

    fun sheetType(): String {
        return sheet
    }
}
