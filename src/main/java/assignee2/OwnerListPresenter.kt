package assignee2

import app.assignee.AssigneeListManager
import app.search.SearchTextSubject
import app.sync.SessionUserSync
import com.evrinex.bim.docs.data.model.user.AssigneeEntity
import javax.inject.Inject
import assignee.AssigneeListPresenter as BaseAssigneeListPresenter

/**
 * OwnerListPresenter extends [BaseAssigneeListPresenter] for the owner list.
 */
class OwnerListPresenter @Inject constructor(
        ownerSubject: OwnerSubject,
        assigneeProvider: AssigneeListManager,
        userDataProvider: SessionUserSync,
        searchQuerySubject: SearchTextSubject
) : BaseAssigneeListPresenter<AssigneeEntity, OwnerSubject, AssigneeSelectionView<AssigneeEntity>>(ownerSubject, assigneeProvider, userDataProvider, searchQuerySubject)
