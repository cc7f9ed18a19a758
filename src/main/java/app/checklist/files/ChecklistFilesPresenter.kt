/*
 * Backs a screen listing the files attached to a checklist instance or a checklist item. It loads
 * attachment records for the given urns, joins them with offline-download records, fills gaps with
 * placeholder entries and hands the list to the view. setSource, setEntityId and initFiles must
 * run before attachView, which starts the file load, the connectivity feed and the load of the
 * owning checklist or section item. Removing a file first loads the checklist state and runs a
 * check that may show a dialog, and deletes only when that check emits true. Checks that return
 * loadingSubject wait for a value pushed later by reopenSection, reloadChecklistStatus or
 * hideLoading.
 */
package app.checklist.files

import R.BasePresenter
import R.LocaleProvider
import android.content.Context
import com.evrinex.bim360.docs.R
import app.assignee.AppContextProvider
import app.checklist.nav.ChecklistNavTarget
import app.di7.ViewerAnalyticsTracker
import app.prefs.SettingsRepository
import app.presenters.ChecklistPresenter
import app.state.ConnectivityMonitor
import app.sync.ChecklistRepository
import app.sync.OfflineRecordRepository
import app.sync.OfflineDownloadManager
import app.util.AppUtils2
import app.util.Dialogs
import app.util.FileUtils
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.attachments.Attachment
import com.evrinex.bim.docs.data.model.attachments.ChecklistDocumentAttachment
import com.evrinex.bim.docs.data.model.attachments.ChecklistLocalDocumentAttachment
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap
import com.evrinex.bim.docs.data.model.storage.UnsupportedFileTypes
import rx.Observable
import rx.Subscription

/**
 * mAnalyticsManager and analyticsManager are separate injected trackers: the first records save
 * events, the second records removal and opening of attachments.
 */
