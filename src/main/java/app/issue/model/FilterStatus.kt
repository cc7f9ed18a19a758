/*
 * Describes a filter status through annotated string and color resource ids, a filter value string
 * and an integer sort order.
 */
package app.issue.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface FilterStatus {
    @StringRes
    fun getTitleResId(): Int

    @ColorRes
    fun getColor(): Int

    fun getFilterValue(): String

    fun getSortOrder(): Int
}
