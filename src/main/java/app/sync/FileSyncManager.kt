/*
 * Turns a file into a queued callouts-sync action and reads the callouts stored for it.
 * queueFileSync resolves the file's project id, builds the action from the project, folder and
 * file identifiers, and submits it to the queue. A finished submission is mapped to true.
 * getCallouts reads straight from the repository with no network or queue step.
 */
package app.sync

import app.util.AppUtils
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.FileFolderRepository
import com.evrinex.bim.docs.data.model.callout.CalloutEntity
import com.evrinex.bim.docs.data.model.storage.FileEntity
import rx.Observable

open class FileSyncManager(
    private val mActionsQueueManager: ActionQueueManager,
    private val mProjectDataProvider: ProjectSelector,
    private val mDocumentDatabaseHelper: FileFolderRepository
) {

    /**
     * Queues a callouts sync action for the file in its project.
     */
    fun queueFileSync(fileEntity: FileEntity): Observable<Boolean> {

        return AppUtils.getProjectIdObservable(fileEntity, mProjectDataProvider)
            .switchMap { projectId ->
                val folderId = fileEntity.folderUrn()
                val action = SyncCalloutsActionFactory
                    .createSyncCalloutsAction(
                        projectId!!,
                        folderId,
                        fileEntity.urn()
                    )
                // Submission errors go to AppUtils2.handleSyncError, and any item that call emits
                // in their place is also mapped to true.
                mActionsQueueManager.submit(action)
                    .onErrorResumeNext { AppUtils2.handleSyncError(it) }
                    .map { true }
            }
    }

    fun getCallouts(fileEntity: FileEntity): Observable<CalloutEntity?> {

        return mDocumentDatabaseHelper
            .getCalloutsForFile(fileEntity.urn())
    }
}
