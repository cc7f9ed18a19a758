/*
 * Result channel that carries a chosen BribeRiaRootCauseEntity, with a one-value RootCauseAction
 * enum, CREATE_ISSUE.
 */
package issue.rootcause;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;

public class RootCauseResultRequest extends ResultRequest<BribeRiaRootCauseEntity> {
    public enum RootCauseAction {
        CREATE_ISSUE
    }
}
