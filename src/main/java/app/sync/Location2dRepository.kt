/*
 * Reads 2D location data for the current project and queues location syncs. Each read method
 * switchMaps the ProjectSelector stream onto a database query bridged to RxJava 1. On a project
 * change, the old query is dropped and a new one starts for the new project's LBS container.
 * getLmvLocations also joins stored location blobs with LBS entries to attach display names.
 * syncLocations2D submits an immediate-priority SYNC_LOCATIONS_2D action and reports true for each
 * emission.
 */
package app.sync

import app.util.AppUtils2
import app.util.toRxV1Observable
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.FileFolderRepository
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncLocations2DActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import com.evrinex.bim.docs.data.model.location2d.LmvLocation2D
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import com.google.gson.Gson
import rx.Observable

open class Location2dRepository(
    private val databaseHelper: DatabaseHelper,
    private val documentDatabaseHelper: FileFolderRepository,
    private val actionsQueueManager: ActionQueueManager,
    private val projectDataProvider: ProjectSelector,
    private val lbsDataManager: LbsQueryService
) {

    open fun countLocations(): Observable<Int?> {
        return projectDataProvider
            .currentProject()
            .switchMap { project ->
                val containerId = project.lbsContainerId() ?: ""
                val locationCount: Observable<Int> =
                    documentDatabaseHelper.getDocumentsWithArea(containerId).toRxV1Observable()
                locationCount
            }
    }

    open fun getLmvLocations(documentUrn: String): Observable<List<LmvLocation2D>> {
        val gson = AppUtils2.getGson()
        return projectDataProvider
            .currentProject()
            .switchMap { project ->
                val containerId = project.lbsContainerId()
                val locations: Observable<List<Location2dEntity>> =
                    databaseHelper.getLocations2D(containerId, documentUrn).toRxV1Observable()
                val lbsItems: Observable<List<LbsEntity?>> = lbsDataManager.getLbsForProject(containerId)
                // combineLatest waits until both sources have emitted once, then re-emits whenever
                // either changes. Every blob is parsed with Gson again on each emission.
                Observable.combineLatest(locations, lbsItems) { locations1, lbsItems1 ->
                    locations1.map {
                        val locationDataBlob = it.dataBlob
                        val lmvLocation = gson.fromJson(
                            locationDataBlob,
                            LmvLocation2D::class.java
                        )
                        // The name comes from the first LBS entry whose id equals the location's
                        // node id, or is null when none matches. A null entry met before a match
                        // throws.
                        lmvLocation.name = lbsItems1.firstOrNull { lbsItem ->
                            lbsItem!!.id == it.node.id
                        }?.name
                        lmvLocation
                    }
                }
            }
    }

    open fun getDocumentUrnsByLocation(lbsLocationId: String): Observable<List<String>> {
        return projectDataProvider
            .currentProject()
            .switchMap { project ->
                val containerId = project.lbsContainerId() ?: ""
                val documentUrns: Observable<List<String>> =
                    documentDatabaseHelper.getDocumentIdsForLocation(containerId, lbsLocationId).toRxV1Observable()
                documentUrns
            }
    }

    open fun syncLocations2D(lbsContainerId: String): Observable<Boolean> {
        val actionEntity: ActionEntity = ActionEntity.create(
            ActionType.SYNC_LOCATIONS_2D,
            SyncLocations2DActionData(lbsContainerId).toJsonString(),
            ActionPriority.IMMEDIATE_SYNC
        )
        // Submit errors go to handleSyncError. Whatever it emits instead is mapped to true as
        // well, the same as a successful submit.
        return actionsQueueManager
            .submit(actionEntity)
            .onErrorResumeNext { throwable: Throwable -> AppUtils2.handleSyncError(throwable) }
            .map { actionEntity: ActionEntity? -> true }
    }
}
