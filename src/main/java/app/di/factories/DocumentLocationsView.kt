/*
 * View contract for the location document list, adding access to the location id.
 */
package app.di.factories

import app.storage.ui.StorageView

interface DocumentLocationsView : StorageView {
    fun getLbsId(): String?
}
