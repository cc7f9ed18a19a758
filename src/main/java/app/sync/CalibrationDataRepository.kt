/*
 * Reads calibration data for a container, version URN and guid from the database, and queues sync
 * and update requests as actions on the action queue manager. Both queue methods follow the same
 * path: they build action data and serialize it to JSON. They then wrap it in an ActionEntity with
 * a priority, submit it, send errors through AppUtils2.handleSyncError and turn each emitted item
 * into true. The update path also replaces whatever the queue emits with the entity it built
 * itself.
 */
package app.sync

import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncCalibrationDataActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateCalibrationDataActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.calibration.CalibrationDataEntity
import rx.Observable

open class CalibrationDataRepository (
    private val databaseHelper: DatabaseHelper, private val actionsQueueManager: ActionQueueManager
) {

    open fun getCalibrationData(
        containerId: String,
        versionUrn: String,
        guid: String
    ): Observable<CalibrationDataEntity> {
        // Reads straight from the database; nothing is queued here.
        return databaseHelper.getCalibrationData(containerId, versionUrn, guid)
    }

    open fun syncCalibrationData(
        containerId: String, versionUrn: String, guid: String
    ): Observable<Boolean> {
        val actionData = SyncCalibrationDataActionData(containerId, versionUrn, guid)
        // Sync actions use IMMEDIATE_SYNC priority, while updates use UPDATE. Any error from
        // submit is swapped for the Observable that AppUtils2.handleSyncError returns.
        return actionsQueueManager.submit(ActionEntity.create(
            ActionType.SYNC_CALIBRATION_DATA, actionData.toJsonString(),
            ActionPriority.IMMEDIATE_SYNC))
            .onErrorResumeNext(::handleSyncError)
            .map(::toTrueForSync)
    }

    open fun updateCalibrationData(
        containerId: String, versionUrn: String, guid: String, unitType: String,
        scaleFactor: Float
    ): Observable<Boolean> {
        val actionData = UpdateCalibrationDataActionData(
            containerId, versionUrn, guid, unitType, scaleFactor)
        val actionEntity = ActionEntity.create(
            ActionType.UPDATE_CALIBRATION_DATA, actionData.toJsonString(),
            ActionPriority.UPDATE)
        // Each item from submit is replaced by the locally built actionEntity, so later steps see
        // the action that was created here and not the one the queue emits.
        return actionsQueueManager.submit(actionEntity)
            .switchMap { returnFirstEntity(actionEntity, it) }
            .onErrorResumeNext(::handleUpdateError)
            .map(::toTrueForUpdate)
    }

    private fun handleSyncError(e: Throwable): Observable<ActionEntity> {
        return AppUtils2.handleSyncError(e)
    }

    /**
     * The entity is ignored, so every item that reaches map, including null, becomes true.
     */
    private fun toTrueForSync(entity: ActionEntity?): Boolean {
        return true
    }

    private fun returnFirstEntity(
        actionEntity: ActionEntity,
        it: ActionEntity
    ): Observable<ActionEntity> {
        // The emitted it is ignored; the result always carries the first argument.
        return Observable.just(actionEntity)
    }


    private fun handleUpdateError(e: Throwable): Observable<ActionEntity> {
        return AppUtils2.handleSyncError(e)
    }

    private fun toTrueForUpdate(entity: ActionEntity?): Boolean {
        return true
    }
}
