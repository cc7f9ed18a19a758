/*
 * Maps a photo attachment's type to one of five presenters injected through the constructor. Every
 * call returns those same instances, never new ones. An unknown type logs a warning and yields
 * null, which the caller receives as the presenter.
 */
package app.photos;

import timber.log.Timber;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;

/**
 * Picks the implementation of photo presenter for a given entity type
 */

public class PhotoPresenterSelector {

    private SelectedPhotoPresenter photoPresenter;
    private IssuePhotoPresenter issuePresenter;
    private RfiPhotoPresenter rfiPresenter;
    private ChecklistPhotoPresenter checklistPresenter;
    private DailyLogPhotoPresenter dailyLogPresenter;

    public PhotoPresenterSelector(
            IssuePhotoPresenter issuePresenter,
            RfiPhotoPresenter rfiPresenter,
            ChecklistPhotoPresenter checklistPresenter,
            SelectedPhotoPresenter photoPresenter,
            DailyLogPhotoPresenter dailyLogPresenter) {
        this.issuePresenter = issuePresenter;
        this.checklistPresenter = checklistPresenter;
        this.photoPresenter = photoPresenter;
        this.rfiPresenter = rfiPresenter;
        this.dailyLogPresenter = dailyLogPresenter;
    }

    /**
     * For example, Type.Rfi returns rfiPresenter. A null type makes the enum switch throw a
     * NullPointerException before any case is tried.
     */
    public PhotoPickerPresenter presenterFor(PhotoAttachment.Type type) {
        switch (type) {
            case Issue:
                return issuePresenter;
            case Rfi:
                return rfiPresenter;
            case ChecklistItem:
                return checklistPresenter;
            case Photo:
                return photoPresenter;
            case DailyLog:
                return dailyLogPresenter;
            default:
                Timber.w("Trying to create presenter of unknown type: %s", type);
                return null;
        }
    }
}
