package app.checklist2

import app.res.ResourceIds

/**
 * Tabs of the checklist list, each with its value and title string resource.
 */
enum class ChecklistDownloadState constructor(val value: Int, val titleRes: Int) {
    /**
     * Checklists downloaded to the device
     */
    DOWNLOADED(0, ResourceIds.checklist_exists),

    /**
     * Checklists available for download
     */
    AVAILABLE(1, ResourceIds.checklist_available);

    companion object {
        /**
         * Unknown values fall back to the downloaded title, so titleForValue(5) gives
         * checklist_exists.
         */
        fun titleForValue(value: Int): Int = values()
            .firstOrNull { it.value == value }
            ?.titleRes ?: ResourceIds.checklist_exists
    }
}
