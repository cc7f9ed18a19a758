package assignee2

import com.evrinex.bim.docs.data.model.user.UserEntity
import app.issue.model.Assignee2
import app.issue.model.NamesHelper

class AssigneeCompanyNameResolver : NamesHelper {

    /**
     * Throws ClassCastException if the assignee is not a UserEntity; returns null when there is no
     * company.
     */
    override fun nameOf(assignee: Assignee2): String? = (assignee as UserEntity).company()?.name()
}
