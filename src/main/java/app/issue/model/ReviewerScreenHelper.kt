package app.issue.model

import androidx.fragment.app.Fragment
import app.res.StringIds
import app.reviewer.ui.CoReviewerFragment
import app.reviewer.ui.DistributionListFragment
import app.ui.picker.PickerFragment
import rfi.assignee.AssigneePickerFragment
import rfi.edit.CacheServiceImpl

/**
 * The child screens of the RFI reviewer form: due date, reviewer, co-reviewers and distribution
 * list. The distribution list has no tag of its own here; the form looks it up by its own tag.
 */
class ReviewerScreenHelper : CreateScreenHelper {

    override fun firstScreen(): Fragment = PickerFragment.newInstance(PickerFragment.PickerMode.DUE_DATE, false)

    override fun secondScreen(): Fragment = AssigneePickerFragment.newForId(null)

    override fun thirdScreen(): Fragment = CoReviewerFragment.newInstance(CacheServiceImpl.Source.REVIEWER, null)

    override fun fourthScreen(): Fragment = DistributionListFragment.newInstance(CacheServiceImpl.Source.REVIEWER, null)

    override fun firstTag(): String = PickerFragment.TAG

    override fun secondTag(): String = AssigneePickerFragment.TAG

    override fun thirdTag(): String = "CoReviewersFragment"

    override fun title(): String = RfiDependencies.appContextProvider!!.getString(StringIds.title_reviewers)

    override fun screenFor(id: String): Fragment = AssigneePickerFragment.newForId(id)

    override fun screenForNullable(id: String?): Fragment = AssigneePickerFragment.newForId(id)
}
