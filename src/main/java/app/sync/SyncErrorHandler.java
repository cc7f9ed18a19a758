package app.sync;

import androidx.annotation.NonNull;

import app.network.NetworkStatus;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Shared handling for sync errors: marks the local entity as failed, records the failed action
 * and propagates the error.
 */
public class SyncErrorHandler {

    /**
     * Handle sync error with a local status update.
     *
     * This method:
     * 1. Updates local Syncable status to SYNC_ERROR
     * 2. Records the failed action in the database
     * 3. Propagates the error
     *
     * @param db database helper
     * @param ns network status
     * @param error the error that occurred
     * @param entity the local entity that failed
     * @param actionEntity the action that failed
     * @param failedActionType the type of failed action
     * @param <T> entity type that extends Syncable
     * @return error observable
     */
    public static <T extends Syncable> rx.Observable<T> handleSyncError(
            DatabaseHelper db,
            NetworkStatus ns,
            Throwable error,
            T entity,
            ActionEntity actionEntity,
            DatabaseHelper.FailedActionType failedActionType) {
        // Update local status
        db
                .updateBrisaLix(entity, SyncStatus.SYNC_ERROR)
                .toBlocking()
                .first();

        // Record failure and propagate
        return recordFailureAndPropagate(db, error, entity.id(), actionEntity, failedActionType);
    }

    /**
     * Handle sync error with the alternative local status update.
     *
     * This method:
     * 1. Updates local Syncable status to SYNC_ERROR, passing false as the extra flag
     * 2. Records the failed action in the database
     * 3. Propagates the error
     *
     * @param db database helper
     * @param ns network status
     * @param error the error that occurred
     * @param entity the local entity that failed
     * @param actionEntity the action that failed
     * @param failedActionType the type of failed action
     * @param <T> entity type that extends Syncable
     * @return error observable
     */
    public static <T extends Syncable> rx.Observable<T> handleSyncErrorQuietly(
            DatabaseHelper db,
            NetworkStatus ns,
            Throwable error,
            T entity,
            ActionEntity actionEntity,
            DatabaseHelper.FailedActionType failedActionType) {
        // Update local status
        db
                .updateSyncStatus(entity, SyncStatus.SYNC_ERROR, false)
                .toBlocking()
                .first();

        // Record failure and propagate
        return recordFailureAndPropagate(db, error, entity.id(), actionEntity, failedActionType);
    }

    /**
     * Records the failed action and propagates the error without updating local status.
     *
     * @param db database helper
     * @param error the error to propagate
     * @param entityId the entity ID
     * @param actionEntity the action that failed
     * @param failedActionType the type of failed action
     * @param <T> return type
     * @return error observable
     */
    public static <T> rx.Observable<T> propagateError(
            DatabaseHelper db,
            Throwable error,
            String entityId,
            ActionEntity actionEntity,
            DatabaseHelper.FailedActionType failedActionType) {
        // Skips the status update that the two handlers above perform; only the failed action is
        // recorded.
        return recordFailureAndPropagate(db, error, entityId, actionEntity, failedActionType);
    }

    /**
     * Records a failed action and propagates the error.
     *
     * @param db database helper
     * @param error the error that occurred
     * @param entityId the entity ID
     * @param actionEntity the action entity that failed
     * @param failedActionType the type of failed action
     * @param <T> return type
     * @return error observable
     */
    @NonNull
    private static <T> rx.Observable<T> recordFailureAndPropagate(DatabaseHelper db,
        Throwable error, String entityId, ActionEntity actionEntity,
        DatabaseHelper.FailedActionType failedActionType) {
        // Changes the caller's action so the insert below stores it under the failed action type's
        // table.
        actionEntity.setTableType(failedActionType.getTableName());

        // Recording happens before the stream is returned, so the failure is stored even if nobody
        // subscribes.
        db.insertFailedAction(entityId, actionEntity, failedActionType);

        // The same Throwable that was passed in is given to the returned stream.
        return rx.Observable.error(error);
    }
}
