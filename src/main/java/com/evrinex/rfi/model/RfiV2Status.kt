/*
 * Defines the RFI lifecycle statuses, each carrying its filter value, colour, label drawable,
 * title and analytics string resources, sort position and a closed flag. Through FilterStatus it
 * can serve as a filter entry. findByValue turns a raw status string, including revision or
 * manager variants, back into a status. Unmatched input is logged and replaced by a default.
 */
package com.evrinex.rfi.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import logging.Logger
import app.issue.model.FilterStatus
import app.ids.ColorIds
import app.ids.DrawableIds
import app.ids.StyleIds

/**
 * rfiSortOrder follows declaration order from 0 to 6. Only CLOSED and VOID have isClosed set to
 * true.
 */
enum class RfiV2Status(val value: String, @param:ColorRes val colorResId: Int, @param:DrawableRes val labelDrawableResId: Int, @param:StringRes val rfiTitleResId: Int, val rfiSortOrder: Int, val isClosed: Boolean, @param:StringRes val rfiAnalyticsResId: Int) : FilterStatus {
    DRAFT("draft", ColorIds.rfi_draft, DrawableIds.rfi_label_draft, StyleIds.rfi_status_draft, 0, false, StyleIds.rfi_analytics_draft),
    OPEN("open", ColorIds.rfi_open, DrawableIds.rfi_label_open, StyleIds.rfi_status_open, 1, false, StyleIds.rfi_analytics_open),
    ANSWERED("answered", ColorIds.rfi_answered, DrawableIds.rfi_label_answered, StyleIds.rfi_status_answered, 2, false, StyleIds.rfi_analytics_answered),
    SUBMITTED("submitted", ColorIds.rfi_submitted, DrawableIds.rfi_label_submitted, StyleIds.rfi_status_submitted, 3, false, StyleIds.rfi_analytics_submitted),
    REJECTED("rejected", ColorIds.rfi_rejected, DrawableIds.rfi_label_rejected, StyleIds.rfi_status_rejected, 4, false, StyleIds.rfi_analytics_rejected),
    CLOSED("closed", ColorIds.rfi_closed, DrawableIds.rfi_label_closed, StyleIds.rfi_status_closed, 5, true, StyleIds.rfi_analytics_closed),
    /**
     * VOID reuses the closed label drawable but keeps its own colour, title and analytics strings.
     */
    VOID("void", ColorIds.rfi_void, DrawableIds.rfi_label_closed, StyleIds.rfi_status_void, 6, true, StyleIds.rfi_analytics_void);

    override fun getColor(): Int {
        return colorResId
    }

    override fun getSortOrder(): Int {
        return rfiSortOrder
    }

    override fun getTitleResId(): Int {
        return rfiTitleResId
    }

    fun getAnalyticsResId(): Int {
        return rfiAnalyticsResId
    }

    fun getIsClosed(): Boolean {
        return isClosed
    }

    override fun getFilterValue(): String {
        return value
    }

    companion object {

        const val OPEN_REV_1 = "openRev1"
        const val OPEN_REV_2 = "openRev2"

        /**
         * Lists, for each status that has variants, the accepted strings, including its own value.
         * Only OPEN, ANSWERED and REJECTED have entries.
         */
        private val statusMap = mapOf(
            OPEN.value to setOf(OPEN.value, OPEN_REV_1, OPEN_REV_2),
            ANSWERED.value to setOf(ANSWERED.value, "answeredRev1", "answeredManager"),
            REJECTED.value to setOf(REJECTED.value, "rejectedRev1", "rejectedManager")
        )

        @JvmStatic
        fun findByValue(value: String?): RfiV2Status? {
            return findByValue(value, DRAFT)
        }

        /**
         * Matches the status value itself or one of its revision variants from [statusMap];
         * falls back to [defaultStatus] when nothing matches.
         */
        @JvmStatic
        fun findByValue(value: String?, defaultStatus: RfiV2Status): RfiV2Status {
            // Walks statuses in declaration order, testing the exact value first and then the
            // alias set. For example, "rejectedManager" fails both tests for DRAFT through
            // SUBMITTED and then matches REJECTED through its aliases. A null value matches
            // nothing.
            for (status in values()) {
                if (status.value == value) {
                    return status
                }
                if (statusMap.containsKey(status.value)) {
                    val mappedValue = statusMap[status.value] ?: error("")
                    if (mappedValue.contains(value)) {
                        return status
                    }
                }
            }
            // Any miss, including null or a differently cased string, is logged as an error before
            // the default is returned.
            Logger.e("Couldn't find rfi status: %s. Returning default rfi status: %s", value, defaultStatus.name)
            return defaultStatus
        }

    }

}
