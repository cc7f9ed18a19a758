/*
 * A ResultRequest of AssigneeEntity that serves as the created-by presenter's subject type.
 */
package assignee2

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import com.evrinex.bim.docs.data.model.user.AssigneeEntity

class CreatedBySubject : ResultRequest<AssigneeEntity>()
