/*
 * Syncs a container's location breakdown from a remote service into the local database and
 * publishes a sync status for each container. sync sends SYNC_LBS actions to syncLbs. Depending on
 * a settings flag, syncLbs either pages through location nodes (fetchAllPages and appendPage fill
 * one list, which buildV2Tree then processes) or fetches one tree response for insertTree. Both
 * paths work out each node's level and leaf flag, then replace the container's stored rows.
 * containerSubjects holds one status subject per container: it is set false when a sync starts or
 * the selected container changes, and true once the sync emits.
 */
package app.sync;

import rx.subjects.BehaviorSubject;

import app.network.RegionalForgeService;

import androidx.annotation.VisibleForTesting;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.SyncLbsActionData;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;
import com.evrinex.bim.docs.data.model.lbs.LbsChildMetadata;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntityInsertionOnlyV2;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsV2Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger;
import app.prefs.SettingsRepository;
import app.util.AppUtils2;

import rx.Observable;

public class LbsSyncHandler implements ActionSyncManager {

  private final SettingsRepository preferences;
  private final ProjectSelector projectSelector;
  private final RegionalForgeService lbsApi;
  private final DatabaseHelper lbsDao;
  /**
   * Entries are created lazily by getContainerStatusSubject and are never removed.
   */
  private final Map<String, BehaviorSubject<Boolean>> containerSubjects = new HashMap<>();

  public LbsSyncHandler(SettingsRepository preferences, ProjectSelector projectSelector, RegionalForgeService lbsApi, DatabaseHelper lbsDao) {
    this.preferences = preferences;
    this.projectSelector = projectSelector;
    this.lbsApi = lbsApi;
    this.lbsDao = lbsDao;

    // Subscribing here means the status reset on container change is active from the moment the
    // handler exists.
    subscribeToContainerChanges();
  }

  /**
   * Walks the tree depth first, giving each child its parent's level plus one and then recursing
   * into it. The entity's own level must already be in entityLevels, starting from the root at 0.
   * A child id with no entity in idToEntity still gets a level, but the walk stops there because a
   * null entity is passed down.
   */
  private void assignLevels(LbsEntity entity, Map<String, LbsEntity> idToEntity, Map<String, Integer> entityLevels) {
    if (entity != null && entity.relationships().children() != null) {
      int level = entityLevels.get(entity.id()) + 1;
      for (LbsChildMetadata child : entity.relationships().children().data()) {
        entityLevels.put(child.id(), level);
        assignLevels(idToEntity.get(child.id()), idToEntity, entityLevels);
      }
    }
  }

  /**
   * A new container starts at false, so a subscriber sees "not synced" until a sync for that
   * container emits.
   */
  private BehaviorSubject<Boolean> getContainerStatusSubject(String containerId) {
    if (!containerSubjects.containsKey(containerId)) {
      containerSubjects.put(containerId, BehaviorSubject.create(false));
    }
    return containerSubjects.get(containerId);
  }

  private Observable<List<LbsEntityInsertionOnlyV2>> fetchAllPages(
      List<LbsEntityInsertionOnlyV2> allResults,
      String containerId, final int limit, final int offset) {
    // Each request fetches one page, and appendPage decides whether to request the next, so the
    // chain keeps extending until the server reports no more pages.
    return lbsApi.getForgeServiceForRegion().listLocationNodes(containerId, limit, offset)
                 .switchMap(response -> appendPage(allResults, containerId, limit, offset, response));
  }

