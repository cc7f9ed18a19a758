/*
 * Declares BribeRiaTypeRequest, a ResultRequest typed to BribeRiaTypeEntity that adds no members
 * of its own.
 */
package app.issue.fieldtype;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaTypeEntity;

public class BribeRiaTypeRequest extends ResultRequest<BribeRiaTypeEntity> {
}
