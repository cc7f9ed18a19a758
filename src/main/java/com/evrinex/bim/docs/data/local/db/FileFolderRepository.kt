/*
 * Caches project documents locally and reads them back as streams: pages of files and folders,
 * file versions, callouts, extra file info and folders picked for offline sync. Most reads build a
 * query stream on the helper's dbHelper, map each result to entities, and convert it to an RxJava
 * 1 Observable that keeps only the latest emission under backpressure. Many file reads pass
 * through setSetsNamesToFiles, which blocks on the set DAO to fill in set names. Multi-step writes
 * share one transaction that commits only if markSuccessful runs before end. Single-row lookups
 * emit a sentinel entity when no row exists and turn it into null by checking for an empty URN or
 * id.
 */
package com.evrinex.bim.docs.data.local.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.util.AppUtils
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.callout.CalloutEntity
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.FolderToSyncEntity
import com.evrinex.bim.docs.data.model.storage.set.BimSet
import com.evrinex.bim.docs.data.model.version.FileVersionEntity
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import app.issue.model.ProjectFile
import rx.Observable
import kotlin.math.min

/**
 * Keeps no state besides the helper. SQL work goes through databaseHelper.dbHelper, and set and
 * location lookups go through the DAOs on databaseHelper.database.
 */
class FileFolderRepository(private val databaseHelper: DatabaseHelper) {

    /**
     * Writes one page of files together with the paging and parent-folder extras, so that rows can
     * later be tied to the page and parent context they were fetched in. It opens no transaction
     * of its own, so callers such as replaceFolderContents supply one.
     */
    private fun cacheFilesPage(
        files: List<FileEntity>?, folderTypeRaw: String?, parentPermissionTypeRaw: String?,
        pageNumber: Int, pageSize: Int, projectId: String?, folderViewOption: String?
    ) {
        val extras = DbEntityWriter.ExtrasBuilder()
            .withInsertionTime()
            .withPageNumber(pageNumber)
            .withPageSize(pageSize)
            .withParentFolderType(folderTypeRaw)
            .withParentPermissionType(parentPermissionTypeRaw)
            .withProjectId(projectId)
            .withParentFolderViewOption(folderViewOption)
            .build()
        DbEntityWriter.insertAllWithValues(databaseHelper.dbHelper, files, extras)
    }

    /**
     * Folders go through updateAll, while files in cacheFilesPage go through insertAllWithValues.
     * A folder page also carries fewer extras: only paging and parent permission type, with no
     * project id, folder type or view option.
     */
    private fun cacheFoldersPage(
        folders: List<FolderEntity>?, pageNumber: Int, pageSize: Int, parentPermissionTypeRaw: String?
    ) {
        val extras = DbEntityWriter.ExtrasBuilder()
            .withInsertionTime()
            .withPageNumber(pageNumber)
            .withPageSize(pageSize)
            .withParentPermissionType(parentPermissionTypeRaw)
            .build()
        DbEntityWriter.updateAll(databaseHelper.dbHelper, folders, extras)
    }

    /**
     * Loads the given root folder together with its direct child folders.
     *
     *
     * If the root is non-dummy, i.e. [FolderEntity.isDummyFolder]
     * returns `false`, the observable will yield only this folder, otherwise the root folder
     * is followed by its children.
     */
    private fun loadFolderTree(rootFolder: FolderEntity): Observable<FolderEntity> {
        // A non-dummy root is returned alone. A dummy root is followed by its direct children that
        // are not marked deleted.
        return if (!rootFolder.isDummyFolder) {
            Observable.just(rootFolder)
        } else {
            Observable.just(rootFolder)
                .concatWith(
                    getChildFolders(rootFolder.urn())
                        .first()
                        .switchMap { Observable.from(it) } // emit the children one by one
                )
        }
    }

    private fun deleteRootFolders(folders: List<FolderEntity>) {
        // Only entries with isRoot set are removed; non-root entries in the list are skipped. A
        // dummy root has its direct contents removed before the root row itself is deleted.
        folders.filter { root -> root.isRoot }
            .forEach { root ->
                // Clean up the content for dummy root folder.
                if (root.isDummyFolder) {
                    deleteFolderContents(root.projectId(), root.urn())
                }
                databaseHelper.dbHelper.delete(
                    "folder",
                    "project_id = ? AND urn = ? ",
                    root.projectId(), root.urn()
                )
            }
    }