  /**
   * Marks parent, level and leaf flag of the entities, walking the tree down from the root, and
   * replaces the stored entities of the container.
   *
   * @param entities    - all the entities that we receive from the metadata endpoint, which we want
   *                    to mark the levels for.
   * @param containerId - the containerId that we are updating
   * @param rootId      - the id that we want to mark as the root
   * @return - a status indicating we successfully inserted and marked levels.
   */
  private Observable<Boolean> insertTree(List<LbsEntity> entities, String containerId, String rootId) {
    // We first populate and initialize maps for each element of our tree.
    Map<String, LbsEntity> idToEntity = new HashMap<>();
    // Despite its name, the key is the child id and the value is its parent's id; a child listed
    // by several parents keeps the last parent seen.
    Map<String, String> parentIdToChildId = new HashMap<>();
    Map<String, Boolean> isLeaf = new HashMap<>();
    Map<String, Integer> entityLevels = new HashMap<>();
    List<LbsEntity> allEntities = new ArrayList<>();
    LbsEntity rootEntity = null;

    for (LbsEntity entity : entities) {
      idToEntity.put(entity.id(), entity);
      if (entity.id().equals(rootId)) {
        entityLevels.put(entity.id(), 0);
        rootEntity = entity;
      }

      // An entity counts as a leaf only when it has a children list and that list is empty; a
      // missing children relationship gives false.
      boolean entityIsLeaf = entity.relationships().children() != null;
      if (entityIsLeaf) entityIsLeaf = entity.relationships().children().data().size() == 0;

      // Mark all children of this element as having this element as parent, for iteration later.
      if (entity.relationships().children() != null) {
        for (LbsChildMetadata childMetadata : entity.relationships().children().data()) {
          parentIdToChildId.put(childMetadata.id(), entity.id());
        }
      }

      isLeaf.put(entity.id(), entityIsLeaf);
    }

    // If no entity matched rootId, rootEntity is null, nothing beyond the empty map is assigned,
    // and every entity later gets a null level.
    assignLevels(rootEntity, idToEntity, entityLevels);

    // We loop over all entities again to do the following:
    //   - mark the parents
    //   - mark the level
    //   - mark whether the entry is a leaf element.
    for (LbsEntity entity : entities) {
      Boolean entityIsLeaf = isLeaf.get(entity.id());
      String entityParentId = parentIdToChildId.get(entity.id());
      // Entities the root walk never reached have no entry in entityLevels and get a null level;
      // the root gets a null parent id because no entity lists it as a child.
      LbsAttributes attributes = entity.attrs().toBuilder()
                                       .setParentId(entityParentId)
                                       .setLevel(entityLevels.get(entity.id()))
                                       .setIsLeaf(entityIsLeaf).build();
      LbsEntity lbsEntity = entity.toBuilder()
                                  .setContainerId(containerId)
                                  .setAttrs(attributes).build();
      allEntities.add(lbsEntity);
    }

    // Once all the entities are enriched with parentId and level, update data source.
    lbsDao.replaceLbsForContainer(allEntities, containerId);
    return Observable.just(true);
  }

  private Observable<ActionEntity> syncLbs(ActionEntity action) {
    SyncLbsActionData lbsData = SyncLbsActionData.createFromJson(action.data().value());
    String containerId = lbsData.containerId();
    // Starts at offset 0 with pages of 10000; the one ArrayList passed here collects every page.
    Observable pagedTreeRequest = fetchAllPages(new ArrayList<>(), containerId, 10000, 0)
            .switchMap(results -> insertPagedTree(containerId, results));
    // insertMetadataTree returns an Observable, so this stream emits that Observable as its value,
    // and the tree is written when the map function runs.
    Observable metadataTreeRequest = lbsApi.getForgeServiceForRegion().getLocationTree(containerId).map(resp -> insertMetadataTree(containerId, resp));
    // Marks the container as not synced before the chosen request is handed back.
    getContainerStatusSubject(containerId).onNext(false);
    // Only one of the two requests is returned, chosen by the V2 flag. markSynced sets the status
    // to true for each value that stream emits and passes the action through unchanged.
    return (preferences.isLbsV2Enabled() ? pagedTreeRequest : metadataTreeRequest).map(v -> markSynced(containerId, action, v));
  }

  private Observable appendPage(List<LbsEntityInsertionOnlyV2> allEntities, String containerId, int limit, int offset, LbsV2Response response) {
    // Appends into the list shared across all pages, so the final emission holds every result in
    // page order.
    allEntities.addAll(response.results());
    boolean hasMorePages = response.pagination().hasMorePages();
    // Example with limit 10000: the first call uses offset 0; while pages remain, the next call
    // uses 10000, then 20000, until hasMorePages is false and the whole list is emitted.
    return hasMorePages ? fetchAllPages(allEntities, containerId, limit, offset + limit) : Observable.just(allEntities);
  }

  private Observable insertPagedTree(String containerId, List<LbsEntityInsertionOnlyV2> results) {
    return buildV2Tree(results, containerId);
  }

  private Observable insertMetadataTree(String containerId, LbsMetadataResponse resp) {
    return insertTree(resp.included(), containerId, resp.data().relationships().rootNode().data().id());
  }

  /**
   * The emitted value is ignored; the method only marks the container synced and returns the same
   * action.
   */
  private ActionEntity markSynced(String containerId, ActionEntity action, Object value) {
    getContainerStatusSubject(containerId).onNext(true);
    return action;
  }

