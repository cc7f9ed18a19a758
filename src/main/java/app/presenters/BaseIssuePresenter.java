/*
 * Shared base for issue presenters whose selection state is a ViewerMode and whose content is an
 * IssueAction. Each subclass supplies getIssueType() and loadContent. loadPendingState and
 * flushPendingAction form a save-and-restore pair. The first copies the current selection id and
 * mode from stateSubject and has IssueEditState capture the issue. The second reapplies that pair
 * through applySelection once and then forgets it. clear resets the superclass first and then
 * IssueEditState.
 */
package app.presenters;

import app.assignee.UserPreferences;
import app.issue.action.IssueAction;
import app.modal.SelectionPresenter;
import app.state.ViewerMode;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

import R.ListMode;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import app.widget.WidgetItemData;

import rx.Observable;

/**
 * Selection state is a ViewerMode tagged with getIssueType(), so each subclass keeps its own
 * mode.
 */
public abstract class BaseIssuePresenter<T extends WidgetItemData>
    extends SelectionPresenter<T, ViewerMode, IssueAction> {
  protected final IssueSyncService issueService;
  private final IssueEditState lifecycleHelper;

  /**
   * Non-null only between loadPendingState and the next flushPendingAction; if the saved selection
   * id was null, nothing is restored.
   */
  private String pendingTitle;
  private ListMode pendingSortType;
  /**
   * Boxed, so it reads null until setSavedFlag is called.
   */
  private Boolean savedFlag;

  //
  // Constructors
  //

  public BaseIssuePresenter(
      IssueSyncService issueService,
      ProjectSelector projectSelector,
      UserPreferences userPreferences,
      IssueEditState issueEditState) {

    super(projectSelector, userPreferences);
    this.issueService = issueService;
    lifecycleHelper = issueEditState;
  }

  //
  // Public methods
  //

  @Override
  public void clear() {
    super.clear();
    lifecycleHelper.clear();
  }

  //
  // Overrides
  //

  @Override
  public void applySelection(String id, ListMode sortType) {
    setState(new ViewerMode(getIssueType(), id, false, sortType));
  }

  @Override
  protected IssueAction defaultContent() {
    return IssueAction.NONE;
  }

  @Override
  protected ViewerMode defaultState() {
    return new ViewerMode(getIssueType());
  }

  //
  // Abstract methods
  //

  protected abstract ViewerMode.Mode getIssueType();

  public Boolean getSavedFlag() {
    return savedFlag;
  }

  public Observable<Boolean> observeIssueDetails(@NonNull BaseIssueEntity entity) {
    return issueService.syncIssueRecord(entity, true, true);
  }

  public void flushPendingAction() {
    if (pendingTitle != null) {
      // Resume
      applySelection(pendingTitle, pendingSortType);
      pendingTitle = null;
      pendingSortType = null;
    }
  }

  public void setSavedFlag(Boolean newSave) {
    savedFlag = newSave;
  }

  /**
   * Reads stateSubject's current value, so a current state must be present; a null value throws
   * here.
   */
  public void loadPendingState() {
    // Remember the current selection so that it can be applied again later
    pendingTitle = stateSubject.getValue().getSelectionId();
    pendingSortType = stateSubject.getValue().getMode();
    lifecycleHelper.captureIssue();
  }
}