    /**
     * Collects the set ids of every file's current version into one list, keeping duplicates. The
     * sets are then read synchronously with blockingGet, so this blocks whatever thread the
     * calling stream runs on.
     */
    private fun getSetsForFiles(files: List<FileEntity>): List<BimSet> {
        if (AppUtils2.isEmptyCollection(files)) {
            return emptyList()
        }
        val allSetIds = mutableListOf<String>()
        files.forEach {
            allSetIds.addAll(it.currentVersion().setsIds)
        }
        // Ids are queried in chunks of GET_SETS_API_LIMIT. For example, 600 ids give three lookups
        // covering ranges 0–250, 250–500 and 500–600, because min clamps the last chunk to the
        // list size.
        return if (allSetIds.size > GET_SETS_API_LIMIT) {
            val result = mutableListOf<BimSet>()
            var index = 0
            while (index < allSetIds.size) {
                val idsSubList = allSetIds.subList(index, min(allSetIds.size, index + GET_SETS_API_LIMIT))
                val bimSets = databaseHelper.database
                    .setDao
                    .getSets(idsSubList)
                    .blockingGet()
                result.addAll(bimSets)
                index += GET_SETS_API_LIMIT
            }
            result
        } else {
            databaseHelper.database
                .setDao
                .getSets(allSetIds)
                .blockingGet()
        }
    }

    /**
     * Used when there are too many URNs for an IN list. It reads every file row of the project and
     * keeps only those whose URN is in a HashSet built from fileUrns on each emission, so the cost
     * grows with project size rather than with the number of URNs.
     */
    private fun getFilesByLargeUrnSet(
        projectId: String?,
        fileUrns: Collection<String>
    ): io.reactivex.Observable<List<FileEntity>> {
        return databaseHelper.dbHelper.createQuery(
            "file",
            "SELECT * FROM file WHERE extra_project_id = ? ",
            projectId
        )
            .map { query ->
                val fileUrnsSet = HashSet(fileUrns)
                val result = ArrayList<FileEntity>()
                // run() can yield null, in which case the result stays empty. The use block closes
                // the cursor even if FileEntity.create throws.
                query.run()?.use {
                    while (it.moveToNext()) {
                        val fileEntity = FileEntity.create(it)
                        if (fileUrnsSet.contains(fileEntity.urn())) {
                            result.add(fileEntity)
                        }
                    }
                }
                result
            }
    }

    private fun getFilesByUrnsInProject(
        projectId: String?,
        fileUrns: Collection<String>?
    ): io.reactivex.Observable<List<FileEntity>> {
        return databaseHelper.dbHelper
            .createQuery(
                "file",
                "SELECT * FROM file WHERE urn IN (" + quotedList(fileUrns?.toList()) +
                        ")  AND extra_project_id = ?",
                projectId
            )
            .mapToList { FileEntity.create(it) }
    }

    /**
     * Removes only one level: folders whose parent_urn is the given folder within the project, and
     * files directly in it. Rows nested under the removed child folders stay. The file delete does
     * not filter by project.
     */
    fun deleteFolderContents(
        projectId: String?,
        folderUrn: String?
    ) {
        // Delete all folders under the given parent folder
        databaseHelper.dbHelper.delete(
            "folder",
            "project_id = ? AND parent_urn = ? ",
            projectId, folderUrn
        )

        // Delete all files in the given folder
        databaseHelper.dbHelper.delete(
            "file",
            "parent_folder_urn = ? ", folderUrn
        )
    }

    /**
     * Tries to save a [CalloutEntity] to the DB.
     */
    fun saveCallout(calloutEntity: CalloutEntity): Observable<CalloutEntity> {
        // The write happens immediately when this method is called, not on subscription. The
        // returned Observable only re-emits the same entity.
        val builder = DbEntityWriter.ExtrasBuilder()
        DbEntityWriter.insertEntity(databaseHelper.dbHelper, calloutEntity, builder.withInsertionTime().build())
        return Observable.just(calloutEntity)
    }

