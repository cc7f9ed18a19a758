/*
 * Defines the two search scopes, each with its title string. fromIndex maps 0 to CURRENT_FOLDER
 * and 1 to ALL_FOLDERS, and throws on any other index.
 */
package storage.search

import androidx.annotation.StringRes
import app.res.ResourceIds2

enum class SearchScope(@StringRes val titleRes: Int) {
    CURRENT_FOLDER(
        ResourceIds2.search_current_folder
    ),
    ALL_FOLDERS(
        ResourceIds2.search_all_folders
    );

    companion object {
        fun fromIndex(index: Int): SearchScope {
            return entries.toTypedArray()[index]
        }
    }
}
