package app.issue.details;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Store of the issue details screen, handed to the edit presenter through IssuePresenterFactory.
 * Its callers read no member of it yet; it is one instance per application graph.
 */
@Singleton
public class IssueDetailsStore {

    @Inject
    public IssueDetailsStore() {
    }
}