    /**
     * mapToOneOrDefault emits the stub callout when no row exists. The stub is recognised by its
     * empty file URN and mapped to null, so subscribers get null for "no callout".
     */
    fun getCalloutsForFile(targetUrn: String?): Observable<CalloutEntity?> {
        val observable = RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file_callouts",
                "SELECT * FROM file_callouts WHERE file_urn = ? ",
                targetUrn
            )
                .mapToOneOrDefault({ CalloutEntity.create(it) }, DatabaseHelper.StubEntities.stubCallout),
            BackpressureStrategy.LATEST
        )

        return observable.map { if (AppUtils2.isNullOrEmpty(it.fileUrn())) null else it }
    }

    /**
     * Tries to save a list of [FileVersionEntity] to the DB.
     */
    fun saveFileVersions(versions: List<FileVersionEntity>?): Observable<List<FileVersionEntity>> {
        // Written at call time inside one transaction, stamped with the insertion time. The
        // Observable just echoes the input list, which may be null.
        val builder = DbEntityWriter.ExtrasBuilder()
        DbEntityWriter.insertAllInTransactionWithValues(
            databaseHelper.dbHelper,
            versions,
            builder.withInsertionTime().build()
        )
        return Observable.just(versions)
    }

    fun replaceFiles(files: List<FileEntity>?) {
        // Passes no extras, so no insertion time or paging values are supplied for these rows.
        DbEntityWriter.updateAllInTransaction(databaseHelper.dbHelper, files, null)
    }

    fun replaceFolderContents(
        projectId: String?,
        folderUrn: String?,
        folderTypeRaw: String?,
        folderPermissionTypeRaw: String?,
        folderViewOption: String?,
        folders: List<FolderEntity>?,
        documents: List<FileEntity>?,
        pageNumber: Int,
        pageSize: Int,
        deleteFolderContent: Boolean
    ) {
        // Saves the folders and files collections in one transaction (either the full updates
        // we've got saved to the DB or no updates at all).
        val transaction = databaseHelper.dbHelper.newTransaction()

        // The delete must run before the page is written, or the freshly cached rows under this
        // folder would be removed. If any step throws, markSuccessful is skipped and end() rolls
        // back everything, including the delete.
        try {
            if (deleteFolderContent) {
                // Delete old folder contents
                deleteFolderContents(projectId, folderUrn)
            }
            // Persist the folder page data
            cacheFoldersPage(folders, pageNumber, pageSize, folderPermissionTypeRaw)
            // Persist the documents page data
            cacheFilesPage(
                documents, folderTypeRaw, folderPermissionTypeRaw, pageNumber, pageSize,
                projectId, folderViewOption
            )
            // The transaction is good, we may finish it
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * Tries to retrieve version information for a file from the DB.
     */
    fun getFileVersions(targetUrn: String?): Observable<List<FileVersionEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file_versions",
                "SELECT * FROM file_versions WHERE lineage_urn = ? ",
                targetUrn
            )
                .mapToList { FileVersionEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Takes one snapshot of the project's roots, expands dummy roots into their children, collects
     * all of these into a list and merges the new folders against it. Because flatMap may
     * interleave, the cached list has no guaranteed order. With no roots cached, the list is empty
     * and every new folder is treated as new.
     */
    fun mergeNewFolders(
        newFolders: List<FolderEntity>,
        projectId: String?
    ): Observable<List<FolderEntity>> {

        // Grab the roots for the project
        return getRootFolders(projectId)
            .first()
            .switchMap { Observable.from(it) }
            .flatMap { loadFolderTree(it) }
            // Turn collection of folders back into a list
            .toList()
            .first()
            .map { cachedFolders -> mergeFoldersWithCache(newFolders, cachedFolders) }
    }

    private fun mergeFoldersWithCache(
        newFolders: List<FolderEntity>,
        oldFolders: List<FolderEntity>?
    ): List<FolderEntity> {
        // Saves the folders collection in one transaction (either the full updates
        // we've got saved to the DB or no updates at all)
        val transaction = databaseHelper.dbHelper.newTransaction()
        var result: List<FolderEntity> = newFolders
        try {
            val folders = oldFolders
                ?.let { cachedFolders ->
                    val oldFoldersMap = AppUtils.mapFoldersByUrn(cachedFolders)
                    // A new folder whose URN is already cached takes over the cached sync status
                    // and file sync progress; everything else comes from the new data. For
                    // example, a cached folder with progress 40 keeps 40 after a refresh returns
                    // the same URN.
                    val mergedFolders = newFolders.mapTo(ArrayList(newFolders.size)) { folder ->
                        if (folder.urn() in oldFoldersMap) {
                            val cached = oldFoldersMap[folder.urn()]!!
                            // Old folder
                            // Modify folder sync status to old status
                            folder.toBuilder()
                                .setSyncStatus(cached.syncStatus())
                                .setFileSyncProgress(cached.fileSyncProgress())
                                .build()
                        } else {
                            // New folder
                            folder
                        }
                    }
                    // Delete the cached root folders
                    deleteRootFolders(cachedFolders)
                    mergedFolders
                } ?: newFolders

            // Merged folders are stored with page number 0 and page size 0, unlike the paged rows
            // written by replaceFolderContents.
            DbEntityWriter.insertAllWithValues(
                databaseHelper.dbHelper,
                folders,
                DbEntityWriter.ExtrasBuilder()
                    .withInsertionTime()
                    .withPageNumber(0)
                    .withPageSize(0)
                    .build()
            )
            // The transaction is good, we may finish it
            transaction.markSuccessful()
            // result is reassigned only after the transaction is marked successful. If an
            // exception is thrown, it propagates out of the finally block and nothing is returned.
            result = folders
        } finally {
            transaction.end()
        }
        // The caller receives the merged list, so the emitted folders carry the sync status and
        // progress copied from the cache.
        return result
    }

    /**
     * Set names are refilled on every emission of the query, and each emission makes blocking DAO
     * calls.
     */
    fun getFilesInFolder(folderId: String?): Observable<List<FileEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE parent_folder_urn = ? ",
                folderId
            )
                .mapToList { FileEntity.create(it) }
                .map { filesInFolder -> setSetsNamesToFiles(filesInFolder) },
            BackpressureStrategy.LATEST
        )
    }

    fun getFilesByUrns(
        projectId: String?,
        fileUrns: Collection<String>
    ): Observable<List<FileEntity>> {
        // More than FILTER_LIMIT URNs switches to a full project scan filtered in memory;
        // otherwise an IN list is used. For example, 300 URNs take the scan path and 250 take the
        // IN path. Both results then get set names.
        val query =
            if (fileUrns.size > FILTER_LIMIT) getFilesByLargeUrnSet(projectId, fileUrns) else getFilesByUrnsInProject(
                projectId,
                fileUrns
            )
        return RxJavaInterop.toV1Observable(query.map { setSetsNamesToFiles(it) }, BackpressureStrategy.LATEST)
    }

    /**
     * Returns a set of file rows from the DB, selected by a list of URNs.
     */
    fun getFileRowsByUrns(urnsList: List<String>?): Observable<List<ProjectFile>> {
        // Unlike getFilesByUrns, this does not restrict by project and does not fill in set names.
        // Rows are exposed as ProjectFile.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE urn IN ( " + quotedList(urnsList) + " )"
            )
                .mapToList<ProjectFile> { FileEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    fun getProjectFiles(projectId: String?): Observable<List<FileEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE extra_project_id = ?",
                projectId
            )
                .mapToList { FileEntity.create(it) },
            BackpressureStrategy.LATEST
        ).map { setSetsNamesToFiles(it) }
    }

    /**
     * Returns one entry per input file in the same order. Files without set ids pass through
     * unchanged. The others get a rebuilt current version whose set names follow the order of its
     * set ids.
     */
    fun setSetsNamesToFiles(files: List<FileEntity>): List<FileEntity> {
        // Call get sets api with all sets ids for all files
        val filesWithSets = mutableListOf<FileEntity>()
        // Destructuring takes the first two components of each BimSet as id and name. If an id
        // appears twice, toMap keeps the last pair.
        val bimSets = getSetsForFiles(files)
            .map { (setId, setName) -> setId to setName }
            .toMap()

        // Set sets names to the appropriate fileEntity
        files.forEach { file ->
            if (file.currentVersion().setsIds.isEmpty()) {
                filesWithSets.add(file)
            } else {
                val setNames = ArrayList<String>()
                // Ids with no matching set are skipped. For example, ids [s1, s2] where only s1
                // exists with name "A" give setsNames ["A"].
                file.currentVersion().setsIds.forEach { setId ->
                    bimSets[setId]?.let {
                        setNames.add(it)
                    }
                }
                val versionWithSets = file.currentVersion().toBuilder().setSetsNames(setNames).build()
                filesWithSets.add(file.toBuilder().setCurrentVersion(versionWithSets).build())
            }
        }

        return filesWithSets
    }

    fun updateFolderSyncStatus(
        folder: FolderEntity,
        syncStatus: SyncStatus,
        progress: Int
    ): Observable<Boolean> {
        // Deferred: the update runs only when subscribed, and again on each subscription.
        return Observable.fromCallable {
            val values = ContentValues()
            values.put("extra_file_sync_progress", progress)
            values.put("extra_sync_status", syncStatus.value)
            // Matches by URN alone across all projects. The result is true only if exactly one row
            // changed, so both zero rows and a URN present in several projects give false.
            val rowsUpdated = databaseHelper.dbHelper.update(
                "folder",
                SQLiteDatabase.CONFLICT_NONE, values, "urn = ?", folder.urn()
            )
            rowsUpdated == 1
        }
    }

    fun getFilesByUrnCollection(urnsList: Collection<String>?): Observable<List<FileEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE urn IN ( " + quotedList(urnsList?.toList()) + " )"
            )
                .mapToList { FileEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Changes only the sync status and leaves the stored progress as it is. Returns true if at
     * least one listed folder was updated.
     */
    fun setFoldersSyncStatus(
        folderUrnList: List<String>?,
        syncStatus: SyncStatus
    ): Boolean {
        val values = ContentValues()
        values.put("extra_sync_status", syncStatus.value)
        val rowsUpdated = databaseHelper.dbHelper.update(
            "folder", SQLiteDatabase.CONFLICT_NONE, values,
            "urn in ( " + quotedList(folderUrnList) + " ) "
        )
        return rowsUpdated > 0
    }

    /**
     * Same as setFoldersSyncStatus but also overwrites the progress of every matched folder with
     * the same value.
     */
    fun setFoldersSyncStatusWithProgress(
        folderUrnList: List<String>?,
        syncStatus: SyncStatus,
        progress: Int
    ): Boolean {
        val values = ContentValues()
        values.put("extra_file_sync_progress", progress)
        values.put("extra_sync_status", syncStatus.value)
        val rowsUpdated = databaseHelper.dbHelper.update(
            "folder", SQLiteDatabase.CONFLICT_NONE, values,
            "urn in ( " + quotedList(folderUrnList) + " ) "
        )
        return rowsUpdated > 0
    }

    /**
     * A missing row produces the empty default folder, whose empty URN makes the stream emit null.
     */
    fun getFolderByUrn(folderUrn: String?): Observable<FolderEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "folder",
                "SELECT * FROM folder WHERE urn = ? ",
                folderUrn
            )
                .mapToOneOrDefault({ FolderEntity.create(it) }, EmptyEntityHolder.Defaults.emptyFolder()),
            BackpressureStrategy.LATEST
        ).map { if (AppUtils2.isNullOrEmpty(it.urn())) null else it }
    }

    /**
     * Tries to save a [FileAdditionalInfoEntity] to the DB.
     */
    fun saveFileInfo(fileInfo: FileAdditionalInfoEntity) {
        // Upsert, so saving info for a file that already has a row replaces it instead of adding a
        // second one.
        DbEntityWriter.upsertEntity(databaseHelper.dbHelper, fileInfo, null)
    }

    /**
     * Tries to retrieve a set of folder entries by their URNs.
     */
    fun getFoldersByUrns(folderUrns: List<String>?): Observable<List<FolderEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "folder",
                "SELECT * FROM folder WHERE urn IN ( " + quotedList(folderUrns) + " )"
            )
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Tries to retrieve all file information items from the folders, specified by their URNs.
     */
    fun getFilesInFolders(folderUrns: List<String>?): Observable<List<FileEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE parent_folder_urn IN ( " + quotedList(folderUrns) + " )"
            )
                .mapToList { FileEntity.create(it) }
                .map { setSetsNamesToFiles(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Tries to save a set of [FolderToSyncEntity] to the DB.
     */
    fun saveFoldersToSync(folders: List<FolderToSyncEntity>?) {
        val builder = DbEntityWriter.ExtrasBuilder()
        DbEntityWriter.insertAllInTransactionWithValues(
            databaseHelper.dbHelper,
            folders,
            builder.withInsertionTime().build()
        )
    }

    /**
     * Tries to delete a file entity from the DB.
     */
    fun deleteFile(urn: String?) {
        databaseHelper.dbHelper.delete("file", "urn = ? ", urn)
    }

    /**
     * Tries to retrieve the list of folders inserted into the folder_to_sync table.
     */
    fun getSyncedFoldersForProject(projectId: String?): Observable<List<FolderEntity>> {
        // Joins on both project id and URN, so a folder_to_sync entry only matches the folder row
        // of the same project. Only "folder" is passed as the trigger table when the query is
        // created.
        val query = StringBuilder()
            .apply {
                append("SELECT * FROM ")
                append("folder")
                append(" INNER JOIN ")
                append("folder_to_sync")
                append(" ON (")
                append("folder")
                append(".project_id = ")
                append("folder_to_sync")
                append(".project_id AND ")
                append("folder")
                append(".urn = ")
                append("folder_to_sync")
                append(".urn)  WHERE ")
                append("folder_to_sync")
                append(".project_id = ?")
            }
            .toString()

        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery("folder", query, projectId)
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Tries to delete a synced folder from a corresponding table.
     */
    fun deleteFolderToSync(folder: FolderEntity) {
        // Removes only the sync marker; the folder row in the folder table stays.
        databaseHelper.dbHelper.delete(
            "folder_to_sync",
            "project_id = ? AND urn = ? ",
            folder.projectId(), folder.urn()
        )
    }

    /**
     * Tries to retrieve a list of files placed in the folders whose path matches
     * the given folder URN.
     */
    fun getFilesUnderFolderPath(folderUrn: String): Observable<List<FileEntity>> {
        // The pattern built from folderUrn is matched against folder.path, so files in every
        // folder whose path matches are returned, not just direct children.
        val query = "SELECT * FROM file WHERE parent_folder_urn IN (  SELECT urn FROM folder WHERE path LIKE ? )"

        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery("file", query, AppUtils.toExtensionPattern(folderUrn))
                .mapToList { FileEntity.create(it) }
                .map { setSetsNamesToFiles(it) },
            BackpressureStrategy.LATEST
        )
    }

    fun getFoldersByProject(projectId: String?): Observable<List<FolderEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "folder",
                "SELECT * FROM folder WHERE project_id = ?",
                projectId
            )
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Unlike getFilesUnderFolderPath, the LIKE here runs on the file's parent_folder_urn itself,
     * and set names are not filled in.
     */
    fun getFilesUnderRootPath(rootFolderUrn: String): Observable<List<FileEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE parent_folder_urn LIKE ? ",
                AppUtils.toExtensionPattern(rootFolderUrn)
            )
                .mapToList { FileEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    fun getFoldersUnderRootPath(rootFolderUrn: String): Observable<List<FolderEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "folder",
                "SELECT folder.* FROM folder WHERE folder.path LIKE ? ",
                AppUtils.toExtensionPattern(rootFolderUrn)
            )
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Tries to obtain the child folders of the given parent folder URN whose sync status
     * is neither NOT_SYNCED nor CANCELED.
     */
    fun getUnsyncedChildFolders(urn: String?): Observable<List<FolderEntity>> {
        // In SQL, a comparison with NULL is never true, so folders whose sync status is NULL are
        // left out as well.
        val query = "SELECT * FROM folder WHERE parent_urn = ?  AND extra_sync_status <> ? AND extra_sync_status <> ?"

        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper
                .createQuery(
                    "folder",
                    query,
                    urn,
                    SyncStatus.NOT_SYNCED.value,
                    SyncStatus.CANCELED.value
                )
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    fun getFileByBubble(bubbleUrn: String?, viewableGuid: String?): Observable<FileEntity?> {
        // A row matches either by bubble URN plus viewable GUID, or by current version URN when
        // the stored GUID is NULL. If viewableGuid is null, the first branch cannot match because
        // "= NULL" is never true.
        val files = RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE (current_version_bubble_urn = ? AND current_version_bubble_viewable_guid = ? ) OR ( current_version_urn = ? AND current_version_bubble_viewable_guid IS NULL )",
                bubbleUrn, viewableGuid, bubbleUrn
            )
                .mapToList { FileEntity.create(it) }
                .map { setSetsNamesToFiles(it) }
                .map {
                    timber.log.Timber.Forest.d("callout matched %d files", it.size)
                    // Only the first matching row is used. With no match, the empty file is
                    // emitted and later mapped to null by its empty URN.
                    if (it.isNotEmpty()) it[0] else EmptyEntityHolder.Defaults.emptyFile()
                },
            BackpressureStrategy.LATEST
        )
        return files.map { if (AppUtils2.isNullOrEmpty(it.urn())) null else it }
    }

    fun getNonRootUnsyncedFolders(projectId: String?): Observable<List<FolderEntity>> {
        val notSyncedStatus = SyncStatus.NOT_SYNCED.value
        val canceledStatus = SyncStatus.CANCELED.value
        // Selects folders in the project whose status is neither NOT_SYNCED nor CANCELED and whose
        // parent is not itself such a folder, i.e. the topmost folder of each subtree in that
        // state. A NULL parent_urn makes NOT IN evaluate to NULL, so such rows are excluded.
        // projectId is bound twice, once for the outer query and once for the subquery.
        val query = "SELECT * FROM folder WHERE project_id = ? AND extra_sync_status <> '" + notSyncedStatus +
                "' AND extra_sync_status <> '" + canceledStatus +
                "' AND parent_urn NOT IN (SELECT urn FROM folder WHERE project_id = ? AND extra_sync_status <> '" +
                notSyncedStatus + "' AND extra_sync_status <> '" + canceledStatus + "')"
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery("folder", query, projectId, projectId)
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Tries to retrieve the list of all folders of the project marked as root.
     */
    fun getRootFolders(projectId: String?): Observable<List<FolderEntity>> {
        // is_root is bound as the string "1".
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "folder",
                "SELECT * FROM folder WHERE project_id = ?  AND is_root = ? ",
                projectId, "1"
            )
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Tries to retrieve the most recently viewed files of a project.
     */
    fun getRecentlyViewedFiles(projectId: String?, numResults: Int): Observable<List<FileEntity>> {
        // Both tables are listed as triggers, so writing either one re-runs the query. Files never
        // viewed, with view time 0, are excluded. numResults is appended as the LIMIT, and in
        // SQLite a negative limit means no limit.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                listOf("file", "file_additional_info_table"),
                "SELECT file.* FROM file INNER JOIN file_additional_info_table ON file.urn = file_additional_info_table.file_urn WHERE file_additional_info_table.project_id = ? AND file_additional_info_table.extra_view_time != 0 ORDER BY file_additional_info_table.extra_view_time DESC LIMIT " +
                        numResults,
                projectId
            )
                .mapToList { FileEntity.create(it) }
                .map { setSetsNamesToFiles(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Tries to retrieve the list of document IDs for a location.
     */
    fun getDocumentIdsForLocation(containerId: String, lbsLocationId: String) =
        databaseHelper.database.location2DDao.getDocumentIdsByLocation(containerId, lbsLocationId)

    /**
     * Tries to obtain the number of documents with an area.
     */
    fun getDocumentsWithArea(containerId: String) =
        databaseHelper.database.location2DDao.getDocumentsWithArea(containerId)

    /**
     * Loads a file by its URN.
     */
    fun getFileByUrn(fileUrn: String?): Observable<FileEntity?> {
        // The sentinel is recognised by an empty id here, not an empty URN. Set names are looked
        // up only for real rows, so a missing file makes no DAO call.
        val observableFile = RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "file",
                "SELECT * FROM file WHERE urn = ? ",
                fileUrn
            )
                .mapToOneOrDefault({ FileEntity.create(it) }, EmptyEntityHolder.Defaults.emptyFile())
                .map { file ->
                    if (!AppUtils2.isNullOrEmpty(file.id()))
                        setSetsNamesToFiles(listOf(file))[0]
                    else
                        file
                },
            BackpressureStrategy.LATEST
        )
        return observableFile.map { if (AppUtils2.isNullOrEmpty(it.id())) null else it }
    }

    /**
     * Tries to load child folders for the given parent URN.
     */
    fun getChildFolders(folderId: String?): Observable<List<FolderEntity>> {
        // deleted is bound as the string "0", so folders marked deleted never appear as children,
        // including in loadFolderTree.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper
                .createQuery(
                    "folder",
                    "SELECT * FROM folder WHERE deleted = ? AND parent_urn = ? ",
                    "0", folderId
                )
                .mapToList { FolderEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Saves a single file to the DB.
     */
    fun saveFile(file: FileEntity) {
        // Unlike saveCallout, no extras are passed, so no insertion time is stored.
        DbEntityWriter.insertEntity(databaseHelper.dbHelper, file, null)
    }

    companion object {
        /**
         * Above this many URNs, getFilesByUrns scans the whole project instead of building an IN
         * list.
         */
        private const val FILTER_LIMIT = 250
        /**
         * Largest number of set ids passed to one set DAO lookup in getSetsForFiles.
         */
        private const val GET_SETS_API_LIMIT = 250
    }
}
