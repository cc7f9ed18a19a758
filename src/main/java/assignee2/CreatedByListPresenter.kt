package assignee2

import app.assignee.AssigneeListManager
import app.search.SearchTextSubject
import app.sync.SessionUserSync
import com.evrinex.bim.docs.data.model.user.AssigneeEntity
import javax.inject.Inject
import assignee.AssigneeListPresenter as BaseAssigneeListPresenter

/**
 * CreatedByListPresenter extends [BaseAssigneeListPresenter] for the "created by" list.
 */
class CreatedByListPresenter @Inject constructor(
        createdBySubject: CreatedBySubject,
        assigneeProvider: AssigneeListManager,
        userDataProvider: SessionUserSync,
        searchQuerySubject: SearchTextSubject
) : BaseAssigneeListPresenter<AssigneeEntity, CreatedBySubject, AssigneeSelectionView<AssigneeEntity>>(createdBySubject, assigneeProvider, userDataProvider, searchQuerySubject)
