/*
 * Serves as the base for storage WorkManager jobs. It reads project, file, folder URN and page
 * number from the input data, exposes injected repositories, and offers blocking helpers that walk
 * a folder tree. loadFolderWithUrnsAndProgress fetches a folder, collects it and all descendants
 * breadth-first through getSubfolders, maps them to URNs, and writes a sync status, with optional
 * progress, to all of them before returning the folder and its URNs. Subclasses must run their
 * component injection before touching isSyncEnabled or any helper, since each depends on lateinit
 * fields.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.FileFolderRepository
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.ui.base.BaseWorker
import app.folders.OfflineSyncCoordinator
import java.util.ArrayDeque
import javax.inject.Inject
import app.network.RegionalForgeService
import app.prefs.SettingsRepository
import app.sync.MetadataRepository

/**
 * Worker class which handles typical storage duties.
 */
abstract class StorageWorker(context: Context, params: WorkerParameters) : BaseWorker(context, params) {

    /**
     * Read once at construction from the input data; an absent string key gives null.
     */
    val projectId = params.inputData.getString(PROJECT_ID)
    val fileUrn = params.inputData.getString(FILE_URN)
    val folderUrn = params.inputData.getString(FOLDER_URN)
    /**
     * A missing page number defaults to 0.
     */
    val pageNumber = params.inputData.getInt(PAGE_NUMBER, 0)

    /**
     * Evaluated on every access, so each check reads the current setting.
     */
    protected val isSyncEnabled: Boolean
        get() = settingsRepository.isMetadataSyncEnabled()

    @Inject
    lateinit var dataManager: MetadataRepository

    @Inject
    lateinit var fileDatabaseHelper: DatabaseHelper

    @Inject
    lateinit var documentDatabaseHelper: FileFolderRepository

    @Inject
    lateinit var forgeService: RegionalForgeService

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var offlineSyncCoordinator: OfflineSyncCoordinator

    /**
     * Get all subfolders of the given folderEntity.
     * Folder entity is also included in a result.
     */
    protected fun getSubfolders(parentFolder: FolderEntity): List<FolderEntity> {
        // Queue of folders still to expand, starting with the root.
        val subfolders = ArrayDeque<FolderEntity>()
        subfolders.add(parentFolder)

        // Grows in breadth-first order: for root A with children B and C, where B has child D, the
        // result is [A, B, C, D].
        val folderTree: MutableList<FolderEntity> = mutableListOf()
        folderTree.add(parentFolder)
        while (!subfolders.isEmpty()) {
            val current = subfolders.poll()
            // Issues one blocking query per visited folder; a null result throws through !!.
            val children = documentDatabaseHelper.getChildFolders(current.id()).toBlocking().first()!!
            if (children.isNotEmpty()) {
                subfolders.addAll(children)
                folderTree.addAll(children)
            }
        }

        return folderTree
    }

    /**
     * Get all files from the given folders.
     */
    protected fun getFilesInFolders(folderUrnList: List<String>): List<FileEntity> = documentDatabaseHelper.getFilesInFolders(folderUrnList).toBlocking().first()

    /**
     * Update folder sync status.
     */
    private fun updateSyncStatus(progress: Int?, syncStatus: SyncStatus, folderUrnList: List<String>): List<String> {
        // A non-null progress picks the progress-aware update, while null, as loadFolderWithUrns
        // passes, sets only the status.
        if (progress != null) {
            documentDatabaseHelper.setFoldersSyncStatusWithProgress(folderUrnList, syncStatus, progress)
        } else {
            documentDatabaseHelper.setFoldersSyncStatus(folderUrnList, syncStatus)
        }
        // Returns its input unchanged so it can act as a map step.
        return folderUrnList
    }

    /**
     * Map folder list to folder urns.
     */
    private fun mapFolderUrns(folderEntityList: List<FolderEntity>): List<String> {
        // Presized to the input; URN order matches folder order, so the root URN comes first.
        val folderUrnList = ArrayList<String>(folderEntityList.size)
        for (folderEntity in folderEntityList) {
            folderUrnList.add(folderEntity.urn())
        }

        return folderUrnList
    }

    /**
     * Get folder entity and its folder/subfolder urns.
     */
    protected fun loadFolderWithUrns(folderUrn: String, syncStatus: SyncStatus): Pair<FolderEntity,List<String>>
            = loadFolderWithUrnsAndProgress(folderUrn, syncStatus, null)

    /**
     * Get folder entity and its folder/subfolder urns, also update all folders sync status with given value.
     */
    protected fun loadFolderWithUrnsAndProgress(folderUrn: String, syncStatus: SyncStatus, progress: Int?): Pair<FolderEntity,List<String>> {

        // Set inside the first map lambda; the return reads it only after toBlocking().first() has
        // run that lambda, and an empty source makes first() throw before then.
        lateinit var folderEntity: FolderEntity
        // The status write happens as a side effect inside map, before the URN list is returned.
        val folderUrnList = dataManager.getFolderByUrn(folderUrn)
            .first()
            .map { currentFolder ->
                folderEntity = currentFolder
                getSubfolders(currentFolder)
            }.map { subfolders ->
                mapFolderUrns(subfolders)
            }.map { urns ->
                updateSyncStatus(progress, syncStatus, urns)
            }.toBlocking().first()
        return Pair(folderEntity, folderUrnList)
    }

    companion object {

        /**
         * Keys for the input data read by the property initializers; callers building the work
         * request must use the same strings.
         */
        const val FILE_URN = "FILE_URN"
        const val PAGE_NUMBER = "PAGE_NUMBER"
        const val PROJECT_ID = "PROJECT_ID"
        const val FOLDER_URN = "FOLDER_URN"
    }
}
