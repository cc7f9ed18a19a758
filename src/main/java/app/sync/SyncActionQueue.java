package app.sync;

import androidx.annotation.Nullable;

import app.util.AppUtils2;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;

import java.util.Collections;
import java.util.List;

public class SyncActionQueue extends ActionQueue {

  private DatabaseHelper database;

  /**
   * creates the queue with the database helper
   *
   * @param database the database to persist the action to this queue
   */
  public SyncActionQueue(DatabaseHelper database) {
    this.database = database;
  }

  /**
   * called when an item is removed from the queue
   *
   * @param entity the item removed from the queue
   */
  @Override
  protected void onRemoving(@Nullable ActionEntity entity) {
    if (entity != null) {
      database.deleteAction(entity.id()).toBlocking().first();
    }
  }

  /**
   * stores the action in the database before it is enqueued
   *
   * @param entity the item transform when enqueueing
   * @return a transformed entity for inserting in the queue
   */
  @Override
  protected ActionEntity transform(ActionEntity entity) {
    // The action is persisted first, and the returned entity, not the argument, is what gets
    // queued.
    entity = database.insertAction(entity).toBlocking().first();
    return entity;
  }

  /**
   * reloads the failed actions into the queue, leaving out the excluded ids
   *
   * @param excludeIds the ids to exclude (optional) during the reload
   */
  public void reload(@Nullable List<String> excludeIds) {
    // Runs asynchronously; a null exclusion list means every failed action is loaded.
    database.getFailedActionsExcluding(excludeIds)
        .compose(AppUtils2.getIoTransformer())
        .first()
        .subscribe(this::enqueueSorted);
  }

  /**
   * reloads without an exclusion list
   */
  public void reloadAll() {
    reload(null);
  }

  /**
   * replaces the queue content with the loaded actions sorted by timestamp
   *
   * @param actions the actions loaded
   */
  private void enqueueSorted(List<ActionEntity> actions) {
    // An empty or null load leaves the current queue as it is instead of clearing it.
    if (actions == null || actions.isEmpty()) {
      return;
    }

    // Same monitor as the synchronized enqueue and removeItem, so the clear and refill cannot
    // interleave with them.
    synchronized (this) {
      clear();
      // Sorts the loaded list in place.
      Collections.sort(actions, ActionEntity.getTimestampComparator());
      for (ActionEntity action : actions) {
        addLast(action);
      }
    }
  }
}
