/*
 * Carries out queued calibration actions. sync picks a path by the action type:
 * SYNC_CALIBRATION_DATA fetches, UPDATE_CALIBRATION_DATA sends an update, and any other type
 * becomes an UNKNOWN_ACTION error. Both paths read their parameters from the action's JSON data
 * and call the regional API. They store the first units and scale-factor values through
 * replaceCalibrationData and end by emitting the original action. The fetch path swallows every
 * error and still emits the action, while the update path passes errors on, so only updates can
 * fail.
 */
package app.sync

import app.network.RegionalApiProvider
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncCalibrationDataActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateCalibrationDataActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import com.evrinex.bim.docs.data.model.calibration.SyncCalibrationDataResponse
import com.evrinex.bim.docs.data.model.calibration.UpdateCalibrationDataRequest
import com.evrinex.bim.docs.data.model.calibration.UpdateCalibrationDataResponse
import rx.Observable

open class CalibrationActionHandler(
    private val databaseHelper: DatabaseHelper,
    private val moshiForgeService: RegionalApiProvider
) : ActionSyncManager {

    override fun sync(action: ActionEntity): Observable<ActionEntity?> {
        return when (action.actionType) {
            ActionType.SYNC_CALIBRATION_DATA -> syncCalibrationData(action)
            ActionType.UPDATE_CALIBRATION_DATA -> updateCalibrationData(action)
            else -> Observable.error(ActionException(ActionException.ExceptionType.UNKNOWN_ACTION))
        }
    }

    private fun syncCalibrationData(action: ActionEntity): Observable<ActionEntity?> {
        // The action data is parsed when this method is called, before the stream is built, so a
        // parse failure is thrown directly rather than emitted as a stream error.
        val actionData: SyncCalibrationDataActionData =
            action.extractActionDataFromAction(
                SyncCalibrationDataActionData::class.java
            )
        return moshiForgeService.getApi()
            .getCalibrationData(actionData.projectId, actionData.versionUrn)
            .switchMap { syncCalibrationDataResponse: SyncCalibrationDataResponse ->
                if (syncCalibrationDataResponse.units != null
                    && syncCalibrationDataResponse.scaleFactor != null
                ) {
                    // Only the first element of the values collection, in iteration order, is
                    // kept. An empty collection throws here, and the error handler below turns
                    // that into a normal emission.
                    val units = syncCalibrationDataResponse.units!!.values.toList()[0]
                    // The fetched scale factor is converted to Float, which the update path does
                    // not do.
                    val scaleFactor = syncCalibrationDataResponse.scaleFactor!!.values.toList()[0].toFloat()
                    databaseHelper.replaceCalibrationData(
                        actionData.projectId,
                        actionData.versionUrn,
                        actionData.guid,
                        units,
                        scaleFactor
                    )
                    Observable.just<Unit?>(Unit)
                } else {
                    // When units or scale factor is missing, nothing is stored. The stream still
                    // emits, and the map below replaces the emission with the action, so the
                    // caller sees the same result as a successful store.
                    Observable.just<Unit?>(null)
                }
            }
            .onErrorResumeNext { throwable: Throwable? ->
                // ignore errors
                Observable.just(null)
            }
            .map { action }
    }

    private fun updateCalibrationData(action: ActionEntity): Observable<ActionEntity?> {
        val actionData: UpdateCalibrationDataActionData =
            action.extractActionDataFromAction(
                UpdateCalibrationDataActionData::class.java
            )
        // version, units and scaleFactor are asserted non-null. If one is missing, the throw is
        // passed on like a network error.
        return moshiForgeService.getApi()
            .updateCalibrationData(
                actionData.projectId,
                actionData.versionUrn,
                UpdateCalibrationDataRequest(
                    actionData.guid,
                    actionData.unitType,
                    actionData.scaleFactor
                )
            )
            .switchMap { updateCalibrationDataResponse: UpdateCalibrationDataResponse ->
                val units = updateCalibrationDataResponse.version!!.units!!.values.toList()[0]
                // The response's version is asserted again here. It is already non-null if the
                // units line above passed.
                val scaleFactor =
                    updateCalibrationDataResponse.version!!.scaleFactor!!.values.toList()[0]
                databaseHelper.replaceCalibrationData(
                    actionData.projectId,
                    actionData.versionUrn,
                    actionData.guid,
                    units,
                    scaleFactor
                )
                // A single emission after the store is needed so the map below can turn it into
                // the action.
                Observable.just<Unit?>(Unit)
            }
            .onErrorResumeNext { throwable: Throwable? ->
                // pass errors on to the caller
                Observable.error<Unit?>(throwable)
            }
            .map { action }
    }
}
