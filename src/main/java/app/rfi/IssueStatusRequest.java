package app.rfi;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

/**
 * Request whose result is a picked issue status item.
 *
 * @param <S> the issue status type
 */
public abstract class IssueStatusRequest<S extends BaseIssueStatus> extends ResultRequest<IssueStatusItem<S>> {

    /**
     * The kinds of status list requests.
     */
    public enum RequestKind {

        /**
         * The only request kind defined so far.
         */
        CREATE_ISSUE
    }
}
