package com.evrinex.bim.docs.data.model.viewer.selectionmode

import androidx.annotation.StringRes
import com.evrinex.lmv.bridge.control.SettingsController
import com.evrinex.bim360.docs.R

/**
 * SelectionMode which is used to declare which object part should be selected on the viewer.
 *
 * @param selectionModeName String representation of selection mode.
 * @param viewerSelectionMode [SettingsController.SelectionMode] linked with [SelectionMode].
 */
enum class SelectionMode(val selectionModeName: String, val viewerSelectionMode: SettingsController.SelectionMode,
                         @StringRes val resId: Int) {

    /**
     * Leaf object selection mode.
     */
    LEAF_OBJECT( selectionModeName = "leaf_object", SettingsController.SelectionMode.LEAF_OBJECT, R.string.selection_mode_leaf_object),

    /**
     * First object selection mode.
     */
    FIRST_OBJECT( selectionModeName = "first_object", SettingsController.SelectionMode.FIRST_OBJECT, R.string.selection_mode_first_object),

    /**
     * Last object selection mode.
     */
    LAST_OBJECT(selectionModeName = "last_object", SettingsController.SelectionMode.LAST_OBJECT, R.string.selection_mode_last_object);

    companion object {
        /**
         * Get SelectionMode by string representation.
         */
        fun fromString(selectionMode: String): SelectionMode {
            // Linear scan over all entries; the match is exact and case-sensitive on
            // selectionModeName, not on the enum name.
            SelectionMode.entries.forEach { sm ->
                if (sm.selectionModeName == selectionMode) {
                    return sm
                }
            }

            // Any string that matches no entry falls back to LEAF_OBJECT rather than throwing,
            // unlike valueOf.
            return LEAF_OBJECT
        }
    }
}
