/*
 * Holds the shared state of an issue editing flow in two RxJava BehaviorSubjects: one for the
 * current EditState and one for the entity being edited. It also keeps the file last passed to
 * setStateWithFile. Callers push changes through setState, requestSave, setStateWithFile and
 * publishEntity. Readers either subscribe through observeState and observeEntity or read the
 * latest value at once with getState and getEntity. Because both are BehaviorSubjects, a new
 * subscriber first receives the most recent value.
 */
package app.sync;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import app.state.ClearableStore;

import rx.Observable;

/**
 * Base class with common functionality for issue presenters.
 */
public class BaseIssuePresenter<T extends DbEntity> implements ClearableStore {

    /** The current state of the editing process. */
    protected rx.subjects.BehaviorSubject<EditState> stateSubject;

    /**
     * Set to PENDING in the constructor and not written anywhere else in this class; getState
     * reads stateSubject, not this field.
     */
    protected EditState state;

    /** The entity being managed by this presenter. */
    protected rx.subjects.BehaviorSubject<T> entitySubject;

    private FileEntity file;

    public BaseIssuePresenter() {
        stateSubject = rx.subjects.BehaviorSubject.create(EditState.PENDING);
        state = EditState.PENDING;
        // The explicit null seed makes getEntity return null until publishEntity is first called.
        entitySubject = rx.subjects.BehaviorSubject.create((T) null);
    }

    @Override
    public void clear() {
        // Resets only the state and the entity; the file returned by getFile keeps its last value.
        stateSubject.onNext(EditState.PENDING);
        entitySubject.onNext(null);
    }

    public void clearEntity() {
        publishEntity(null);
    }

    public Observable<EditState> observeState() {
        // distinctUntilChanged drops repeated values, so calling setState(READY) twice reaches
        // subscribers once; observeEntity applies no such filter.
        return stateSubject.distinctUntilChanged();
    }

    /**
     * Same as {@link #observeState()}, under the name the list and viewer presenters use.
     */
    public Observable<EditState> observeEditState() {
        return observeState();
    }

    public EditState getState() {
        return stateSubject.getValue();
    }

    public FileEntity getFile() {
        return file;
    }

    public Observable<T> observeEntity() {
        return entitySubject;
    }

    public T getEntity() {
        return entitySubject.getValue();
    }

    public void requestSave() {
        stateSubject.onNext(EditState.EDIT_ISSUE_SAVING_CLICKED);
    }

    public void setState(EditState newState) {
        stateSubject.onNext(newState);
    }

    /**
     * Same as {@link #setState(EditState)}.
     */
    public void setEditState(EditState newState) {
        setState(newState);
    }

    public void setStateWithFile(EditState newState, FileEntity newFile) {
        // The file is assigned before the state is emitted, so a subscriber reacting to the new
        // state already sees the new file through getFile.
        file = newFile;
        stateSubject.onNext(newState);
    }

    public void publishEntity(T entity) {
        entitySubject.onNext(entity);
    }

    /**
     * Enum for all possible states when editing.
     */
    public enum EditState {
        PENDING,
        READY,
        STARTED,
        VIEWER_STARTED,
        PUSHPIN_CREATED,
        PUSHPIN_SELECTION_DONE_CLICKED,
        EDIT_ISSUE_STARTED,
        EDIT_NEW_ISSUE_STARTED,
        EDIT_ISSUE_BACK_PRESSED,
        EDIT_ISSUE_STATUS,
        EDIT_ISSUE_ASSIGNED_TO,
        EDIT_ISSUE_DUE_DATE,
        IN_GALLERY,
        IN_PHOTO,
        IN_PHOTO_REVIEW,
        EDIT_ISSUE_LBS_LOCATION,
        EDIT_ISSUE_LMV_LBS_LOCATION_START,
        EDIT_ISSUE_LMV_LBS_LOCATION_END,
        EDIT_ISSUE_OWNER,
        EDIT_ISSUE_ISSUE_TYPE,
        EDIT_ISSUE_ROOT_CAUSE,
        EDIT_ISSUE_CUSTOM_ATTRIBUTE,
        EDIT_LINKED_DOCUMENT,
        EDIT_LINKED_DOCUMENT_CHECKLIST,
        OPEN_DOCUMENT_FOR_PIN_ISSUE,
        EDIT_ISSUE_SAVING_CLICKED,
        IN_SNAPSHOT_WARNING,
        EDIT_ISSUE_SAVING_STARTED,
        EDIT_ISSUE_SAVING_IN_PROGRESS,
        EDIT_ISSUE_SAVED,
        EDIT_ISSUE_SAVE_FAILURE,
        EDIT_ISSUE_TEMPLATE,
        FINISHED;

        public static boolean isInProgress(EditState state) {
            // True for every state except READY, FINISHED and PENDING, so for example
            // EDIT_ISSUE_SAVED and EDIT_ISSUE_SAVE_FAILURE both count as in progress.
            return !(state == READY || state == FINISHED || state == PENDING);
        }
    }
}
