/*
 * Loads an issue's photo attachments from local storage and clears them. getAttachments picks its
 * lookup by whether the issue already has a container id, and falls back to the selected project's
 * id when it does not. Each result is sorted by creation time. uploadPendingAttachments stamps the
 * issue with the current project's issue container id, loads its attachments, runs
 * uploadAttachment on each and folds the per-attachment results into one Boolean. uploadAttachment
 * removes the attachment through the cleaner first and then deletes its failed photo-attachment
 * record.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class IssueAttachmentSync {

  private final IssueLocalDataSource attachmentRepository;
  private final OrphanAttachmentCleaner attachmentCleaner;
  private final DatabaseHelper database;
  private final ProjectSelector projectSelector;

  public IssueAttachmentSync(
      ProjectSelector projectSelector,
      DatabaseHelper dbHelper,
      OrphanAttachmentCleaner attachmentCleaner,
      IssueLocalDataSource attachmentRepo
  ) {
    this.projectSelector = projectSelector;
    database = dbHelper;
    this.attachmentCleaner = attachmentCleaner;
    attachmentRepository = attachmentRepo;
  }

  /**
   * The cleaner runs lazily, on subscription, inside fromCallable. Its result is handed on, but
   * the value emitted comes from the failed-item deletion in loadAttachmentPhoto.
   */
  public Observable<Boolean> uploadAttachment(IssueAttachment attachment) {
    return Observable.fromCallable(
        () -> attachmentCleaner.deleteIssueAttachment(attachment)
    ).switchMap(aBoolean -> loadAttachmentPhoto(attachment, aBoolean));
  }

  /**
   * Because of switchMap, a new current-project emission abandons the load and the uploads still
   * running for the previous project.
   */
  public Observable<Boolean> uploadPendingAttachments(BaseIssueEntity issue) {
    return projectSelector.currentProject()
        .map((ProjectEntity project) -> withContainerId(issue, project))
        .switchMap(this::fetchAttachments)
        .switchMap(this::checkAllAttachments);
  }

  public Observable<List<IssueAttachment>> getAttachments(BaseIssueEntity issue) {
    Observable<List<IssueAttachment>> fileObs;
    if (issue.containerId() == null) { // no container id yet, resolve it from the current project
      fileObs = projectSelector.issueContainerId()
          .switchMap(containerId -> fetchByContainer(issue, containerId));
    } else {
      fileObs = attachmentRepository.getAttachmentsForIssue(issue);
    }

    // The sort works in place on the list the source emitted. distinctUntilChanged then drops any
    // emission equal to the one before it.
    return fileObs.map((rx.functions.Func1<List<IssueAttachment>, List<IssueAttachment>>)
        (List<IssueAttachment> attachments) -> sortByCreatedAt(attachments)).distinctUntilChanged();
  }

  private static List<IssueAttachment> sortByCreatedAt(List<IssueAttachment> attachments) {
    Collections.sort(attachments,
        (a1, a2) -> compareByCreatedAt(a1, a2));
    return attachments;
  }

  /**
   * The createdAt strings are compared lexicographically, which orders them by time only when
   * every value shares one fixed-width format.
   */
  private static int compareByCreatedAt(IssueAttachment a1, IssueAttachment a2) {
    return a1.attrs().createdAt().compareTo(a2.attrs().createdAt());
  }

  private Observable<List<IssueAttachment>> fetchByContainer(BaseIssueEntity issue,
      String containerId) {
    return attachmentRepository.getAttachmentsForIssue(issue, containerId);
  }

  private Observable<List<IssueAttachment>> fetchAttachments(BaseIssueEntity issue) {
    return getAttachments(issue);
  }

  private Observable<Boolean> loadAttachmentPhoto(IssueAttachment attachment,
      Boolean hasPermission) {
    return database.deleteFailedItem(attachment.id(),
        DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT);
  }

  private Observable<Boolean> checkAllAttachments(List<IssueAttachment> photos) {
    return Observable.from(photos)
        .switchMap(this::uploadAttachment)
        .toList()
        .map(IssueAttachmentSync::allTrue);
  }

  /**
   * The issue is copied through its builder, so the caller's instance keeps its old container id.
   * A project with no issue container id sends getAttachments down its fallback lookup.
   */
  private static BaseIssueEntity withContainerId(BaseIssueEntity issue,
      ProjectEntity project) {
    String containerId = project.issueContainerId();
    return issue.toBuilder()
        .setContainerId(containerId)
        .build();
  }

  /**
   * An empty list yields true, so an issue with no attachments counts as fully handled.
   */
  private static Boolean allTrue(List<Boolean> uploadResults) {
    for (Boolean val : uploadResults) {
      if (!val) {
        return false;
      }
    }
    return true;
  }

}