  private void markNotSynced(String containerId) {
    getContainerStatusSubject(containerId).onNext(false);
  }

  private void subscribeToContainerChanges() {
    // ofType drops emissions that are not Strings and distinctUntilChanged skips repeats, so only
    // a real change of container id resets that container's status to false.
    projectSelector.lbsContainerId()
               .ofType(String.class)
               .distinctUntilChanged()
               .compose(AppUtils2.getIoTransformer())
               .subscribe(this::markNotSynced);
  }

  @Override
  public Observable<ActionEntity> sync(ActionEntity action) {
    // Only SYNC_LBS is handled; any other action type returns an error observable carrying
    // UNKNOWN_ACTION.
    switch (action.getActionType()) {
      case SYNC_LBS:
        return syncLbs(action);
      default:
        return Observable.error(new ActionException(ActionException.ExceptionType.UNKNOWN_ACTION));
    }
  }

  /**
   * Places each entity once its parent's level is known; otherwise the entity goes to the back of
   * the queue. Only placed entities, the ones in set, are stored, and the rest are left out.
   */
  @VisibleForTesting
  public Observable<Boolean> buildV2Tree(List<LbsEntityInsertionOnlyV2> entities,
      String containerId) {
    // Holds the ids that appear as some entity's parent; an entity whose id is not in here is
    // marked as a leaf.
    Set<String> entitiesWithParents = new HashSet<>();
    Map<String, Integer> entityLevels = new HashMap<>();
    List<LbsEntityInsertionOnlyV2> allEntities = new ArrayList<>();
    LinkedList<LbsEntityInsertionOnlyV2> queue = new LinkedList<>(entities);
    Set<LbsEntityInsertionOnlyV2> set = new HashSet<>();
    // Iterate to find top level element and mark its level 0. All child elements' level is (parent level + 1).
    for (LbsEntityInsertionOnlyV2 lbsEntity : queue) {
      // Only the first entity with a null or empty parentId becomes the root at level 0; any other
      // such entity stays queued and is never placed.
      if (AppUtils2.isNullOrEmpty(lbsEntity.parentId())) {
        // The break straight after the removal stops the for-each from continuing over the list it
        // just changed.
        queue.remove(lbsEntity);
        entityLevels.put(lbsEntity.id(), 0);
        set.add(lbsEntity);
        break;
      }
    }
    // Counts requeues in a row without any progress; it is reset to zero whenever an entity is
    // placed.
    int infiniteLoopPreventer = 0;
    while (!queue.isEmpty()) {
      LbsEntityInsertionOnlyV2 entity = queue.poll();
      Integer entityLevel = entityLevels.get(entity.parentId());
      if (entityLevel != null) {
        entityLevels.put(entity.id(), entityLevel + 1);
        entitiesWithParents.add(entity.parentId());
        set.add(entity);
        infiniteLoopPreventer = 0;
      } else {
        queue.add(entity);
        infiniteLoopPreventer++;
      }
      // Once the count exceeds the queue size, every remaining entity has been polled since the
      // last placement without its parent being found, so the loop stops. Example with A already
      // at level 0 and queue [C(parent B), B(parent A)]: C is requeued (count 1, size 2), B is
      // placed at level 1 (count 0), then C is placed at level 2. A lone orphan is polled twice
      // (count 2 > size 1) before the loop breaks.
      if (infiniteLoopPreventer > queue.size()) {
        Logger.e("No process made while iterating over LBS tree, possible tree is incomplete, breaking infinite loop");
        break;
      }
    }
    // The output follows HashSet iteration order, not input order.
    for (LbsEntityInsertionOnlyV2 entity: set) {
      // In the example above, A and B appear as parents, so only C is a leaf.
      Boolean isLeaf = !entitiesWithParents.contains(entity.id());
      Integer level = entityLevels.get(entity.id());
      LbsEntityInsertionOnlyV2 newEntity = entity.toBuilder()
                                                 .setContainerId(containerId)
                                                 .setIsLeaf(isLeaf)
                                                 .setLevel(level).build();
      allEntities.add(newEntity);
    }
    // With empty input no root is found, and an empty list is passed to replaceLbs.
    lbsDao.replaceLbs(allEntities, containerId);
    return Observable.just(true);
  }

  /**
   * Returns the BehaviorSubject itself, so a new subscriber gets the container's latest status at
   * once and then every later change.
   */
  public Observable<Boolean> getContainerStatus(String containerId) {
    return getContainerStatusSubject(containerId);
  }
}
