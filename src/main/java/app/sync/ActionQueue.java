package app.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import java.util.ArrayDeque;

public abstract class ActionQueue {

  protected rx.subjects.PublishSubject<ActionEntity> updates;
  protected ArrayDeque<ActionEntity> queue;

  // subclasses to provide the implementation for the specific type of action here
  protected abstract ActionEntity transform(ActionEntity entity);

  // subclasses to provide the implementation for the specific type of action here
  protected abstract void onRemoving(@Nullable ActionEntity entity);

  /** creates a new action queue */
  protected ActionQueue() {
    this.updates = rx.subjects.PublishSubject.create();
    // The deque has no locking of its own; only the synchronized methods below guard it.
    this.queue = new ArrayDeque<>();
  }

  /**
   * puts the entity at the front of the queue
   *
   * @param entity the action to put first
   */
  protected void addFirst(ActionEntity entity) {
    queue.addFirst(entity);
    // Published after insertion, so an observer reacting to the update already finds the entity in
    // the queue.
    updates.onNext(entity);
  }

  /**
   * enqueues the entity
   *
   * @param entity the action to enqueue
   */
  protected void addLast(ActionEntity entity) {
    queue.addLast(entity);
    updates.onNext(entity);
  }

  /**
   * a stream of the updates to the queue, you will want to filter on the specific type
   *
   * @return the set of updates of the action queue
   */
  public rx.Observable<ActionEntity> observe2() {
    return updates;
  }

  /**
   * @return the first item on the queue without dequeueing it
   */
  public synchronized ActionEntity peek2() {
    // Returns null when the queue is empty.
    return queue.peek();
  }

  /**
   * clears the queue
   */
  public synchronized void clear() {
    // Publishes nothing to observers of the updates.
    queue.clear();
  }

  /**
   * enqueues an item into the first spot of the queue
   *
   * @param entity the item to enqueue
   */
  public synchronized void enqueueFirst(ActionEntity entity) {
    // If transform throws, nothing is added or published; a null result makes ArrayDeque throw
    // NullPointerException.
    addFirst(transform(entity));
  }

  /**
   * enqueues an item into the queue
   *
   * @param entity the item to enqueue
   */
  public synchronized void enqueue(ActionEntity entity) {
    addLast(transform(entity));
  }

  /**
   * whether the queue should allow for the scheduling of processing here
   */
  public boolean canProcess() {
    return true;
  }

  /**
   * a callback for when an item is dequeued (removed from queue because it is expected to be
   * acted upon.
   *
   * @param entity the dequeued item
   */
  public void onDequeued(ActionEntity entity) {}

  /**
   * removes an item from the queue, calling {@link #onRemoving(ActionEntity)} first
   *
   * @param entity the action to remove
   */
  public synchronized boolean removeItem(ActionEntity entity) {
    // onRemoving runs even when the entity is absent or null; the return value tells whether
    // anything was actually removed.
    onRemoving(entity);
    return queue.remove(entity);
  }

  /**
   * determines whether the action queue is empty (no actions enqueued but waiting to be processed)
   *
   * @return whether the queue is empty
   */
  public boolean isEmpty() {
    return queue.isEmpty();
  }

  /** @return the size of the action queue */
  public int size() {
    return queue.size();
  }


}
