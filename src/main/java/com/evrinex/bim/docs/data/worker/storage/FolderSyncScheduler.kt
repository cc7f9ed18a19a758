/*
 * Builds WorkManager one-time sync requests through SyncFolderWorker.createWorkRequest and
 * enqueues them. Full and forced full syncs start at page 0, and the worker itself calls
 * enqueuePage for each later page. The forced variant sets forceSync, so the worker clears that
 * folder's cache records before it checks them. enqueueFolders sends page 0 of many folders at
 * once.
 */
package com.evrinex.bim.docs.data.worker.storage

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import logging.Logger

class FolderSyncScheduler {

    companion object {

        /**
         * Will force-sync the folder from its first page
         */
        @JvmStatic
        fun enqueueForcedFullSyncFolder(folderEntity: FolderEntity) {
            Logger.info("Performing complete sync folder %s", folderEntity.urn())
            enqueuePage(folderEntity, 0, true)
        }

        @JvmStatic
        fun enqueueFullSyncFolder(folderEntity: FolderEntity) {
            Logger.info("Performing complete sync folder %s", folderEntity.urn())
            enqueuePage(folderEntity, 0)
        }

        /**
         * Every folder starts at page 0 with the same forceSync flag, and all the requests go into
         * one beginWith call.
         */
        fun enqueueFolders(folderList: List<FolderEntity>, forceSync: Boolean) {
            val requests = ArrayList<OneTimeWorkRequest>()
            for (folder in folderList) {
                val workRequest =
                    SyncFolderWorker.createWorkRequest(
                        folder,
                        0,
                        forceSync
                    )
                requests.add(workRequest)
            }

            enqueueRequests(requests)
        }

        /**
         * forceSync defaults to false, so pages queued through here honour the three-minute cache
         * unless the caller says otherwise.
         */
        fun enqueuePage(folderEntity: FolderEntity, pageNumber: Int, forceSync: Boolean = false) {
            val workRequest = SyncFolderWorker.createWorkRequest(
                folderEntity,
                pageNumber,
                forceSync
            )

            Logger.info("Performing sync folder " + folderEntity.urn() + " - page number " + pageNumber)

            enqueueRequests(listOf(workRequest))
        }

        private fun enqueueRequests(workRequests: List<OneTimeWorkRequest>) {
            // beginWith with a list starts all the requests as parallel first steps of a single
            // chain, with no order among them.
            WorkManager.getInstance().beginWith(workRequests).enqueue()
        }
    }
}
