/*
 * Defines the statuses a selranex item can have, each with a numeric id, a string key, resources
 * for color, label, title and analytics, and a sorting position. The BaseStatus overrides simply
 * return those fields, so filter values are the keys and sort order comes from sortOrderPos rather
 * than from declaration order. The companion returns the subset offered for selection and maps a
 * key string back to its status.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evrinex.bim.docs.data.model.base.BaseStatus
import app.issue.model.FilterStatus
import logging.AppLogger
import app.res.DrawableResources
import app.res.R_color
import app.res.ResourceIds

/**
 * Status of a selranex item
 */
enum class SelranexStatus(
    val id: Int,
    val key: String,
    @ColorRes val colorResId: Int,
    @DrawableRes val labelDrawableResId: Int,
    @StringRes val titleStringResId: Int,
    @StringRes val analyticsStringResId: Int,
    val sortOrderPos: Int
) : BaseStatus {
    REQUIRED(1, "required", R_color.selranex_required, DrawableResources.label_selranex_required,
        ResourceIds.selranex_status_required, ResourceIds.analytics_selranex_required, 2),
    OPEN(2, "open", R_color.selranex_open, DrawableResources.label_selranex_open,
        ResourceIds.selranex_status_open, ResourceIds.analytics_selranex_open, 3),
    CLOSED(3, "closed", R_color.selranex_closed, DrawableResources.label_selranex_closed,
        ResourceIds.selranex_status_closed, ResourceIds.analytics_selranex_closed, 4),
    VOID(4, "void", R_color.selranex_void, DrawableResources.label_selranex_void,
        ResourceIds.selranex_void, ResourceIds.analytics_selranex_void, 5),
    EMPTY(5, "empty", R_color.selranex_empty, DrawableResources.label_selranex_empty,
        ResourceIds.selranex_status_empty, ResourceIds.analytics_selranex_empty, 6),
    /**
     * DRAFT is declared last with id 6 but has sortOrderPos 1, so it sorts first; the positions
     * run 1 to 6 with no repeats.
     */
    DRAFT(6, "draft", R_color.selranex_draft, DrawableResources.label_selranex_draft,
        ResourceIds.selranex_draft, ResourceIds.analytics_selranex_draft, 1);

    override fun getAnalyticsResId(): Int = analyticsStringResId

    override fun getColor(): Int = colorResId

    override fun getFilterValue(): String = key

    override fun getSortOrder(): Int = sortOrderPos

    override fun getTitleResId(): Int = titleStringResId

    companion object {
        /**
         * This matches VOID's id of 4, not its ordinal, which is 3.
         */
        const val VOID_STATUS = 4
        /**
         * VOID and EMPTY are left out, and DRAFT comes first, in line with its sort position.
         */
        private val availableStatusList = arrayOf(DRAFT, REQUIRED, OPEN, CLOSED)

        @JvmStatic
        fun availableStatuses() = availableStatusList

        /**
         * Return the associated status for the given status [value].
         */
        @JvmStatic
        fun findByValue(value: String): FilterStatus? {
            // The match is exact and case-sensitive on key, not id: "closed" gives CLOSED, while
            // "Closed" or "3" gives null and logs a debug message.
            return values().firstOrNull { status ->
                status.key == value
            }.also {
                if (it == null) {
                    AppLogger.d("Selranex status not found for value: $value")
                }
            }
        }
    }
}
