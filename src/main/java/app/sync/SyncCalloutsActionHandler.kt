/*
 * Handles a queued action that downloads callout links for one file and stores them. It then
 * refreshes the folders those callouts point to and records the outcome on the file's offline
 * record. sync accepts only SYNC_CALLOUTS and fails any other type with an UNKNOWN_ACTION error.
 * syncCallouts chains the private factory functions into one Observable: fetch, save, collect
 * parent folder URNs, load each folder's details and subfolders, then set the callout progress to
 * finished or error and emit the original action.
 */
package app.sync

import app.network.RegionalForgeService
import app.schedulers.AppSchedulers
import app.util.AppUtils
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.FileFolderRepository
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncCalloutsActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import com.evrinex.bim.docs.data.model.callout.CalloutEntity
import com.evrinex.bim.docs.data.model.callout.CalloutResponse
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity
import rx.Observable

open class SyncCalloutsActionHandler(
    private val forgeService: RegionalForgeService,
    private val offlineFilesDatabaseHelper: OfflineFilesDao,
    private val documentDatabaseHelper: FileFolderRepository,
    private val mDataManager: MetadataRepository
) : ActionSyncManager {

    override fun sync(action: ActionEntity): Observable<ActionEntity> {
        return when (action.actionType) {
            ActionType.SYNC_CALLOUTS -> syncCallouts(action)
            else -> Observable.error(ActionException(ActionException.ExceptionType.UNKNOWN_ACTION))
        }
    }

    private fun syncCallouts(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncCalloutsActionData::class.java)
        val projectId = data.projectId()
        val folderUrn = data.folderUrn()
        val fileUrn = data.fileUrn()

        // Errors from any step up to syncFolders are caught by onErrorResumeNext, which writes the
        // error progress and re-emits the error, so markSyncSucceeded is skipped. A failure inside
        // markSyncSucceeded sits after that handler and is not recorded as error progress.
        return this.forgeService.getForgeServiceForRegion()
            .getCalloutLinks(projectId, folderUrn, fileUrn)
            .switchMap(saveCallouts(fileUrn))
            .map(collectParentFolderUrns())
            .switchMap(syncFolders())
            .onErrorResumeNext(markSyncFailed(fileUrn))
            .switchMap(markSyncSucceeded(fileUrn))
            .map(returnAction(action))
    }

    /**
     * An empty URN set still emits an empty list through toList, so the sync is marked finished
     * when no callout has a parent folder.
     */
    private fun syncFolders(): (HashSet<String>) -> Observable<out List<*>> {
        return { items ->
            Observable
                .from(items)
                .flatMap(syncFolder())
                .toList()
        }
    }

    /**
     * Each folder is subscribed on the io scheduler, so the flatMap in syncFolders loads folders
     * concurrently and the collected list has no fixed order.
     */
    private fun syncFolder(): (String) -> Observable<out Any> {
        return { item ->
            Observable
                .just(item)
                .subscribeOn(AppSchedulers.io())
                .switchMap(loadFolder())
        }
    }

    /**
     * Subfolders are fetched from the folder details loaded for the URN; switchMap drops an
     * earlier subfolder fetch if fetchFolderDetails emits again.
     */
    private fun loadFolder(): (String) -> Observable<out Any> {
        return { item ->
            mDataManager.fetchFolderDetails(item)
                .switchMap(loadFolderContents())
        }
    }

    private fun loadFolderContents(): (FolderEntity) -> Observable<out Any> {
        return { item -> mDataManager.fetchSubFolders(item) }
    }

    private fun saveCallouts(fileUrn: String): (CalloutResponse) -> Observable<CalloutEntity> {
        return { response ->
            documentDatabaseHelper.saveCallout(
                CalloutEntity.builder()
                    .setFileUrn(fileUrn)
                    .setCalloutsData(response.callouts().value())
                    .build()
            )
        }
    }

    /**
     * Folding into a HashSet removes duplicates: callouts with parents A, A and an empty value
     * give the single URN A, so that folder is loaded once. The !! relies on the emptiness check
     * just before it.
     */
    private fun collectParentFolderUrns(): (CalloutEntity) -> HashSet<String> {
        return { item ->
            item.calloutsData.fold(HashSet()) { acc, currentVal ->
                if (!AppUtils2.isNullOrEmpty(currentVal.parentFolderUrn())) {
                    acc.add(currentVal.parentFolderUrn()!!)
                }
                return@fold acc
            }
        }
    }

    /**
     * The progress write runs first and its result is replaced by the original error, so the
     * subscriber still sees the failure.
     */
    private fun markSyncFailed(fileUrn: String): (Throwable) -> Observable<out List<*>> {
        return { error ->
            offlineFilesDatabaseHelper.updateCalloutProgress(fileUrn, OfflineFilesRecordEntity.SYNC_PROGRESS_ERROR)
                .flatMap { Observable.error<List<*>>(error) }
        }
    }

    private fun markSyncSucceeded(fileUrn: String): (List<*>) -> Observable<Boolean> {
        return { offlineFilesDatabaseHelper.updateCalloutProgress(fileUrn, OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED) }
    }

    /**
     * The Boolean from the progress update is ignored; on success the chain ends by emitting the
     * same action it was given.
     */
    private fun returnAction(action: ActionEntity): (Boolean?) -> ActionEntity {
        return { action }
    }
}
