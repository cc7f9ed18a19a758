/*
 * Result request for AssigneeEntity values that also acts as an AssigneeSubject. It adds no
 * members of its own.
 */
package assignee2;

import subjects.AssigneeSubject;
import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

public class AssigneeRequest extends ResultRequest<AssigneeEntity> implements AssigneeSubject {
}
