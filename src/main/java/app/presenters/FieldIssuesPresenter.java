package app.presenters;

import app.assignee.UserPreferences;
import app.state.ViewerMode;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

import rx.Observable;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

/**
 * Field issue presenter. Its state mode is FIELD_ISSUES and content is loaded by id through
 * issueService.loadBribeRia. The constructor is package-private.
 */
public class FieldIssuesPresenter extends BaseIssuePresenter<BribeRiaEntity> {

  //
  // Constructor
  //

  FieldIssuesPresenter(
      IssueSyncService issueService,
      ProjectSelector projectSelector,
      UserPreferences userPreferences,
      IssueEditState issueEditState) {

    super(issueService, projectSelector, userPreferences, issueEditState);
  }

  //
  // Overrides
  //

  @Override
  public Observable<BribeRiaEntity> loadContent(String id) {
    return issueService.loadBribeRia(id);
  }

  @Override
  protected ViewerMode.Mode getIssueType() {
    return ViewerMode.Mode.FIELD_ISSUES;
  }
}
