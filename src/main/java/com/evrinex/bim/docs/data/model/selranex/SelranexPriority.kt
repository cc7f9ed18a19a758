package com.evrinex.bim.docs.data.model.selranex

import android.content.res.Resources
import androidx.annotation.StringRes
import com.evrinex.bim.docs.data.model.Selectable
import logging.Logger
import app.res.ResourceIds

/**
 * Priority of a selranex item.
 */
enum class SelranexPriority(
    val identifier: String,
    @StringRes val displayString: Int,
) : Selectable {
    /**
     * Each identifier must stay identical to the value findByValue receives; the match is exact
     * and case-sensitive, so "high" finds nothing.
     */
    High(
        identifier = "High",
        displayString = ResourceIds.selranexPriorityHigh,
    ),
    Normal(
        identifier = "Normal",
        displayString = ResourceIds.selranexPriorityNormal,
    ),
    Low(
        identifier = "Low",
        displayString = ResourceIds.selranexPriorityLow,
    ),
    Unspecified(
        identifier = "Unspecified",
        displayString = ResourceIds.selranexPriorityUnspecified,
    );

    /**
     * The selection id is the wire identifier, so the same string round-trips through findByValue.
     */
    override fun getId(): String = identifier

    override fun getDisplayTitle(resources: Resources?): String {
        // With null resources the title is an empty string.
        return resources?.getString(displayString).orEmpty()
    }

    companion object {
        /**
         * Finds an enum by its value. This call will log a message if it is unable to find an enum
         * for a given non-empty value.
         *
         * @param value The string value to find an enum for.
         *
         * @return The enum found, [Unspecified] for a null or empty value, or null if it wasn't found.
         */
        @JvmStatic
        fun findByValue(value: String?): SelranexPriority? {
            // Only null or empty input yields Unspecified; any other unmatched value is logged and
            // gives null.
            val item = values().find { it.identifier == value }
            if (item != null) {
                return item
            } else if (!value.isNullOrEmpty()) {
                Logger.w("Selranex priority not found for value: $value")
                return null
            }
            // Null or empty values map to Unspecified
            return Unspecified
        }
    }
}
