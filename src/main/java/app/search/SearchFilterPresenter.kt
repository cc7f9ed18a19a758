package app.search

import app.assignee.AssigneeListManager
import app.sync.SessionUserSync
import app.user.UserRequest
import assignee2.AssigneeSelectionView
import com.evrinex.bim.docs.data.model.user.UserEntity
import javax.inject.Inject
import assignee.AssigneeListPresenter as BaseAssigneeListPresenter

/**
 * SearchFilterPresenter extends [BaseAssigneeListPresenter] for the markup "created by" list: the
 * picked user goes back through the filter's [UserRequest].
 */
class SearchFilterPresenter @Inject constructor(
        userRequest: UserRequest,
        assigneeProvider: AssigneeListManager,
        userDataProvider: SessionUserSync,
        searchQuerySubject: SearchTextSubject
) : BaseAssigneeListPresenter<UserEntity, UserRequest, AssigneeSelectionView<UserEntity>>(userRequest, assigneeProvider, userDataProvider, searchQuerySubject)
