package assignee2

import android.os.Bundle
import com.evrinex.bim.docs.data.model.user.Assignee
import com.evrinex.bim.docs.data.model.user.AssigneeEntity
import javax.inject.Inject

/**
 * Implements [IssueAssigneeListView] to show the list of assignees.
 */
class AssigneeListFragment2 : AssigneeDialogFragment(), IssueAssigneeListView<AssigneeEntity> {

    @Inject
    lateinit var assigneeListPresenter: AssigneeListPresenter

    /**
     * Null when there are no arguments or no issue_id, as when built with newInstance.
     */
    override fun getIssueId(): String? = arguments?.getString("issue_id", null)

    override fun getPresenter(): AssigneeListPresenter = assigneeListPresenter

    /**
     * Toggle the visibility of select all menu item.
     *
     * @param show whether the menu item is visible or not.
     */
    override fun setSelectAllVisible(show: Boolean) {
        // The adapter's header row is this option, so the visibility change is delegated to it.
        adapter.setHeaderEnabled(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is injected only after super.onCreate, so it is unset before this call
        // returns.
        activityComponent.inject(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(userType: Assignee.UserType, isRawList: Boolean) = AssigneeDialogFragment.newInstance(userType, true, isRawList, AssigneeListFragment2()) as AssigneeListFragment2

        /**
         * issueId may be null, and getIssueId then returns null.
         */
        @JvmStatic
        fun newInstanceWithIssue(userType: Assignee.UserType, isRawList: Boolean, issueId: String?) =
                AssigneeDialogFragment.newInstanceWithIssue(userType, true, isRawList, AssigneeListFragment2(), issueId) as AssigneeListFragment2
    }
}
