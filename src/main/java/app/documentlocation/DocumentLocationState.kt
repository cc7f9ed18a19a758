/*
 * Selection presenter for the document-location picker: its state is a LocationSelection holding
 * the chosen id, empty by default, and its content slot falls back to the single NoneTypeState.
 */
package app.documentlocation

import R.ListMode
import app.assignee.UserPreferences
import app.modal.SelectionPresenter
import app.sync.Location2dRepository
import app.sync.ProjectSelector
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import rx.Observable

class DocumentLocationState(
        private val projectDataProvider: ProjectSelector,
        private val location2DDataManager: Location2dRepository,
        private val userCredentialsProvider: UserPreferences
) : SelectionPresenter<Location2dEntity,
        LocationSelection, NoneTypeState>(projectDataProvider,
        userCredentialsProvider) {

    override fun loadContent(itemId: String): Observable<Location2dEntity> {

        // No entity is looked up, so the stream emits one null item whatever itemId is.
        val qualitySelectedEntity = null

        return Observable.just<Location2dEntity>(qualitySelectedEntity)
    }

    /**
     * The origin list mode is ignored, and each call hands setState a fresh LocationSelection.
     */
    override fun applySelection(id: String, origin: ListMode) {

        setState(LocationSelection(id))
    }

    override fun defaultContent(): NoneTypeState {

        val noneInstance = NoneTypeState.instance
        return noneInstance
    }

    override fun defaultState(): LocationSelection {

        val locationSelection = LocationSelection()

        return locationSelection
    }
}
