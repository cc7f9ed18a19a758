package app.sync;

import androidx.annotation.NonNull;

import app.briberia.IssueActionResultStore;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offline action completion bus that broadcasts the status of action completion of success, failure
 * or pending.
 */
public class ActionEventBus {

    IssueActionResultStore recorder;
    /**
     * Status values carried by each event; the is checks on ActionEvent map one to one onto these.
     */
    public enum ActionStatus2 {
    SUCCESS,
    FAILURE,
    PENDING,
    IN_PROGRESS
    }


  /**
   * action event carrying the action, its type, its status and optional extras
   */
  public static class ActionEvent {
    private final ActionEntity entity;
    private final ActionType actionType;
    private final ActionStatus2 status;
    private final Map<String, Object> extras;

    public ActionEvent(ActionEntity entity, ActionType actionType, ActionStatus2 status) {
      this.entity = entity;
      this.actionType = actionType;
      this.status = status;
      // Extras start empty in a plain HashMap and are changed in place by withExtra.
      this.extras = new HashMap<>();
    }

    public ActionEntity getEntity() {
      return entity;
    }

    public ActionType getActionType() {
      return actionType;
    }

    /**
     * Returns this same event, so extras added after emit are seen by everyone holding it.
     */
    public ActionEvent withExtra(String key, Object value) {
      extras.put(key, value);
      return this;
    }

    public Object getExtra(String key) {
      return extras.get(key);
    }

    public boolean isFailure() {
      // Exactly one of these checks holds for a non-null status; a null status makes all four
      // false.
      return status == ActionStatus2.FAILURE;
    }
    public boolean isSuccess() {
      return status == ActionStatus2.SUCCESS;
    }
    public boolean isPending() {
      return status == ActionStatus2.PENDING;
    }
    public boolean isInProgress() {
      return status == ActionStatus2.IN_PROGRESS;
    }
  }

  private final rx.subjects.PublishSubject<ActionEvent> subject;

  public ActionEventBus() {
    this.subject = rx.subjects.PublishSubject.create();
  }

  public static ActionEvent createEvent(ActionEntity entity, ActionStatus2 status) {
    // The type is read from the entity when the event is made.
    return new ActionEvent(entity, entity.getActionType(), status);
  }

  /** emits the event to the bus */
  public void emit(ActionEvent event) {
    // When set, the recorder receives the event before subscribers of the stream do.
    if (recorder != null) {
      recorder.publish(event);
    }
    subject.onNext(event);
  }

  /** a convenience method to publish the action success on a bus */
  public void succeed(ActionEntity entity) {
    emit(createEvent(entity, ActionStatus2.SUCCESS));
  }

  /** a convenience method to publish the action failure on a bus */
  public void fail(ActionEntity entity) {
    emit(createEvent(entity, ActionStatus2.FAILURE));
  }

  /**
   * observes the types of actions
   *
   * @param types the list of action events to observe
   * @return the observable action event filtering on the given types of events
   */
  public rx.Observable<ActionEvent> observeTypes(@NonNull List<ActionType> types) {
    // The caller's list is consulted on every event, so later edits to it change what passes.
    return subject.filter(event -> types.contains(event.getActionType()));
  }

  /**
   * observes the type of action
   *
   * @param type the type of action event to observe
   * @return the observable action event filtering on the given type of events
   */
  public rx.Observable<ActionEvent> observeType(ActionType type) {
    // An event whose action type is null throws here, since equals is called on it.
    return subject.filter(event -> event.getActionType().equals(type)).first();
  }

  /**
   * observes the type of action without further operators on the filtered stream
   *
   * @param type the type of action event to observe
   * @return the observable action event filtering on the given type of events
   */
  public rx.Observable<ActionEvent> observeTypeLive(ActionType type) {
    return subject.filter(event -> event.getActionType().equals(type));
  }

}
