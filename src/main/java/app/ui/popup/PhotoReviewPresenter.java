/*
 * Tracks the photo under review. Its path and review state live in BehaviorSubjects, so new
 * subscribers get the latest value at once, while exif data and a comment are plain fields. Every
 * photo change goes through onPhotoReady, which sets all three and resets the state to REVIEW;
 * clear, bindFile and onFileSaved only call into it. setState pushes any state with no check.
 */
package app.ui.popup;

import app.state.ClearableStore;

import com.evrinex.bim.docs.data.model.photo.FileData;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.issue.model.ExifValue;
import app.issue.model.PhotoFile;
import app.issue.model.CymeTroMode;
import app.issue.model.CymeTroState;

import rx.subjects.BehaviorSubject;

import rx.Observable;

public class PhotoReviewPresenter implements ClearableStore, CymeTroState {

    public enum ReviewState implements CymeTroMode {
        REVIEW,
        ADD_MARKUP,
        SAVING,
        SAVED,
        CANCELED,
        PRESERVE_EXIF_DATA,
        FINISHED_SUCCESSFULLY
    }

    public static boolean isTerminal(final ReviewState state) {
        // True for CANCELED, FINISHED_SUCCESSFULLY and REVIEW, false for the other four; a null
        // state throws from the switch.
        switch (state) {
            case CANCELED:
            case FINISHED_SUCCESSFULLY:
            case REVIEW:
                return true;
            default:
        }
        return false;
    }

    /**
     * Start with a null path and the REVIEW state.
     */
    private final BehaviorSubject<String> pathSubject = BehaviorSubject.create((String) null);
    private final BehaviorSubject<PhotoReviewPresenter.ReviewState> stateSubject =
            BehaviorSubject.create(PhotoReviewPresenter.ReviewState.REVIEW);

    private ExifValue photoFile;

    private String comment = null;

    public PhotoReviewPresenter() {}

    @Override
    public void clear() {
        onPhotoReady(null, null);
    }

    public void onPhotoReady(final PhotoFile photoFile, final String comment) {
        // The comment is set before the path is emitted, so a path subscriber reading getComment
        // already sees the new one.
        this.comment = comment;
        final boolean photoFileEmpty = photoFile == null;

        pathSubject.onNext(photoFileEmpty ? null : photoFile.getFileValue().getPath());
        this.photoFile = photoFileEmpty ? null : photoFile.getExifValue();
        stateSubject.onNext(PhotoReviewPresenter.ReviewState.REVIEW);
    }

    public String getCurrentPath() {
        return pathSubject.getValue();
    }

    /**
     * Callers pass their own class name as the owner, which is kept as the comment.
     */
    @Override
    public void bindFile(@NotNull final PhotoFile fileData, final String owner) {
        onPhotoReady(fileData, owner);
    }

    @Override
    public String currentOwner() {
        return comment;
    }

    @Override
    @NotNull
    public Observable<CymeTroMode> observeMode() {
        // Every ReviewState is a CymeTroMode, so the cast cannot fail.
        return stateSubject.cast(CymeTroMode.class);
    }

    public ExifValue getExifData() {
        return photoFile;
    }

    public Observable<ReviewState> stateObservable() {
        return stateSubject;
    }

    public Observable<String> pathObservable() {
        return pathSubject;
    }

    public String getComment() {
        return comment;
    }

    public void onFileSaved(File result, String comment) {
        // Pairs the saved file with the current exif data, so the exif carries over while the path
        // and comment change.
        FileData value = new FileData(result, photoFile);
        onPhotoReady(value, comment);
    }

    public void setState(ReviewState state) {
        stateSubject.onNext(state);
    }
}
