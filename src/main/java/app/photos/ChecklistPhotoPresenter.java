/*
 * Loads a checklist item's photos for the photo picker and keeps the selected index in step with
 * the shared selected-photo subject. attachView lets the base class set selectedId, then
 * subscribeToAttachments runs loadAttachments. That chain looks up the item attachment for
 * selectedId, fetches the attachments stored under its itemId, sorts them and converts them to
 * PhotoAttachment values for the base class's onAttachmentsLoaded. Reordering and deleting are
 * turned off, and the load and reset hooks do nothing.
 */
package app.photos;

import app.sync.ChecklistRepository;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import java.util.Collections;
import java.util.List;

import app.util.AppUtils2;
import app.util.AttachmentComparators;

import rx.Observable;

public class ChecklistPhotoPresenter extends PhotoPickerPresenter {
    private final ChecklistRepository checklistRepository;

    public ChecklistPhotoPresenter(PhotoSelectedSubject selectedSubject,
                                   ToggleStateSubject toggleStateSubject,
                                   ChecklistRepository checklistRepository) {
        super(selectedSubject, toggleStateSubject);
        this.checklistRepository = checklistRepository;
    }

    @Override
    public boolean supportsReorder() {
        return false;
    }

    @Override
    public boolean supportsDelete() {
        return false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    /**
     * switchMap means a new emission from getItemAttachment drops the section query still running
     * for the previous one, so only the newest result reaches the view.
     */
    @Override
    protected Observable<List<PhotoAttachment>> loadAttachments() {
        // fetch the item's attachments, sort them and convert them into photo attachments
        return checklistRepository.getItemAttachment(selectedId)
                .filter(ChecklistPhotoPresenter::isNotNull)
                .switchMap(this::fetchItemAttachment)
                .map(ChecklistPhotoPresenter::sortAttachments)
                .switchMap(ChecklistPhotoPresenter::toAttachmentsObservable);
    }

    private static Boolean isNotNull(ChecklistItemAttachmentEntity checklistItemAttachmentEntity) {
        return checklistItemAttachmentEntity != null;
    }

    /**
     * Queries by the entity's itemId rather than its own id, so the result is whatever the
     * repository holds under that item.
     */
    private Observable<List<ChecklistItemAttachmentEntity>> fetchItemAttachment(ChecklistItemAttachmentEntity entity) {
        return checklistRepository.getAttachmentsBySection(entity.itemId());
    }

    private static List<ChecklistItemAttachmentEntity> sortAttachments(List<ChecklistItemAttachmentEntity> attachments) {
        // Sorts the emitted list in place with the created-at comparator and returns that same
        // list, so the repository's list must be mutable.
        Collections.sort(attachments, AttachmentComparators.newCreatedAtComparator());
        return attachments;
    }

    /**
     * toList emits one list after every entity is mapped; an empty input yields an empty list,
     * which the base class answers by emitting a null selection.
     */
    private static Observable<List<PhotoAttachment>> toAttachmentsObservable(List<ChecklistItemAttachmentEntity> list) {
        return Observable.from(list)
                .map(ChecklistPhotoPresenter::toPhotoAttachment)
                .toList();
    }

    /**
     * Every photo is typed ChecklistItem with source None; URL, capture time, creation time and
     * author come from the entity's attrs.
     */
    private static PhotoAttachment toPhotoAttachment(ChecklistItemAttachmentEntity entity) {
        return PhotoAttachment.create(
                entity.id(),
                PhotoAttachment.Type.ChecklistItem,
                entity.attrs().url().url(),
                Attachment.Source.None,
                entity.attrs().attachmentMeta().capturedAt(),
                entity.attrs().createdAt(),
                entity.attrs().createdBy());
    }

    @Override
    public void attachView(PhotoAttachmentView mvpView) {
        super.attachView(mvpView);
        // Must follow super.attachView, which sets the selectedId that loadAttachments reads.
        subscribeToAttachments();
        // listen to the selected photo changes
        subscribeToSubject();
    }

    protected void subscribeToSubject() {
        Observable<PhotoAttachment> obs = selectedSubject.getSubject();
        attachSubscription(
                obs.compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onSubjectAttachment));
    }

    private void onSubjectAttachment(PhotoAttachment attachment) {
        // Null emissions, such as the one the base class sends when there are no attachments, are
        // skipped, so selectedIndex keeps its last value.
        if (attachment != null) {
            updateSelectedIndex(attachment.id());
        }
    }
}
