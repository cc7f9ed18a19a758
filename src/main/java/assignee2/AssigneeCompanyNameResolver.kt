/*
 * Names an assignee by its company; the cast throws for non-UserEntity assignees.
 */
package assignee2

import com.evrinex.bim.docs.data.model.user.UserEntity
import app.issue.model.AssigneeInfo
import app.issue.model.NamesHelper

class AssigneeCompanyNameResolver : NamesHelper {

    override fun nameOf(assignee: AssigneeInfo): String? = (assignee as UserEntity).company()?.name()
}
