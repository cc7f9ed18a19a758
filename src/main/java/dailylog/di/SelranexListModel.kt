/*
 * Connects the selranex list to the shared selection presenter. It supplies an empty selection and
 * the empty filter as starting state, loads single items from the repository by id, and stores a
 * new selection state when an item is picked.
 */
package dailylog.di

import app.assignee.UserPreferences
import R.ListMode
import app.modal.SelectionPresenter
import app.sync.ProjectSelector
import app.sync.SelranexRepository
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import rx.Observable

class SelranexListModel(
    private val projectDataProvider: ProjectSelector,
    private val submittalsDataManager: SelranexRepository,
    private val userCredentialsProvider: UserPreferences
) : SelectionPresenter<SelranexEntity, SelranexSelectionState, SelranexFilterState>(projectDataProvider, userCredentialsProvider) {
    override fun defaultState(): SelranexSelectionState = SelranexSelectionState()

    override fun defaultContent(): SelranexFilterState = SelranexFilterState.empty

    /**
     * Loads one selranex by id from the repository.
     */
    override fun loadContent(itemId: String): Observable<SelranexEntity> = submittalsDataManager.getSelranex2(itemId)

    /**
     * The origin argument is ignored. The current state is replaced wholesale by a new state that
     * holds only the picked id.
     */
    override fun applySelection(id: String, origin: ListMode) = setState(SelranexSelectionState(id))
}
