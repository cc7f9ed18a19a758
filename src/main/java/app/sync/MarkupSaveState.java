package app.sync;

import rx.subjects.BehaviorSubject;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;

import app.state.ClearableStore;

import rx.Observable;

/**
 * Holds the save state of the markup being edited.
 */
public class MarkupSaveState implements ClearableStore {

  /**
   * Only READY and PENDING count as not busy in isBusy. isSaving treats SAVING, SAVED_TO_QUEUE,
   * SAVED_BY_LMV and FINISHED as saving.
   */
  public enum SaveStatus {PENDING, READY, STARTED, IN_PROGRESS, SAVING, SAVED_BY_LMV, SAVED_TO_QUEUE, SAVED_TO_LMV, NOTIFY_MESSAGE, SAVE_FAILED, FINISHED}

  private final BehaviorSubject<Boolean> enabledSubject;
  private final BehaviorSubject<Boolean> dirtySubject;
  private final BehaviorSubject<Boolean> finishedSubject;
  /**
   * The status is kept twice. This subject receives every setStatus, while the status field below
   * changes only through syncStatus and resetStatus.
   */
  private BehaviorSubject<SaveStatus> statusSubject = BehaviorSubject.create(SaveStatus.PENDING);
  /**
   * Snapshot read by isSaving. It can lag behind the subject until syncStatus is called.
   */
  private SaveStatus status = SaveStatus.PENDING;
  private MarkupEntity markupEntity = null;
  private MarkupStatus markupStatus = null;

  /**
   * Creates a new state handler and initializes the default values.
   */
  public MarkupSaveState() {
    enabledSubject = BehaviorSubject.create(false);
    dirtySubject = BehaviorSubject.create(false);
    finishedSubject = BehaviorSubject.create(false);
  }

  /**
   * Clears the state and sets up the default values.
   */
  @Override
  public void clear() {
    // Resets the subjects and the entity but leaves the status snapshot and markupStatus as they
    // were, so resetStatus is needed to reset the snapshot as well.
    setStatus(SaveStatus.PENDING);
    setMarkupEntity(null);
    setEnabled(false);
    setDirtyAndFinished(false, false);
  }

  /**
   * Removes the entity
   */
  public void clearMarkupEntity() {
    markupEntity = null;
  }

  public MarkupStatus getMarkupStatus() {
    return markupStatus;
  }

  public Observable<SaveStatus> getStatusObservable() {
    return statusSubject.distinctUntilChanged();
  }

  public Observable<Boolean> getFinishedObservable() {
    return finishedSubject;
  }

  public MarkupEntity getMarkupEntity() {
    return markupEntity;
  }

  /**
   * Get the stream to listen for changes on whether the markup is dirty
   *
   * @return The rxjava Observable to listen to
   */
  public Observable<Boolean> getDirtyObservable() {
    return dirtySubject;
  }

  /**
   * Gets the status of whether the save state is busy or not. Where true, indicates
   * that markup save state is busy
   *
   * @return True indicates that it is busy
   */
  public boolean isBusy() {
    // Reads the live subject rather than the snapshot, so a setStatus shows up here at once.
    return statusSubject.getValue() != SaveStatus.READY && statusSubject.getValue() != SaveStatus.PENDING;
  }

  /**
   * Get the stream to listen for changes on whether the markup save button is enabled or not
   *
   * @return The rxjava Observable to listen to
   */
  public Observable<Boolean> getEnabledObservable() {
    return enabledSubject
        .onBackpressureLatest()
        .distinctUntilChanged();
  }

  /**
   * Checks corresponding save status enum whether is in saving state
   *
   * @return True indicating it is in saving state
   */
  public Boolean isSaving() {
    // Reads the snapshot, so a status set after the last syncStatus is not seen here.
    switch (status) {
      case SAVING:
      case SAVED_TO_QUEUE:
      case SAVED_BY_LMV:
      case FINISHED:
        return Boolean.TRUE;
      default:
        return Boolean.FALSE;
    }
  }

  /**
   * Resets the status
   */
  public void resetStatus() {
    status = SaveStatus.PENDING;
  }

  /**
   * Sets the markup status
   *
   * @param markupStatus The current markup status state
   */
  public void setMarkupStatus(MarkupStatus markupStatus) {
    this.markupStatus = markupStatus;
  }

  /**
   * Sets the enabled state
   *
   * @param enabled if the enabled state is on or off
   */
  public void setEnabled(boolean enabled) {
    enabledSubject.onNext(enabled);
  }

  /**
   * Sets both dirty and finished flag simultaneously
   *
   * @param dirty    the dirty flag
   * @param finished the finished flag
   */
  public void setDirtyAndFinished(boolean dirty, boolean finished) {
    // Dirty is emitted before finished, so a listener on finished already sees the new dirty
    // value.
    dirtySubject.onNext(dirty);
    finishedSubject.onNext(finished);
  }

  /**
   * Sets the status
   *
   * @param status the status
   */
  public void setStatus(SaveStatus status) {
    statusSubject.onNext(status);
  }

  /**
   * Syncs the current state with the status
   */
  public void syncStatus() {
    // Copies the subject's current value into the snapshot used by isSaving.
    status = statusSubject.getValue();
  }

  /**
   * Sets the markup entity
   *
   * @param markupEntity the markup
   */
  public void setMarkupEntity(MarkupEntity markupEntity) {
    this.markupEntity = markupEntity;
  }
}
