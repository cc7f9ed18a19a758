/*
 * A dialog fragment listing assignees for the owner choice, whose list behavior comes from an
 * OwnerListPresenter that Dagger injects in onCreate.
 */
package assignee2

import android.os.Bundle
import com.evrinex.bim.docs.data.model.user.Assignee
import javax.inject.Inject

class OwnerAssigneeListFragment : AssigneeDialogFragment() {

    @Inject
    lateinit var ownerListPresenter: OwnerListPresenter

    override fun getPresenter(): OwnerListPresenter = ownerListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getPresenter reads a lateinit field, so calling it before this line throws.
        activityComponent.inject(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(userType: Assignee.UserType, isRawList: Boolean) = AssigneeDialogFragment.newInstance(userType, true, isRawList, OwnerAssigneeListFragment()) as OwnerAssigneeListFragment
    }
}
