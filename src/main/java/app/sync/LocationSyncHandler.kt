/*
 * Runs SYNC_LOCATIONS_2D actions by paging a container's 2D locations from the regional API into
 * the database. sync dispatches on the action type, and syncLocations stamps a single sync time
 * for the run. fetchPage requests pages recursively, writing each non-empty page with that
 * container id and time. It emits true when paging ends and false when a page fails. Locations
 * older than the sync time are deleted only on true, and the original action is emitted either
 * way.
 */
package app.sync

import logging.Logger
import app.network.RegionalApiProvider
import app.util.AppUtils
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncLocations2DActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import rx.Observable

open class LocationSyncHandler(
    private val moshiForgeService: RegionalApiProvider,
    private val databaseHelper: DatabaseHelper
) : ActionSyncManager {

    companion object

    private fun syncLocations(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(
            SyncLocations2DActionData::class.java
        )

        // Every page in the run shares this one timestamp, so the cleanup step can tell rows
        // written in this run from older ones.
        val syncTime: Long = System.currentTimeMillis()
        val containerId = data.containerId
        return fetchPage(containerId, data.pageSize, data.pageNumber, syncTime)
            .map {
                // a fully synced container drops the locations older than this sync
                if (it) {
                    databaseHelper.deleteOldLocations2D2(containerId, syncTime)
                }
                it
            }
            .map { action }
    }

    private fun fetchPage(
        containerId: String,
        pageSize: Int,
        pageNumber: Int,
        syncTime: Long
    ): Observable<Boolean> {

        // The third argument is an item offset, not a page index. For example, page 2 with size 50
        // starts at item 100.
        return moshiForgeService.getApi().getLocation2dDocuments(
            containerId,
            pageSize,
            pageNumber * pageSize
        )
            .switchMap { v ->
                if (v.results.isNullOrEmpty()) {
                    // reached last page or fetched empty page.
                    return@switchMap Observable.just(true)
                }

                // cache results
                val adapter = AppUtils.createMoshi().adapter(Location2dEntity::class.java)
                databaseHelper.replaceLocations2D(v.results
                    .map {
                        // The JSON is written from the entity as received, so it lacks the
                        // containerId and syncTime set here.
                        it.copy(
                            containerId = containerId,
                            dataBlob = adapter.toJson(it),
                            syncTime = syncTime,
                            hasArea = (it.area != null)
                        )
                    }
                )

                // go to next page?
                if (v.pagination.hasMorePages()) {
                    // The recursive call keeps the same syncTime, and the deeper page's result
                    // becomes this page's result.
                    return@switchMap fetchPage(containerId, pageSize, pageNumber + 1, syncTime)
                }

                // reached last page
                Observable.just(true)
            }
            .onErrorResumeNext {
                // A failure on any page, including a later page reached by recursion, turns into
                // false. The old locations are then kept, and the action still completes without
                // an error.
                Logger.d(it, "Error while syncing location 2d page #$pageNumber")
                // emit this page sync failure
                Observable.just(false)
            }
    }

    /**
     * Any action type other than SYNC_LOCATIONS_2D fails with an UNKNOWN_ACTION ActionException
     * instead of being skipped.
     */
    override fun sync(action: ActionEntity): Observable<ActionEntity> {
        return when (action.actionType) {
            ActionType.SYNC_LOCATIONS_2D -> syncLocations(action)
            else -> Observable.error(ActionException(ActionException.ExceptionType.UNKNOWN_ACTION))
        }
    }
}
