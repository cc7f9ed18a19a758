/*
 * Remembers, per folder URN, when each page was last synced and answers whether that page was
 * synced within the last three minutes; every method is synchronized, so workers on different
 * threads can share one instance.
 */
package com.evrinex.bim.docs.data.worker.storage

class FolderSyncCacheManager {

    private val syncRecords = HashMap<String, HashSet<SyncRecord>>()

    companion object {
        private const val MAX_CACHE = 3 * 60 * 1000L // Max cache 3 mins
    }

    @Synchronized
    fun markSynced(folderUrn: String, pageNumber: Int) {
        val record = SyncRecord(pageNumber, System.currentTimeMillis())
        val syncedPages = syncRecords[folderUrn] ?: HashSet()
        // keep only the latest record for the page
        syncedPages.removeAll { it.pageNumber == pageNumber }
        syncedPages.add(record)
        syncRecords[folderUrn] = syncedPages
    }

    @Synchronized
    fun wasSyncedRecently(folderUrn: String, pageNumber: Int): Boolean {
        val syncedPages = syncRecords[folderUrn] ?: return false
        for (syncRecord in syncedPages) {
            if (syncRecord.pageNumber == pageNumber) {
                // The window is strict: a page synced at 1,000,000 ms counts as recent only while
                // the clock is below 1,180,000 ms.
                return syncRecord.syncTime + MAX_CACHE > System.currentTimeMillis()
            }
        }
        return false
    }

    @Synchronized
    fun clearFolder(folderUrn: String) {
        syncRecords.remove(folderUrn)
    }

    class SyncRecord(val pageNumber: Int, val syncTime: Long)
}
