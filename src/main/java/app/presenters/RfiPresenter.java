/*
 * Presenter behind the RFI screen, answering the RfiManager calls on top of BaseIssuePresenter's
 * ViewerMode selection. Each request method swaps the shown content to one fixed IssueAction
 * through setContent, and finish, dismissDialogs, refreshAll and submitReviewers return to the
 * default. RFI records come from RfiDataRepository: observeRfi follows state changes and looks up
 * the selected id, and notifyChanged re-pushes the state to repeat that lookup. Lifecycle calls
 * drive the inherited save-and-restore pair: onPause stores the selection, onResume reapplies it
 * and onDestroy clears.
 */
package app.presenters;

import app.assignee.UserPreferences;
import app.issue.action.IssueAction;
import app.state.ViewerMode;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;
import app.sync.RfiDataRepository;

import R.ListMode;

import rx.Observable;



import app.issue.model.NamedItem;
import app.issue.model.ProjectFile;
import app.issue.model.RfiEntity;
import app.issue.model.RfiManager;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.rfi.model.entity.RfiV2Entity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RfiPresenter
    extends BaseIssuePresenter<RfiV2Entity>
    implements RfiManager {

  /**
   * Backs observeById, fetchRfi and saveRfiChanges.
   */
  private RfiDataRepository rfiRepository;

  private List<String> assigneeIds;
  private List<String> watcherIds;
  /**
   * Plain flag toggled by showProgress and hideProgress and read only by isLoading.
   */
  private boolean loading;

  public RfiPresenter(
      IssueSyncService issueService,
      ProjectSelector projectSelector,
      UserPreferences userPreferences,
      IssueEditState issueEditState,
      RfiDataRepository rfiRepository) {

    super(issueService, projectSelector, userPreferences, issueEditState);
    this.rfiRepository = rfiRepository;
  }

  //
  // Overrides
  //

  @Override
  public Observable<RfiV2Entity> loadContent(String id) {
    // Always emits null through Observable.just. RFI records come from observeById, observeRfi and
    // fetchRfi via rfiRepository.
    return Observable.just((RfiV2Entity) null);
  }

  //
  // Private methods
  //

  private Observable loadRfiIfPresent(ViewerMode selectionMode) {
    // An unselected state yields Observable.just(null) rather than a lookup.
    return selectionMode.isSelected() ? observeById(selectionMode.getSelectionId()) : Observable.just(null);
  }

  @Override
  protected ViewerMode.Mode getIssueType() {
    return ViewerMode.Mode.RFIS;
  }

  @Override
  public void requestReview() {
    setContent(IssueAction.REVIEWER);
  }

  @Override
  public void requestPrint() {
    setContent(IssueAction.DESCRIPTION);
  }

  @Override
  public void requestExport() {
    setContent(IssueAction.MANAGERS_SCREEN);
  }

  @Override
  public void requestDetails() {
    setContent(IssueAction.ASSIGN_TO);
  }

  @Override
  public void requestCopy() {
    setContent(IssueAction.SUGGESTED_ANSWER);
  }

  public void requestApprove() {
    setContent(IssueAction.VOID_RFI);
  }

  /**
   * VOID picked in the status spinner opens the void screen.
   */
  @Override
  public void handleSpinnerEvent() {
    requestApprove();
  }

  @Override
  public void requestOpen() {
    setContent(IssueAction.DUE_DATE);
  }

  @Override
  public void requestShare() {
    setContent(IssueAction.PHOTO_GALLERY);
  }

  @Override
  public void requestEdit() {
    setContent(IssueAction.LOCATION_DESCRIPTION);
  }

  @Override
  public void requestReassign() {
    setContent(IssueAction.CO_REVIEWERS);
  }

  @Override
  public void requestArchive() {
    setContent(IssueAction.REVIEW_PHOTO);
  }

  @Override
  public void requestSend() {
    setContent(IssueAction.TITLE);
  }

  @Override
  public void requestReopen() {
    setContent(IssueAction.REVIEWERS_SCREEN);
  }

  @Override
  public void requestClose() {
    setContent(IssueAction.CLOSE_AND_DISTRIBUTE);
  }

  @Override
  public void requestMark() {
    setContent(IssueAction.RESPONSE);
  }

  @Override
  public boolean isActionEnabled() {
    // Delegates to the inherited isNonDefaultContent check; defaultContent here is
    // IssueAction.NONE.
    return isNonDefaultContent();
  }

  @Override
  public void requestReject() {
    setContent(IssueAction.DISTRIBUTION_LIST);
  }

  @Override
  public void setFile(ProjectFile file) {
    // A null file leaves the content unchanged and only logs. A non-null ProjectFile that is not a
    // FileEntity throws ClassCastException at the cast.
    if (file == null) {
      timber.log.Timber.d("file is null in setActionOpenDocumentRfi()");
      return;
    }
    setContent(IssueAction.forFileEntity((FileEntity) file));
  }

  @Override
  @NotNull
  public List<String> managerList() {
    // Returns whatever was last set; before setManagers is called, this is null.
    return assigneeIds;
  }

  @Override
  public void setManagers(List<String> assigneeIds) {
    this.assigneeIds = assigneeIds;
  }

  @Override
  @NotNull
  public List<String> reviewerList() {
    // As with managerList, this is null until setReviewers runs and again after clearReviewers.
    return watcherIds;
  }

  @Override
  public void setReviewers(@Nullable List<String> watcherIds) {
    this.watcherIds = watcherIds;
  }

  @Override
  @NotNull
  public NamedItem selectedItem() {
    return currentContent();
  }

  /**
   * switchMap drops the previous lookup on each new state, so selecting A then B leaves only B's
   * records flowing, even if A's stream emits later.
   */
  @NotNull
  @SuppressWarnings("unchecked")
  @Override
  public Observable<RfiEntity> observeRfi() {
    // Each state from stateSubject goes through loadRfiIfPresent via switchMap. The raw Observable return
    // is why unchecked warnings are suppressed.
    return stateSubject.onBackpressureBuffer().switchMap(this::loadRfiIfPresent);
  }

  @NotNull
  @Override
  public io.reactivex.Observable<RfiEntity> fetchRfi(@NotNull String rfiId) {
    // Returns an io.reactivex Observable, unlike the rx Observable used elsewhere here, so callers
    // combining it with observeRfi must bridge the two libraries.
    return rfiRepository.loadRfi(rfiId);
  }

  @Override
  public Observable<ViewerMode> stateStream() {
    return stateSubject.onBackpressureBuffer();
  }

  @Override
  public Observable<RfiV2Entity> selectedStates() {
    return super.selectedStates();
  }

  @Override
  public void loadRfi(@NotNull String key) {
    // Unlike applySelection, this passes true as the third ViewerMode argument and always uses
    // ListMode.LIST, whatever sort mode was in use.
    setState(new ViewerMode(getIssueType(), key, true, ListMode.LIST));
  }

  @Override
  public void refreshAll() {
    // A pick has been saved: its screen closes.
    showDefaultContent();
  }

  @Override
  @NotNull
  @SuppressWarnings("unchecked")
  public <T> Observable<T> observeById(@NotNull String rfiId) {
    // The caller picks T and the casts only silence the compiler, so a T that does not match the
    // repository's items fails with ClassCastException where an item is used.
    return (Observable<T>) (Observable<?>) rfiRepository.findRfiById(rfiId);
  }

  @NotNull
  @Override
  public io.reactivex.Observable<Boolean> saveRfiChanges(RfiEntity rfi, boolean retryUpload) {
    // Also io.reactivex; retryUpload goes straight to syncRfiRetryState.
    return rfiRepository.syncRfiRetryState(rfi, retryUpload);
  }

  @Override
  @NotNull
  public String currentRfiId() {
    return getSelectionId();
  }

  /**
   * Applies the current selection again, so that observeRfi loads the changed RFI.
   */
  @Override
  public void notifyChanged() {
    setState(stateSubject.getValue());
  }

  @Override
  public void submitReviewers() {
    showDefaultContent();
  }

  @Override
  public void clearReviewers() {
    watcherIds = null;
  }

  @Override
  public void clearManagers() {
    assigneeIds = null;
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public void showProgress() {
    loading = true;
  }

  @Override
  public void hideProgress() {
    loading = false;
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onResume() {
    // Reapplies the selection stored by the last onPause, once; a resume with no prior pause finds
    // nothing pending and does nothing.
    flushPendingAction();
  }

  @Override
  public void onPause() {
    loadPendingState();
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
    // Runs BaseIssuePresenter.clear, which also clears IssueEditState; the manager and reviewer
    // lists are not dropped by it.
    clear();
  }

  @Override
  public void finish() {
    showDefaultContent();
  }

  @Override
  public void dismissDialogs() {
    showDefaultContent();
  }

  @NotNull
  @Override
  @SuppressWarnings("unchecked")
  public <T> Observable<T> observeResult() {
    // Uses the same unchecked double cast as observeById, applied to selectedStates.
    return (Observable<T>) (Observable<?>) selectedStates();
  }

  /**
   * True while a manager or reviewer list is held that clearCache has not dropped.
   */
  @Override
  public boolean isDirty() {
    return assigneeIds != null || watcherIds != null;
  }

  @Override
  public void clearCache() {
    // After these two calls isDirty returns false.
    clearManagers();
    clearReviewers();
  }

  @Override
  public void clearFilters() {
    // This presenter holds no list filters.
  }

  @Override
  public void clearSelectedAttachments() {
    // This presenter holds no attachment selection.
  }

  /**
   * The selection is kept before a document attachment opens, as for OPEN_DOCUMENT.
   */
  @Override
  public void onDocumentAttachmentClick() {
    loadPendingState();
  }
}
