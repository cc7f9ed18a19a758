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
    private final ActionQueue2 actionProcessor;
    private final ProjectDataProvider lbsSource;

    public LbsQueryService(DatabaseHelper localDb, ActionQueue2 actionProcessor, ProjectDataProvider lbsSource) {
        this.localDb = localDb;
        this.actionProcessor = actionProcessor;
        this.lbsSource = lbsSource;
    }

    /**
     * These helpers hand their two arguments to DatabaseHelper in reverse order.
     */
    private rx.Observable queryLbsLocation(String containerId, String projectId) {
        return localDb.getLbsById(projectId, containerId);
    }

    private rx.Observable queryLbsLocations(String containerId, String projectId) {
        return localDb.getLbsChildren(projectId, containerId);
    }

    private rx.Observable queryLbsChildren(String containerId, String projectId) {
        return localDb.getLbsPath(projectId, containerId);
    }

    private rx.Observable queryLbsParent(String containerId, String projectId) {
        return localDb.getLbsAncestors(projectId, containerId);
    }

    /**
     * Maps any emitted action to true, discarding the action itself.
     */
    private static Boolean alwaysTrue(ActionEntity ignore) {
        return true;
    }

    /**
     * Reads go to the local database, keyed by the LBS container id from ProjectDataProvider.
     */
    public rx.Observable<List<LbsEntity>> getAllLbs() {
        return lbsSource.lbsContainerId().H0(localDb::getLbsRootParents);
    }

    public rx.Observable<LbsEntity> getLbs(String lbsId) {
        return lbsSource.lbsContainerId().H0(s -> this.queryLbsLocation(lbsId, s));
    }

    public rx.Observable<List<LbsEntity>> getLbsByName(String name) {
        return lbsSource.lbsContainerId().H0(s -> this.queryLbsLocations(name, s));
    }

    /**
     * Uses the given project id directly instead of the container id from ProjectDataProvider.
     */
    public rx.Observable<List<LbsEntity>> getLbsForProject(String projectId) {
        return localDb.getLbsForContainer(projectId);
    }

    public rx.Observable<List<LbsEntity>> getLbsByPath(String path) {
        return lbsSource.lbsContainerId().H0(s -> this.queryLbsChildren(path, s));
    }

    public rx.Observable<LbsEntity> getSelectedLbs() {
        return lbsSource.lbsContainerId().H0(localDb::getLbsTopLevel);
    }

    public rx.Observable<List<LbsEntity>> getLbsParents(String lbsId) {
        return lbsSource.lbsContainerId().H0(s -> this.queryLbsParent(lbsId, s));
    }

    /**
     * Submits a sync-LBS action for the project; errors go through AppUtils2.handleSyncError and
     * each result becomes true.
     */
    public rx.Observable<Boolean> processAction(String projectId) {
        ActionEntity entity = SyncLbsActions.createSyncLbsAction(projectId);
        return actionProcessor.submit(entity)
                .k0(AppUtils2::handleSyncError)
                .X(LbsQueryService::alwaysTrue);
    }
}
