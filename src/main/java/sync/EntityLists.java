package sync;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List helpers for merging a page from the server into what is stored: rows with local changes
 * not yet synced win over the server's copy.
 */
public final class EntityLists {

  private EntityLists() {
  }

  /**
   * The server items, less those whose stored copy has changes that are not synced yet.
   */
  public static <T extends Syncable> List<T> excludeUnsynced(List<T> serverItems, List<T> localItems) {
    final Set<String> unsyncedIds = new HashSet<>();
    if (localItems != null) {
      for (T local : localItems) {
        if (local.getSyncStatus() != null && local.getSyncStatus() != SyncStatus.SYNCED) {
          unsyncedIds.add(local.id());
        }
      }
    }
    final List<T> result = new ArrayList<>();
    if (serverItems != null) {
      for (T item : serverItems) {
        if (!unsyncedIds.contains(item.id())) {
          result.add(item);
        }
      }
    }
    return result;
  }

  public static Set<String> ids(List<? extends Syncable> items) {
    final Set<String> ids = new HashSet<>();
    if (items != null) {
      for (Syncable item : items) {
        ids.add(item.id());
      }
    }
    return ids;
  }

  /**
   * The items whose key is not in ids; items without a key are kept.
   */
  public static <T extends DbEntity> List<T> exclude(List<T> items, Set<String> ids) {
    final List<T> result = new ArrayList<>();
    if (items != null) {
      for (T item : items) {
        if (!(item instanceof UpdatableDbEntity)
            || !ids.contains(((UpdatableDbEntity) item).primaryKeyValue())) {
          result.add(item);
        }
      }
    }
    return result;
  }
}
