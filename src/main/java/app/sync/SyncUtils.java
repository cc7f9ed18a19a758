package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.issue.model.RfiEntity;
import app.issue.model.SyncableRecord;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyncUtils {

  /**
   * Drops from the remote records those whose keys are unsynced in the local records.
   *
   * @param remoteRecords     list of records fetched remotely
   * @param localRecords      list of records in local storage
   * @param <T> type that implements {@link SyncableRecord}
   * @return remote records whose keys are not unsynced locally
   */
  public static <T extends SyncableRecord> List<T> excludeUnsynced(List<T> remoteRecords,
                                                                   List<T> localRecords) {
    // Example: remote A, B, C and local B (unsynced), C (synced), D (unsynced) give A and C; D has
    // no effect because it is not remote.
    Set<String> unsyncedKeys = unsyncedKeys(localRecords);

    return excludeKeys(remoteRecords, unsyncedKeys);
  }

  /**
   * get the unsynced keys of a given list of records.
   *
   * @param records the given list of records
   * @param <T> type that implements {@link SyncableRecord}
   * @return the unsynced keys
   */
  @NonNull
  public static <T extends SyncableRecord> Set<String> unsyncedKeys(List<T> records) {
    Set<String> unsyncedKeys = new HashSet<>();
    // Duplicate keys collapse into one set entry.
    for (T record : records) {
      // Any status other than SYNCED counts, a null status included.
      if (record.getSyncStatus() != SyncStatus.SYNCED) {
        unsyncedKeys.add(record.primaryKeyValue());
      }
    }

    return unsyncedKeys;
  }

  /**
   * get a list excluding the records whose primary keys are in the given set of keys.
   *
   * @param records the list of records
   * @param unsyncedKeys unsynced keys
   * @param <T> type that implements {@link SyncableRecord}
   * @return the excluded list of records
   */
  @NonNull
  public static <T extends SyncableRecord> List<T> excludeKeys(List<T> records, Set<String> unsyncedKeys) {
    List<T> syncedRecords = new ArrayList<>();
    for (T record : records) {
      // Keeps the input order; an empty key set returns a copy of every record.
      if (!unsyncedKeys.contains(record.primaryKeyValue())) {
        syncedRecords.add(record);
      }
    }
    return syncedRecords;
  }

  /**
   * get a list excluding the syncables whose primary keys are in the given set of keys.
   *
   * @param records the list of records to be excluded
   * @param unsyncedKeys set of keys to be excluded
   * @param <T> type of the records; only {@link Syncable} ones can be excluded
   * @return the resultant excluded list
   */
  @NonNull
  public static <T> List<T> excludeSyncableKeys(List<T> records, Set<String> unsyncedKeys) {
    List<T> syncedRecords = new ArrayList<>();
    for (T record : records) {
      // Records that are not Syncable are always kept, whatever the keys.
      if (record instanceof Syncable && unsyncedKeys.contains(((Syncable) record).primaryKeyValue())) {
        continue;
      }
      syncedRecords.add(record);
    }
    return syncedRecords;
  }

  /**
   * Filter only unsynced records from list.
   *
   * @param records list of records
   * @param <T> type that implements {@link Syncable}
   * @return list of unsynced records
   */
  @NonNull
  public static <T extends Syncable> List<T> filterUnsynced(List<T> records) {
    List<T> unsyncedRecords = new ArrayList<>();
    for (T record : records) {
      // Same rule as unsyncedKeys: anything not SYNCED, null included, is kept.
      if (record.getSyncStatus() != SyncStatus.SYNCED) {
        unsyncedRecords.add(record);
      }
    }
    return unsyncedRecords;
  }

  /**
   * Copies the tmp local Id from a tmpSource entity to an target entity, if available.
   *
   * @param target  Entity where the tmp local id should be copied to
   * @param tmpSrc  Entity from which the tmp local id should be copied
   * @return  cloned target Entity with allocated tmp local id
   */
  @NonNull
  public static BribeRiaEntity copyTmpLocalId(@NonNull BribeRiaEntity target, @Nullable BribeRiaEntity tmpSrc) {

    // A null source or a null or empty temp id returns the target instance itself.
    if (tmpSrc != null && !AppUtils2.isNullOrEmpty(tmpSrc.tmpLocalId())) {
      // The target is not modified; a new entity carrying the source's temp id is built.
      return target.toBuilder().setTmpLocalId(tmpSrc.tmpLocalId()).build();
    }

    return target;
  }

  /**
   * Copies the tmp local Ids from a tmpSources entities to target entities, if available.
   *
   * @param targets  List of target Entities where the tmp local ids should be copied to
   * @param tmpSrcs List of source entities from which the tmp local ids should be copied
   * @return  cloned list of Entities with allocated tmp local ids
   */
  @NonNull
  public static List<BribeRiaEntity> copyTmpLocalIds(@NonNull List<BribeRiaEntity> targets,
      @NonNull List<BribeRiaEntity> tmpSrcs) {

    List<BribeRiaEntity> clonedEntities = new ArrayList<>(targets.size());

    // Sources are matched to targets by id; if two sources share an id, the later one wins.
    Map<String, BribeRiaEntity> tmpSrcsMap = new HashMap<>();

    for (BribeRiaEntity entity : tmpSrcs) {
      tmpSrcsMap.put(entity.id(), entity);
    }

    // Output keeps target order and size; targets with no matching source come back unchanged.
    for (BribeRiaEntity entity : targets) {
      clonedEntities.add(copyTmpLocalId(entity, tmpSrcsMap.get(entity.id())));
    }

    return clonedEntities;
  }

  /**
   * Copies the tmp local Id from a tmpSource entity to an target entity, if available.
   *
   * @param target  Entity where the tmp local id should be copied to
   * @param tmpSource  Entity from which the tmp local id should be copied
   * @return  cloned target Entity with allocated tmp local id
   */
  @NonNull
  public static BaseIssueEntity copyBaseTmpLocalId(@NonNull BaseIssueEntity target, @Nullable BaseIssueEntity tmpSource) {

    // Same rules as copyTmpLocalId: without a usable source id the target itself is returned.
    if (tmpSource != null && !AppUtils2.isNullOrEmpty(tmpSource.tmpLocalId())) {
      return target.toBuilder().setTmpLocalId(tmpSource.tmpLocalId()).build();
    }

    return target;
  }

  /**
   * Copies the tmp local Ids from a tmpSources entities to target entities, if available.
   *
   * @param targets  List of target Entities where the tmp local ids should be copied to
   * @param tmpSrcs List of source entities from which the tmp local ids should be copied
   * @return cloned list of Entities with allocated tmp local ids
   */
  @NonNull
  public static List<BaseIssueEntity> copyBaseTmpLocalIds(@NonNull List<BaseIssueEntity> targets,
                                                      @NonNull List<BaseIssueEntity> tmpSrcs) {

    List<BaseIssueEntity> clonedEntities = new ArrayList<>(targets.size());

    // Matched by id; a later duplicate source id overrides an earlier one.
    Map<String, BaseIssueEntity> tmpSrcsMap = new HashMap<>();

    for (BaseIssueEntity entity : tmpSrcs) {
      tmpSrcsMap.put(entity.id(), entity);
    }

    for (BaseIssueEntity entity : targets) {
      clonedEntities.add(copyBaseTmpLocalId(entity, tmpSrcsMap.get(entity.id())));
    }

    return clonedEntities;
  }

  /**
   * Copies the tmp local Id from a tmpSource entity to an target entity, if available.
   *
   * @param target  Entity where the tmp local id should be copied to
   * @param tmpSrc  Entity from which the tmp local id should be copied
   * @return  target Entity with allocated tmp local id
   */
  @NonNull
  public static RfiEntity copyTmpLocalIdAny(@NonNull RfiEntity target, @Nullable RfiEntity tmpSrc) {

    // if BaseIssue or subclass, the builder pattern should be used otherwise "raw" destructive update
    if (tmpSrc != null && !AppUtils2.isNullOrEmpty(tmpSrc.getTmpLocalId())) {
      if (target instanceof BaseIssueEntity) {
        return (RfiEntity) ((BaseIssueEntity) target).toBuilder().setTmpLocalId(tmpSrc.getTmpLocalId()).build();
      } else {
        // After this in-place update the returned value is the caller's own target, so the
        // caller's instance has changed too.
        target.setTmpLocalId(tmpSrc.getTmpLocalId());
      }
    }

    return target;
  }

  /**
   * Copies the tmp local Ids from a tmpSources entities to target entities, if available.
   *
   * @param targets  List of target Entities where the tmp local ids should be copied to
   * @param tmpSrcs List of source entities from which the tmp local ids should be copied
   * @return  list of Entities with allocated tmp local ids
   */
  @NonNull
  public static List<RfiEntity> copyTmpLocalIdsAny(@NonNull List<RfiEntity> targets,
                                                      @NonNull List<RfiEntity> tmpSrcs) {

    List<RfiEntity> clonedEntities = new ArrayList<>(targets.size());

    Map<String, RfiEntity> tmpSrcsMap = new HashMap<>();

    // Same id matching as copyTmpLocalIds; a later duplicate id overrides an earlier one.
    for (RfiEntity entity : tmpSrcs) {
      tmpSrcsMap.put(entity.id(), entity);
    }

    for (RfiEntity entity : targets) {
      clonedEntities.add(copyTmpLocalIdAny(entity, tmpSrcsMap.get(entity.id())));
    }

    return clonedEntities;
  }
}
