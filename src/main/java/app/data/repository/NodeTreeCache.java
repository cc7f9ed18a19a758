package app.data.repository;

import com.evrinex.bim.docs.data.model.NodeEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils2;

/**
 * Tree over cached nodes, keyed by id and linked by parent id.
 */
public abstract class NodeTreeCache<T extends NodeEntity>
    extends SelectableCache<T> {

  public T findItemById(String id) {
    return findById(id);
  }

  public List<T> childrenOf(String parentId) {
    List<T> children = new ArrayList<>();
    for (T item : snapshot()) {
      if (Objects.equals(parentId, item.getParentId())) {
        children.add(item);
      }
    }
    return children;
  }

  public List<T> pathOf(T node) {
    return buildPath(node, true);
  }

  /**
   * Lists nodes from the root down to node, e.g. root, floor, room. With skipRoot this gives
   * floor, room; the root alone stays. The walk stops at the first parent missing from the cache.
   * A null node or a null or empty id gives null.
   */
  public List<T> buildPath(T node, boolean skipRoot) {
    if (node == null || AppUtils2.isNullOrEmpty(node.getId())) {
      return null;
    }
    LinkedList<T> path = new LinkedList<>();
    while (node != null) {
      path.add(0, node);
      node = parentOf(node);
    }
    if (skipRoot && path.size() > 1) {
      path.remove(0);
    }
    return path;
  }

  @Override
  protected String keyOf(T item) {
    return item.getId();
  }

  public T parentOf(T node) {
    return findItemById(node.getParentId());
  }

  /**
   * With several level-0 nodes, which one is returned is not fixed, because snapshot follows
   * HashMap order. Null when none is cached.
   */
  public T findRoot() {
    for (T item : snapshot()) {
      if (item.getLevel() == 0) {
        return item;
      }
    }
    return null;
  }
}