class ChecklistFilesPresenter(
    private val checklistDataManager: ChecklistRepository,
    private val contextProvider: AppContextProvider,
    private val networkStateManager: ConnectivityMonitor,
    private val offlineDataManager: OfflineDownloadManager,
    private val fileDataManager: OfflineRecordRepository,
    private val mAppPreferencesProvider: SettingsRepository,
    private val mAnalyticsManager: ViewerAnalyticsTracker,
    private val analyticsManager: ViewerAnalyticsTracker,
    private val checklistStateManager: ChecklistPresenter,
    private val mOpenAttachmentSubject: LocaleProvider
) : BasePresenter<ChecklistAttachmentsView>() {

    /**
     * The attachment identifiers being shown. It is rebuilt from urnsMap keys after each removal,
     * so the filter in createStorageItemsList and the stub count in mergeMissingFiles follow the
     * current set.
     */
    private lateinit var urns: List<String>
    private lateinit var urnsMap: MutableMap<String, Boolean>
    /**
     * Set only by showFiles while a view is attached. Removals index into it by the view's
     * position, so it must line up with the list the view last received.
     */
    private lateinit var mFiles: MutableList<FileEntity>
    private lateinit var source: Attachment.Source
    private lateinit var entityId: String
    private lateinit var checklistEntity: ChecklistEntity
    private lateinit var mSectionEntity: ChecklistSectionEntity
    private lateinit var mSectionItemEntity: ChecklistSectionItemEntity
    /**
     * Holds the last value from the connectivity monitor's offlineStream unchanged; downloadFile
     * and openFileViewer branch on it.
     */
    var online: Boolean = false
    private lateinit var localFiles: List<ChecklistItemAttachmentEntity>
    /**
     * Mirrors whether the loaded checklist has COMPLETED status. updateCompletedState refreshes
     * it, and storeSectionState clears it when the item's section is not completed.
     */
    private var completed = false
    private var sectionCompleted = false
    private var loadSubscription: Subscription? = null
    /**
     * A PublishSubject, so a waiting check receives only values pushed after it subscribes; a
     * parked item deletion proceeds when true arrives.
     */
    private var loadingSubject: rx.subjects.PublishSubject<Boolean> = rx.subjects.PublishSubject.create()

    /**
     * Keeps only files whose urn is in urns, each merged with the offline record found under its
     * urn, in storage order.
     */
    private fun createStorageItemsList(fileEntities: List<FileEntity>, offlineFilesRecordsMap: OfflineFilesRecordsMap): MutableList<FileEntity> {
        val filesWithUrns = ArrayList<FileEntity>(fileEntities.size)
        for (fileEntity in fileEntities) {
            val offlineFilesRecordEntity = offlineFilesRecordsMap[fileEntity.urn()]
            if (urns.contains(fileEntity.urn())) {
                val fileEntityWithExtras = FileUtils.applyOfflineRecord(fileEntity, offlineFilesRecordEntity)
                filesWithUrns.add(fileEntityWithExtras)
            }
        }

        return filesWithUrns
    }

    /**
     * Reads the lateinit fields set by setSource, setEntityId and initFiles, so those must run
     * first. Sources other than the two checklist ones load neither checklist nor item.
     */
    override fun attachView(mvpView: ChecklistAttachmentsView?) {
        super.attachView(mvpView)
        loadFilesAndUrns()
        subscribeOnlineState()
        if (source === Attachment.Source.ChecklistInstance) {
            loadChecklistInstance()
        } else if (source === Attachment.Source.ChecklistItem) {
            loadSectionItem()
        }
    }

    private fun reopenChecklist(): Observable<Boolean> {
        // Sets the checklist back to IN_PROGRESS, but emits the negation of the cached completed
        // flag rather than anything from the update result.
        return checklistDataManager.updateChecklistStatus(checklistEntity.id(), ChecklistStatus.IN_PROGRESS).map { this.isNotCompleted }
    }

    private fun emitLoading(show: Boolean) {
        loadingSubject.onNext(show)
    }

    fun reloadChecklistStatus() {
        // Pushes that flag into loadingSubject, releasing any item deletion parked in
        // checkCanDeleteItem when the flag is true.
        reopenChecklist().compose(AppUtils2.getIoTransformer()).subscribe { b -> emitLoading(b) }
    }

    fun removeFile(fileEntity: FileEntity, pos: Int) {
        analyticsManager.trackChecklistEvent(source, entityId)
        // Any source other than ChecklistInstance takes the item path.
        if (source === Attachment.Source.ChecklistInstance) {
            removeFileFromInstance(fileEntity, pos)
        } else {
            removeFileFromItem(fileEntity, pos)
        }
    }

    fun hideLoading() {
        // A false value makes a parked item deletion skip its delete while its subscription stays
        // open.
        loadingSubject.onNext(false)
    }

    fun confirmReopenSection() {
        // The result reaches waiting deletions through publishLoading inside reopenSection.
        reopenSection().compose(AppUtils2.getIoTransformer()).subscribe()
    }

    private fun finishChecklistAndRefresh() {
        // Default content is shown even with no view attached; only the screen tracking needs the
        // view.
        checklistStateManager.showDefaultContent()
        if (isViewAttached) {
            getMvpView().trackScreenView()
        }
    }

    fun trackAndFinish() {
        mAnalyticsManager.trackSaveDeleted()
        finishChecklistAndRefresh()
    }

    fun trackChecklistView() {
        mAnalyticsManager.trackSaveDrafted()
    }

    fun downloadFile(fileEntity: FileEntity, activity: Context?) {
        // The dialog shows when the last offlineStream value was true; the download starts in
        // either case.
        if (online) {
            Dialogs.createDialog(
                activity, R.string.offline_download_header, R.string.attachment_download_message,
                R.string.attachment_download_ok, null, true
            ).show()
        }
        offlineDataManager.downloadToOffline(fileEntity).compose(AppUtils2.getIoTransformer()).subscribe { this.ignoreResult(it) }
    }

    // Blocks until the checklist is loaded, then checks whether the instance may be changed.
    private fun loadInstanceAndSubscribe(action: rx.functions.Action1<Boolean>): Subscription {
        checklistEntity = checklistDataManager.getChecklistById(entityId).toBlocking().first()
        return checkSignatureBeforeOpen().compose(AppUtils2.getIoMainTransformer()).subscribe(action)
    }

    // Blocks until the parent checklist and the item's section are loaded, then checks whether the
    // item may be changed.
    private fun loadItemAndSubscribe(action: rx.functions.Action1<Boolean>): Subscription {
        // Needs mSectionItemEntity from loadSectionItem, and reading it before that emits throws.
        // Storing the section here refreshes sectionCompleted, and may clear completed, before the
        // check runs.
        checklistEntity = checklistDataManager.getChecklistById(mSectionItemEntity.checklistId()!!).toBlocking().first()
        storeSectionState(fetchItemSection(mSectionItemEntity).toBlocking().first())
        return checkCanDeleteItem().compose(AppUtils2.getIoMainTransformer()).subscribe(action)
    }

    private fun removeFileFromInstance(fileEntity: FileEntity, pos: Int) {
        // Cancels any earlier check still waiting on loadingSubject, so at most one pending
        // deletion stays live.
        AppUtils2.unsubscribeQuietly(loadSubscription)
        loadSubscription = loadInstanceAndSubscribe { canReopen -> this.deleteFileFromInstance(fileEntity, pos, canReopen) }
    }

    private fun deleteFileFromInstance(fileEntity: FileEntity, pos: Int, canReopen: Boolean) {
        if (canReopen) { // Allow to remove the file.
            // latestVersion must be non-null, or this call throws.
            checklistDataManager.removeChecklistAttachment(entityId, fileEntity.urn(), fileEntity.latestVersion()!!)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe { checklistEntity -> this.refreshAfterInstanceRemoval(pos, fileEntity, checklistEntity) }
        }
    }

    private fun refreshAfterInstanceRemoval(pos: Int, fileEntity: FileEntity, checklistEntity: ChecklistEntity) {
        // Removes by position first, then by urn, so pos and fileEntity must name the same entry.
        // For example, files [a,b,c] with pos 1 and file b leave files [a,c] and urns [a,c].
        mFiles.removeAt(pos)

        urnsMap.remove(fileEntity.urn())
        urns = urnsMap.keys.toList()

        if (isViewAttached) {
            if (mFiles.isEmpty()) {
                // Removing the last attachment closes the screen instead of showing an empty list.
                getMvpView().exit()
            } else {
                getMvpView().setFiles(mFiles, urnsMap, localFiles)
            }
        }
    }

    private fun removeFileFromItem(fileEntity: FileEntity, pos: Int) {
        AppUtils2.unsubscribeQuietly(loadSubscription)
        loadSubscription = loadItemAndSubscribe { canDelete -> this.deleteFileFromItem(fileEntity, pos, canDelete) }
    }

    private fun deleteFileFromItem(fileEntity: FileEntity, pos: Int, canDelete: Boolean) {
        if (canDelete) { // Allow to remove the file.

            checklistDataManager.removeSectionItemDocAttachment(entityId, fileEntity.urn())
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe { refreshResult -> this.refreshAfterItemRemoval(pos, fileEntity, refreshResult) }
        }
    }

    private fun refreshAfterItemRemoval(pos: Int, fileEntity: FileEntity, refreshResult: Boolean) {
        // Uses the same position-then-urn bookkeeping as refreshAfterInstanceRemoval.
        mFiles.removeAt(pos)

        urnsMap.remove(fileEntity.urn())
        urns = urnsMap.keys.toList()

        if (isViewAttached) {
            if (mFiles.isEmpty()) {
                getMvpView().exit()
            } else {
                getMvpView().setFiles(mFiles, urnsMap, localFiles)
            }
        }
    }

    fun setEntityId(id: String) {
        entityId = id
    }

    fun setSource(source: Attachment.Source) {
        this.source = source
    }

    private val isNotCompleted: Boolean
        get() = !completed

    fun cancelChecklistStatus() {
        // Clears the navigation target without changing any checklist status.
        checklistStateManager.setContent(ChecklistNavTarget.NONE)
    }

    fun initFiles(urnsMap: HashMap<String, Boolean>, localFiles: List<ChecklistItemAttachmentEntity>) {
        this.urnsMap = urnsMap
        this.localFiles = localFiles
        // urns is a snapshot of the map keys in the HashMap's iteration order, and that order
        // decides the order in which stubs are appended.
        this.urns = urnsMap.keys.toList()
    }

    private fun loadFilesAndUrns() {
        val storageEntities = checklistDataManager.getFiles(urns)
        val offlineRecordsEntities = fileDataManager.getOfflineRecordsByUrns(urns)

        // combineLatest re-emits whenever either the file list or the offline records change. Once
        // both have emitted, the view receives a rebuilt list on every later change.
        val filesObs = Observable.combineLatest<List<FileEntity>, OfflineFilesRecordsMap, MutableList<FileEntity>>(
            storageEntities, offlineRecordsEntities, ::createStorageItemsList
        )

        val finalFilesObs = filesObs.map { files -> this.mergeMissingFiles(files) }

        val loadMappingResult = finalFilesObs
            .compose(AppUtils2.getIoMainTransformer())

        attachSubscription(loadMappingResult.subscribe { this.showFiles(it) })
    }

    private fun mergeMissingFiles(files: MutableList<FileEntity>?): MutableList<FileEntity>? {
        // Stubs are added only when fewer files than urns came back. For example, urns [a,b,c]
        // with files [a,c] appends a stub for b after c. Duplicate files that bring the count up
        // to urns.size add no stubs.
        if (files != null && files.size < urns.size) {
            val stubs = buildMissingFileStubs(urns, files)
            if (stubs != null) {
                files.addAll(stubs)
            }
        }

        return files
    }

    private fun showFiles(files: MutableList<FileEntity>?) {
        if (isViewAttached) {
            // With no view attached, the list is dropped and mFiles keeps its old value.
            this.mFiles = files!!
            getMvpView().setFiles(this.mFiles, urnsMap, localFiles)
        }
    }

    /**
     * Build ui placeholders for missing file entities
     *
     * @param urns the identifiers of the attachments
     * @param files the existing information about the attachments
     *
     * @return the stubs for the urns that have no entry in [files].
     */
    private fun buildMissingFileStubs(urns: List<String>, files: List<FileEntity>): List<FileEntity> {
        // A set lookup keeps the scan linear in files plus urns.
        val resultUrns = HashSet<String>(files.size)
        for (file in files) {
            resultUrns.add(file.urn())
        }

        val missing = ArrayList<FileEntity>()
        for (urn in urns) {
            if (!resultUrns.contains(urn)) {
                // Each stub carries the urn and the localized missing_image string.
                missing.add(FileUtils.createDocumentEntity(urn, contextProvider.getString(R.string.missing_image)))
            }
        }

        return missing
    }

    private fun loadChecklistInstance() {
        val checklistObs = checklistDataManager.getChecklistById(entityId)

        attachSubscription(
            checklistObs
                .doOnNext { this.storeChecklistInstance(it) }
                .compose(AppUtils2.getIoMainTransformer()).subscribe())
    }

    private fun storeChecklistInstance(checklistEntity: ChecklistEntity?) {
        // Null checklists are ignored, leaving the previous checklistEntity and completed flag in
        // place.
        if (checklistEntity != null) {
            this.checklistEntity = checklistEntity
            updateCompletedState(checklistEntity)
        }
    }

    private fun updateCompletedState(checklistEntity: ChecklistEntity): Boolean {
        // Stores the flag as well as returning it, so every check that calls this also refreshes
        // completed.
        completed =
            if (checklistEntity.attrs().status == ChecklistStatus.COMPLETED) true else false
        return completed
    }

    private fun loadSectionItem() {
        val sectionItemObs = checklistDataManager.getChecklistSectionItem(entityId)

        attachSubscription(
            sectionItemObs
                .doOnNext { this.storeSectionItem(it) }
                .switchMap<ChecklistSectionEntity>({ sectionItemEntity -> this.fetchItemSection(sectionItemEntity) })
                .map { section -> this.storeSectionState(section) }
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe())
    }

    private fun fetchItemSection(sectionItemEntity: ChecklistSectionItemEntity): Observable<ChecklistSectionEntity> {
        return checklistDataManager.getChecklistSection(this.mSectionItemEntity.sectionId()!!)
    }

    private fun storeSectionState(section: ChecklistSectionEntity) {
        mSectionEntity = section

        // A section that is not completed also clears completed, so a later non-signature item
        // check returns true.
        if (section.attrs().status() == ChecklistSectionStatus.COMPLETED) {
            sectionCompleted = true
        } else {
            sectionCompleted = false
            completed = false
        }
    }

    private fun storeSectionItem(sectionItemEntity: ChecklistSectionItemEntity) {
        this.mSectionItemEntity = sectionItemEntity
    }

    private fun subscribeOnlineState() {
        val networkStateObs = networkStateManager.offlineStream()
        attachSubscription(
            networkStateObs.distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer()).subscribe { this.handleOnlineState(it) })
    }

    private fun handleOnlineState(offline: Boolean?) {
        online = offline!!
        if (isViewAttached) {
            getMvpView().setOfflineMode(offline)
        }
    }

    private fun checkSignatureBeforeOpen(): Observable<Boolean> {
        // For signature-required checklists, a completed one shows showConfirmDialog and refuses.
        // Otherwise the first hasQueuedActions value decides through checkSignatureResult.
        if (checklistEntity.isSignatureRequired) {
            if (updateCompletedState(checklistEntity)) {
                if (isViewAttached) {
                    getMvpView().showConfirmDialog()
                }
                // The check ends at false without deleting; this instance path never waits on
                // loadingSubject.
                return Observable.just(false)
            }
            return checklistDataManager.hasQueuedActions(
                checklistEntity.containerId()!!,
                checklistEntity.id()
            )
                .first()
                .compose(AppUtils2.getIoMainTransformer()).switchMap<Boolean> { want -> this.checkSignatureResult(want) }
        }

        // Checklist is already completed
        if (updateCompletedState(checklistEntity)) {
            if (isViewAttached) {
                getMvpView().showDiscardChangesDialog()
            }
            return Observable.just(false)
        }

        // Allow to delete attachments only if checklist is not in completed state
        return Observable.just(true)
    }

    private fun checkSignatureResult(wantsToReopen: Boolean?): Observable<Boolean> {
        // A true hasQueuedActions value shows showRemoveConfirmation and blocks the delete.
        if (wantsToReopen!!) {
            if (isViewAttached) {
                getMvpView().showRemoveConfirmation()
            }
            return Observable.just(false)
        }
        return Observable.just(true)
    }

    private fun checkCanDeleteItem(): Observable<Boolean> {
        // Same signature split as checkSignatureBeforeOpen, but the completed case parks on
        // loadingSubject instead of refusing.
        if (checklistEntity.isSignatureRequired) {
            if (updateCompletedState(checklistEntity)) {
                if (isViewAttached) {
                    getMvpView().showConfirmDialog()
                }
                // Parks the deletion until a value is pushed; a later true from a reopen deletes
                // the file.
                return loadingSubject
            }
            return checklistDataManager.hasQueuedActions(
                checklistEntity.containerId()!!,
                checklistEntity.id()
            )
                .first()
                .compose(AppUtils2.getIoMainTransformer()).switchMap<Boolean> { want -> this.checkCanDeleteResult(want) }
        }

        // Both dialogs reopen on Proceed: the delete then follows the reopen result pushed into
        // loadingSubject, as in the signature branch.
        if (completed) {
            if (isViewAttached) {
                getMvpView().showUnsyncedWarning()
            }
            return loadingSubject
        } else if (sectionCompleted) {
            if (isViewAttached) {
                getMvpView().showRemoveDialog()
            }
            return loadingSubject
        }

        return Observable.just(true)
    }

    private fun checkCanDeleteResult(wantsToReopen: Boolean?): Observable<Boolean> {
        // Queued actions block the delete outright. A completed section instead waits on
        // loadingSubject, like the non-signature path.
        if (wantsToReopen!!) {
            if (isViewAttached) {
                getMvpView().showRemoveConfirmation()
            }

            return Observable.just(false)
        } else if (sectionCompleted) {
            if (isViewAttached) {
                getMvpView().showRemoveDialog()
            }

            return loadingSubject
        }

        return Observable.just(true)
    }

    private fun openAttachment(file: FileEntity) {
        analyticsManager.trackChecklistUpload(source, entityId)
        // Local files open as local attachments and others as remote ones. Both use index 1 and
        // Source.Checklist, whatever source this presenter holds.
        if (file.isLocalFileEntity) {
            mOpenAttachmentSubject.emit(ChecklistLocalDocumentAttachment(file, 1, Attachment.Source.Checklist))
        } else {
            mOpenAttachmentSubject.emit(ChecklistDocumentAttachment(file, 1, Attachment.Source.Checklist))
        }
    }

    fun openFileViewer(file: FileEntity?) {
        if (isViewAttached) {
            when {
                // There is not viewer for this file type
                file?.mimeType().equals(UnsupportedFileTypes.FDX.mimeType) -> getMvpView().showNotice()
                // && binds tighter than ||, so the alert shows for a non-local file with no
                // folder, or when online is true and the file is not SYNCED. The missing-file
                // texts are chosen when folderUrn is null, otherwise the pending-sync ones.
                !file?.isLocalFileEntity!! && file?.folderUrn() == null || online && file.syncStatus() !== SyncStatus.SYNCED ->
                    getMvpView().showAlert(
                        if (file?.folderUrn() == null) R.string.file_is_missing_message else R.string.attachment_pending_sync_message,
                        if (file?.folderUrn() == null) R.string.file_missing_description else R.string.attachment_download_message
                    )
                else -> openAttachment(file)
            }
        }
    }

    fun deleteLocalFile(file: FileEntity) {
        // Only cancels the download; the success message shows whatever the outcome.
        offlineDataManager.cancelFileDownload(file)
        if (isViewAttached) {
            getMvpView().showMessage(R.string.file_deleted_success)
        }
    }

    // Checklist Reopening Section

    private fun reopenSection(): Observable<Boolean> {
        val reopening = checklistDataManager.updateChecklistStatus(
            mSectionEntity.checklistId()!!, ChecklistStatus.IN_PROGRESS
        )
        val sectionObs = checklistDataManager.editSection(
            mSectionEntity, EditSectionRequest.create(ChecklistSectionStatus.NOT_COMPLETED)
        )

        var reopenSection = sectionObs
        // When the checklist is completed, the section edit is switched onto the status update, so
        // it starts only after that emits; otherwise the section edit runs alone.
        if (updateCompletedState(checklistEntity)) {
            val finalReopenSection = reopenSection
            reopenSection = reopening.switchMap { checklistEntity -> finalReopenSection }
        }

        // Every result is pushed into loadingSubject, which lets an item deletion parked by
        // checkCanDeleteItem continue.
        return reopenSection.map { flag -> this.publishLoading(flag) }
    }

    private fun ignoreResult(result: Boolean?) {
    }

    private fun publishLoading(result: Boolean?): Boolean? {
        loadingSubject.onNext(result)
        return result
    }

    // Checklist Completing Section

    fun completeChecklist() {
        // Sets IN_PROGRESS, takes the first emission, then resets the checklist view through
        // finishChecklistAndRefresh.
        checklistDataManager
            .updateChecklistStatus(checklistEntity.id(), ChecklistStatus.IN_PROGRESS)
            .first()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe { checklistEntity -> finishAfterUpdate(checklistEntity) }
    }

    private fun finishAfterUpdate(checklistEntity: ChecklistEntity) {
        finishChecklistAndRefresh()
    }

}
