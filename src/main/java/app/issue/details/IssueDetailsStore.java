package app.issue.details;

import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.rfi.IssueStatusRequest;

/**
 * Store of the issue details screen, handed to the edit presenter through IssuePresenterFactory:
 * the request through which the create/edit form asks for a field issue status. One instance per
 * application graph.
 */
@Singleton
public class IssueDetailsStore extends IssueStatusRequest<BribeRiaStatus> {

    @Inject
    public IssueDetailsStore() {
    }
}
