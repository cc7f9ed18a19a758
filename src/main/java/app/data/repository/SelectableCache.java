/*
 * Base cache that holds the items from a subclass's fetchSource in a map keyed by keyOf, and
 * reports whether a load has happened. Subclasses call subscribeToSource once from their
 * constructor. Each emission becomes a new map that replaces the contents, while reads look up or
 * copy under the map's lock.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.model.Selectable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import relay.BehaviorRelay;
import app.util.AppUtils2;
import logging.Logger;

import rx.Observable;

public abstract class SelectableCache<T extends Selectable> {

  protected final BehaviorRelay<Boolean> loadedSubject =
      BehaviorRelay.create(false);

  private final Map<String, T> itemsById = new HashMap<>();

  private Map<String, T> toMap(Collection<T> items) {
    // Null or empty input gives null, which replaceAll skips, so an empty result never clears the
    // old items. When two items share a key, the later one wins.
    if (items == null || items.isEmpty()) {
      return null;
    }
    Map<String, T> map = new HashMap<>();
    for (T item : items) {
      map.put(keyOf(item), item);
    }
    return map;
  }

  /**
   * Clear and refill happen under one lock, so snapshot() and findById() never read a half-filled
   * map. The loaded flag is set only after a real swap.
   */
  private void replaceAll(Map<String, T> snapshot) {
    if (snapshot != null) {
      synchronized (itemsById) {
        itemsById.clear();
        itemsById.putAll(snapshot);
      }
      loadedSubject.onNext(true);
    }
  }

  public T findById(String id) {
    synchronized (itemsById) {
      // An unknown id gives null.
      return itemsById.containsKey(id) ? itemsById.get(id) : null;
    }
  }

  public List<T> snapshot() {
    synchronized (itemsById) {
      // Returns a copy, so callers can iterate it while a swap happens. Its order follows the
      // HashMap, not the source.
      return new ArrayList<>(itemsById.values());
    }
  }

  public Observable<Boolean> observeLoaded() {
    // Emits false first, then true once; later swaps emit true again, but distinctUntilChanged
    // drops those repeats.
    return loadedSubject.distinctUntilChanged();
  }

  public boolean isLoaded() {
    return loadedSubject.getValue();
  }

  protected abstract String keyOf(T item);

  public abstract Observable<Collection<T>> fetchSource();

  protected void subscribeToSource() {
    // An error is logged and ends the subscription, so later source emissions no longer reach the
    // cache.
    fetchSource()
        .map(this::toMap)
        .compose(AppUtils2.getIoTransformer())
        .subscribe(this::replaceAll, Logger::error);
  }
}
