package app.photos;

import app.sync.DailyLogRepository;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import java.util.List;

import rx.Observable;

/**
 * A read-only picker over the photos of one daily log: reorder and delete are off, and onLoad and
 * onReset do nothing.
 */
public class DailyLogPhotoPresenter extends PhotoPickerPresenter {
    private final DailyLogRepository dailyLogRepository;

    public DailyLogPhotoPresenter(PhotoSelectedSubject selectedSubject,
                                  ToggleStateSubject toggleStateSubject,
                                  DailyLogRepository dailyLogRepository) {
        super(selectedSubject, toggleStateSubject);
        this.dailyLogRepository = dailyLogRepository;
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
     * Looks up the attachment for selectedId and drops a null one. Then loads every attachment of
     * its daily log, newest first, and maps each to a PhotoAttachment.
     */
    @Override
    protected Observable<List<PhotoAttachment>> loadAttachments() {
        return dailyLogRepository.fetchDailyLogAttachment(selectedId)
                .filter(DailyLogPhotoPresenter::isNotNull)
                .switchMap(this::fetchDailyLogAttachments)
                .switchMap(DailyLogPhotoPresenter::toAttachmentsObservable);
    }

    private static Boolean isNotNull(DailyLogAttachmentEntity dailyLogAttachmentEntity) {
        return dailyLogAttachmentEntity != null;
    }

    private Observable<List<DailyLogAttachmentEntity>> fetchDailyLogAttachments(DailyLogAttachmentEntity entity) {
        return dailyLogRepository.fetchDailyLogAttachments(entity.getDailyLogId());
    }

    private static Observable<List<PhotoAttachment>> toAttachmentsObservable(List<DailyLogAttachmentEntity> list) {
        return Observable.from(list)
                .map(DailyLogPhotoPresenter::toPhotoAttachment)
                .toList();
    }

    private static PhotoAttachment toPhotoAttachment(DailyLogAttachmentEntity entity) {
        // Every daily log attachment becomes a DailyLog-type photo with Source.None.
        return PhotoAttachment.create(
                entity.id(),
                PhotoAttachment.Type.DailyLog,
                entity.getUrl(),
                Attachment.Source.None,
                entity.getCapturedAt(),
                entity.getCreatedAt(),
                entity.getCreatedBy());
    }

    @Override
    public void attachView(PhotoAttachmentView mvpView) {
        super.attachView(mvpView);
        // Must follow super.attachView, which sets selectedId; loadAttachments reads it.
        subscribeToAttachments();
    }
}
