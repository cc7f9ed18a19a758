/*
 * Shows the repository's managers as pickable contacts, remembers the one picked, and on submit
 * saves that user and refreshes the repository. The id passed to attach acts as the preselection
 * until onSelectionChanged replaces it, and submitSelection resolves that id to a user only if no
 * pick was made.
 */
package app.rfi.ui

import app.assignee2.AssigneeUtils
import app.issue.model.AssigneeInfo
import app.issue.model.RfiDependencies
import app.issue.model.RfiManager
import app.issue.model.User

class ContactPickerPresenterImpl: ContactPickerPresenter {

    private var view: ContactPickerView? = null

    private var selectedUser: User? = null

    override var id: String? = null
        private set

    /**
     * Constructing this presenter throws if any of these RfiDependencies entries is null.
     */
    private val repository: RfiManager = RfiDependencies.rfiState!!

    private val userConverter = RfiDependencies.assigneeProvider!!

    private val eventTracker = RfiDependencies.ownerSubject!!


    /* Presenter overrides */
    override fun attach(v: ContactPickerView) = attach(v, null)

    override fun attach(v: ContactPickerView, id: String?) {
        this.view = v

        val reviewerList = repository.managerList()
        val reviewersIdList = mutableListOf<AssigneeInfo>()

        // Managers with no matching assignee are dropped, and a null or empty manager list gives
        // an empty contact list.
        if (reviewerList != null && reviewerList.isNotEmpty()) {
            reviewerList.forEach {
                val user = userConverter.getAssignee(it)
                user?.let { reviewersIdList.add(user) }
            }
        }

        this.id = id
        this.view?.showContacts(
            reviewersIdList.toList(),
            id?.let { listOf(it) }
        )
    }

    override fun detach() {
        this.view = null
    }

    /* Listener overrides */
    override fun onSelectionChanged(list: List<String>) {
        // Only the first id counts; an empty list leaves the submit button and the previous pick
        // as they were.
        if (list.isNotEmpty()) {
            this.view?.setSubmitVisible(true)

            this.selectedUser = AssigneeUtils.asUser(this.userConverter.getAssignee(list[0]))
            this.id = list[0]
        }
    }

    /* Actions */
    override fun submitSelection() {
        if (id != null && selectedUser == null) {
            selectedUser = AssigneeUtils.asUser(userConverter.getAssignee(id!!))
        }

        selectedUser?.let {
            eventTracker.saveUser(it)
        }

        repository.refreshAll()
    }


}
