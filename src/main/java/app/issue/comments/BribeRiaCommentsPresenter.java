/*
 * Presenter for BribeRiaEntity comments that adds no behavior of its own. It passes all seven
 * dependencies straight to CommentsPresenter, so mentions stay enabled and the attachment and
 * mention buttons follow the settings repository. The FieldIssuesPresenter fills the base class's
 * issue repository parameter.
 */
package app.issue.comments;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.photos.PhotoSourceSubject;
import app.presenters.FieldIssuesPresenter;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.IssueSyncService;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

public class BribeRiaCommentsPresenter extends CommentsPresenter<BribeRiaEntity> {
    public BribeRiaCommentsPresenter(
        IssueSyncService issueSyncService,
        FieldIssuesPresenter repository,
        ConnectivityMonitor monitor,
        AssigneeListManager assigneeRepository,
        AppContextProvider resourceProvider,
        PhotoSourceSubject attachmentRelay,
        SettingsRepository preferences) {
        super(issueSyncService, repository, monitor, assigneeRepository, resourceProvider, attachmentRelay, preferences);
    }
}
