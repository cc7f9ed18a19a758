/*
 * Runs as a WorkManager worker that syncs one page of up to 200 items of a folder, blocking until
 * it is saved. If the cache manager reports the page as synced recently, it skips the network.
 * Otherwise it lists the page from the regional Forge service and copies sync progress and status
 * from the project's stored folders onto the returned subfolders. It then writes the page through
 * syncFolderTree and records the page as synced. Page 0 also queues a sync for each subfolder, and
 * a response with a next page queues the following page, so a folder tree is walked by a series of
 * separate requests.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.core.util.Pair
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.FolderResponse
import javax.inject.Inject
import logging.Logger
import rx.Observable

class SyncFolderWorker(
    context: Context,
    params: WorkerParameters
) : StorageWorker(context, params) {

    @Inject
    lateinit var folderSyncCacheManager: FolderSyncCacheManager

    /**
     * Reads the flag that createWorkRequest stores under the same key; it is false when absent.
     */
    private val forceSync = inputData.getBoolean("FORCE_SYNC", false)

    /**
     * Syncs one page of the folder, blocking until it is saved.
     */
    override fun doWork(): Result {

        return try {
            // Injection has to come first: folderSyncCacheManager is lateinit, and touching it
            // earlier throws, which the catch below turns into a failure.
            component.inject(this)

            // clear cache if force sync
            if (forceSync) folderSyncCacheManager.clearFolder(folderUrn!!)

            // Page 0 gives offset 0 and page 3 gives offset 600; the 200 must match the limit
            // passed to the listing and to syncFolderTree.
            val folderOffset = pageNumber * 200

            // don't sync the page again if it was synced within MAX_CACHE
            if (folderSyncCacheManager.wasSyncedRecently(folderUrn = folderUrn!!, pageNumber = pageNumber)) {
                Logger.info("Folder $folderUrn - page number $pageNumber synced recently and will not sync again")
                // Even when it skips the fetch, page 0 still queues its stored child folders, so a
                // recent sync does not stop the walk down the tree.
                val subFolders = documentDatabaseHelper.getChildFolders(folderUrn).toBlocking().first()
                scheduleSubFolderSync(subFolders!!, forceSync)
                return Result.success()
            }

            Logger.info("Performing sync folder $folderUrn - page number $pageNumber started")

            val projectEntity = dataManager.getFolderByUrn(folderUrn).toBlocking().first()
            val viewOption = projectEntity.viewOption()
            // Subfolders inherit the folder's parent permission, or the folder's own permission
            // when it has no parent permission.
            val parentPermission = (projectEntity.parentPermissionTypeRaw() ?: projectEntity.permissionTypeRaw())
            // When the folder type has a file type, the filter is that type's name followed by
            // ",SUB_FOLDER"; otherwise no filter is sent.
            val filter = projectEntity.folderType()?.fileType?.let { "%s,SUB_FOLDER".format(it.name) }

            // toBlocking().first() holds the worker thread until the chain emits once; an error or
            // an empty chain throws and ends in Result.failure.
            forgeService.getForgeServiceForRegion().listFolderContents(
                projectId, folderUrn, folderOffset.toString(), "200", filter
            ).flatMap { response -> loadCachedFolders(response) }
                .map { pair -> mergeSyncProgress(pair) }
                .flatMap { response ->
                    syncFolderPage(parentPermission, projectEntity, viewOption, response)
                }
                .toBlocking().first()

            // mark as synced
            folderSyncCacheManager.markSynced(folderUrn = folderUrn!!, pageNumber = pageNumber)

            Logger.info("Performing sync folder $folderUrn - page number $pageNumber finished")
            Result.success()
        } catch (e: Exception) {
            Logger.error(e, "Sync folder failed")
            // Returning failure rather than retry means WorkManager does not rerun this request.
            Result.failure()

        }
    }

    private fun syncFolderPage(
        parentPermission: String?,
        folderEntity: FolderEntity?,
        viewOption: String?,
        response: FolderResponse
    ): Observable<Boolean>? {
        val isFirstPage = pageNumber == 0
        val subFolders = ArrayList<FolderEntity>()

        for (folder in response.folders()) {
            // Each subfolder gets the parent permission, and it also takes that permission as its
            // own when it has none.
            val builder = folder.toBuilder().setParentPermissionTypeRaw(parentPermission)
            if (folder.permissionTypeRaw() == null) {
                builder.setPermissionTypeRaw(parentPermission)
            }
            subFolders.add(builder.build())
        }

        // The prepared files and the adjusted subfolders are written together; isFirstPage tells
        // syncFolderTree that this is page 0.
        val files = dataManager.prepareFiles(response.documents())

        return dataManager.syncFolderTree(
            projectId, folderUrn,
            folderEntity!!.folderTypeRaw(),
            parentPermission,
            viewOption, subFolders,
            files,
            pageNumber,
            200,
            isFirstPage
        ).map { buildFolderResponse(response, subFolders) }
            .map { saveFoldersAndScheduleNextPage(subFolders, response, folderEntity, it) }
    }

    private fun buildFolderResponse(
        response: FolderResponse,
        subFolders: MutableList<FolderEntity>,
    ): FolderResponse {
        return response.toBuilder()
            .setFolders(subFolders)
            .build()
    }

    private fun saveFoldersAndScheduleNextPage(
      subFolders: MutableList<FolderEntity>,
      response: FolderResponse,
      folderEntity: FolderEntity,
      it: FolderResponse
    ): Boolean {
        scheduleSubFolderSync(subFolders, forceSync)

        // The next page is queued without forceSync, so it is subject to the three-minute cache.
        if (response.hasNextPage()) FolderSyncScheduler.enqueuePage(
            folderEntity,
            pageNumber + 1
        )
        return true
    }

    private fun loadCachedFolders(response: FolderResponse): Observable<Pair<FolderResponse, MutableList<FolderEntity>>> {
        // Only the first emission of the project's stored folders is used, paired with the
        // response for mergeSyncProgress.
        return documentDatabaseHelper
            .getFoldersByProject(projectId).first()
            .flatMap { cachedFolders -> pairResponseWithFolders(response, cachedFolders.toMutableList()) }
    }

    private fun pairResponseWithFolders(
        response: FolderResponse,
        cachedFolders: MutableList<FolderEntity>
    ): Observable<Pair<FolderResponse, MutableList<FolderEntity>>> {
        return Observable.just(Pair(response, cachedFolders))
    }

    /**
     * Copy synced progress in the new page
     */
    private fun mergeSyncProgress(
        pair: Pair<FolderResponse, MutableList<FolderEntity>>
    ): FolderResponse {
        val response = pair.first!!
        val cachedFolders = pair.second!!

        val responseFolders: MutableList<FolderEntity> = java.util.ArrayList()
        val cachedFoldersMap = HashMap<String, FolderEntity>()

        // If two stored folders share an id, the later one in the list wins.
        for (cachedFolder in cachedFolders) {
            cachedFoldersMap[cachedFolder.id()] = cachedFolder
        }

        for (folder in response.folders()) {
            var updated = folder

            // copy sync progress from cached folder
            if (cachedFoldersMap.containsKey(folder.id())) {

                val cachedFolder = cachedFoldersMap[folder.id()]!!

                updated = folder.toBuilder()
                    .setFileSyncProgress(cachedFolder.syncProgress())
                    .setSyncStatus(cachedFolder.syncStatus())
                    .build()
            }
            responseFolders.add(updated)
        }

        return response.toBuilder().setFolders(responseFolders).build()
    }

    private fun scheduleSubFolderSync(subFolders: List<FolderEntity>, forceSync: Boolean) {
        // Only page 0 queues subfolders, so later pages of the same folder do not queue them
        // again.
        if (pageNumber == 0 && subFolders.isNotEmpty()) {
            FolderSyncScheduler.enqueueFolders(subFolders, forceSync)
        }
    }

    companion object RequestFactory {

        private fun urnTag(folderUrn: String): String {
            return "SyncFolderWorker_FOLDER_URN_" + folderUrn
        }

        fun createWorkRequest(
            folder: FolderEntity,
            pageNumber: Int,
            forceSync: Boolean
        ): OneTimeWorkRequest {
            // These keys must match the ones the worker reads from inputData.
            val data = Data.Builder()
                .putString("FOLDER_URN", folder.urn())
                .putString("PROJECT_ID", folder.projectId())
                .putInt("PAGE_NUMBER", pageNumber)
                .putBoolean("FORCE_SYNC", forceSync)
                .build()

            // The request waits until a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The tags let callers query or cancel work by worker type, folder URN, project or
            // page.
            return OneTimeWorkRequest.Builder(SyncFolderWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .addTag("SyncFolderWorker")
                .addTag("STORAGE_WORKER_TAG")
                .addTag(urnTag(folder.urn()))
                .addTag("SyncFolderWorker_PROJECT_ID_" + folder.projectId())
                .addTag("SyncFolderWorker_PAGE_NUMBER_" + pageNumber)
                .build()
        }
    }
}
