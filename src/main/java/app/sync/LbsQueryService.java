/*
 * Answers LBS queries from the local database and queues an LBS sync action through
 * ActionQueueManager. Most queries are scoped to the id that ProjectSelector.lbsContainerId()
 * emits. They wrap that id stream with switchMap, so each newly emitted id drops the previous
 * database query and starts a new one. Results therefore follow the current selection.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import java.util.List;

import app.util.AppUtils2;

/**
 * Services LBS Requests
 */
public class LbsQueryService {

    private final DatabaseHelper localDb;
    private final ActionQueueManager actionProcessor;
    private final ProjectSelector lbsSource;

    public LbsQueryService(DatabaseHelper localDb, ActionQueueManager actionProcessor, ProjectSelector lbsSource) {
        this.localDb = localDb;
        this.actionProcessor = actionProcessor;
        this.lbsSource = lbsSource;
    }

    /**
     * getLbs passes the LBS id as containerId and the selector's id as projectId, so getLbsById
     * receives (selector id, LBS id).
     */
    private rx.Observable queryLbsLocation(String containerId, String projectId) {
        return localDb.getLbsById(projectId, containerId);
    }

    /**
     * Backs getLbsByName: getLbsChildren receives the selector's id first and the name second.
     */
    private rx.Observable queryLbsLocations(String containerId, String projectId) {
        return localDb.getLbsChildren(projectId, containerId);
    }

    /**
     * Backs getLbsByPath through getLbsPath, with the selector's id first and the path second.
     */
    private rx.Observable queryLbsChildren(String containerId, String projectId) {
        return localDb.getLbsPath(projectId, containerId);
    }

    /**
     * Backs getLbsParents through getLbsSiblings, with the selector's id first and the LBS id
     * second.
     */
    private rx.Observable queryLbsParent(String containerId, String projectId) {
        return localDb.getLbsSiblings(projectId, containerId);
    }

    /**
     * Lets processAction turn each emitted action into true without exposing the entity.
     */
    private static Boolean alwaysTrue(ActionEntity ignore) {
        return true;
    }

    /**
     * Reads go to the local database, keyed by the LBS container id from ProjectSelector.
     */
    public rx.Observable<List<LbsEntity>> getAllLbs() {
        // getLbsRootParents is keyed only by the selector's id.
        return lbsSource.lbsContainerId().switchMap(localDb::getLbsRootParents);
    }

    public rx.Observable<LbsEntity> getLbs(String lbsId) {
        return lbsSource.lbsContainerId().switchMap(s -> this.queryLbsLocation(lbsId, s));
    }

    public rx.Observable<List<LbsEntity>> getLbsByName(String name) {
        return lbsSource.lbsContainerId().switchMap(s -> this.queryLbsLocations(name, s));
    }

    /**
     * Uses the given project id directly instead of the container id from ProjectSelector.
     */
    public rx.Observable<List<LbsEntity>> getLbsForProject(String projectId) {
        return localDb.getLbsForContainer(projectId);
    }

    public rx.Observable<List<LbsEntity>> getLbsByPath(String path) {
        return lbsSource.lbsContainerId().switchMap(s -> this.queryLbsChildren(path, s));
    }

    public rx.Observable<LbsEntity> getSelectedLbs() {
        // getLbsTopLevel is keyed only by the selector's id, so the result changes whenever the
        // selection does.
        return lbsSource.lbsContainerId().switchMap(localDb::getLbsTopLevel);
    }

    public rx.Observable<List<LbsEntity>> getLbsParents(String lbsId) {
        return lbsSource.lbsContainerId().switchMap(s -> this.queryLbsParent(lbsId, s));
    }

    public rx.Observable<Boolean> processAction(String projectId) {
        // The sync action carries only the project id passed in here.
        ActionEntity entity = SyncLbsActions.createSyncLbsAction(projectId);
        // Queue errors go to AppUtils2.handleSyncError, and any ActionEntity it resumes with is
        // also mapped to true.
        return actionProcessor.submit(entity)
                .onErrorResumeNext(AppUtils2::handleSyncError)
                .map(LbsQueryService::alwaysTrue);
    }
}
