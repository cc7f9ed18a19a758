/*
 * Maps each pager position to a tab and its title string resource; the Downloads and Uploads
 * values match the adapter's keys.
 */
package app.discard

import androidx.annotation.StringRes

import app.res.ResourceIds2

@Suppress("unused")
enum class SyncTabType(val value: Int, private val fragmentClassName: String, @param:StringRes val titleResId: Int) {
    Downloads(0, "", ResourceIds2.downloadsTitle),
    Uploads(1, "", ResourceIds2.uploadsTitle);

    companion object SyncTabTypeFactory {
        /**
         * Scans every constant for a matching value and falls back to Downloads, so fromValue(5)
         * returns Downloads.
         */
        fun fromValue(value: Int): SyncTabType {
            for (type: SyncTabType in values()) {
                if (value == type.value) {
                    return type
                }
            }
            return Downloads
        }
    }

}
