package app.sync

import app.assignee.AppContextProvider
import app.assignee.DocumentService
import app.assignee.GeoRegionProvider
import app.checklist.ActionSubject
import app.checklist.DownloadingStatusSubject
import app.checklist.SyncStatusSubject
import app.checklist.SyncStatus as ChecklistSyncStatus
import app.network.NetworkStatus
import app.network.RegionalApiProvider
import app.network.RegionalForgeService
import app.network.RegionalOssClient
import app.prefs.SettingsRepository
import app.subjects.LongSubject
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.ClearArchivedChecklistActionData
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistFromTemplateActionData
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistItemAttachmentActionData
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentData
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentReqRes
import com.evrinex.bim.docs.data.model.action.data.MarkArchivedChecklistActionData
import com.evrinex.bim.docs.data.model.action.data.EditChecklistSignatureItemActionData
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistActionData
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistIssueMetadataActionData
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistSignatureActionData
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioActionData
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioListActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequest
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequestData
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistSignatureItemRequest
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistSignatureItemRequestData
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistFromTemplateRequest
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistSectionsAndItemsResponseInterface
import com.evrinex.bim.docs.data.model.checklist.response.InstanceIssueDataResponse
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchRequest
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchRequestData
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject
import logging.AppLogger
import retrofit2.HttpException
import rx.Observable

/**
 * Runs the checklist actions of the queue: the checklist list and single checklists of a
 * container (a single checklist's download stores it as downloaded, with its issue metadata; a
 * bulk download stores so the checklists it names), the
 * checklist templates, checklists created from a template, and the queued
 * checklist, section, section item and signature edits. Lists are read page by page until a page
 * comes back short, and each page is stored as synced before the next one is asked for. A sent edit
 * takes back the sync counters that queueing it raised; a failed one is recorded as a failed action
 * of its checklist, section, item or signature, and a refused item edit marks the item in error up
 * to its checklist. Action types this manager has no request for fail with UNKNOWN_ACTION.
 */
open class ChecklistSyncManager(
        private val forgeService: RegionalForgeService,
        private val ossClient: RegionalOssClient,
        private val apiProvider: RegionalApiProvider,
        private val databaseHelper: DatabaseHelper,
        private val issueAttachmentSync: IssueAttachmentSync,
        private val networkStatus: NetworkStatus,
        private val actionEventBus: ActionEventBus,
        private val documentService: DocumentService,
        private val checklistRequests: ChecklistRequests,
        private val issueLocalDataSource: IssueLocalDataSource,
        private val syncClock: LongSubject,
        private val syncStatusSubject: SyncStatusSubject,
        private val downloadingStatusSubject: DownloadingStatusSubject,
        private val mileLioSyncStatusSubject: MileLioSyncStatusSubject,
        private val settingsRepository: SettingsRepository,
        private val geoRegionProvider: GeoRegionProvider,
        private val appContextProvider: AppContextProvider,
        private val checklistLocalDataSource: ChecklistLocalDataSource,
        private val actionSubject: ActionSubject
) : ActionSyncManager {

    companion object {
        private const val PAGE_SIZE = 50
    }

    override fun sync(action: ActionEntity): Observable<ActionEntity> {
        return when (action.actionType) {
            ActionType.SYNC_CHECKLIST_LIST -> syncChecklistList(action)
            ActionType.SYNC_LARGE_CHECKLIST_LIST -> syncChecklistsById(action)
            ActionType.SYNC_CHECKLIST -> syncChecklist(action)
            ActionType.SYNC_CHECKLIST_TEMPLATE_LIST -> syncTemplateList(action)
            ActionType.SYNC_CHECKLIST_TEMPLATE -> syncTemplate(action)
            ActionType.CREATE_CHECKLIST_FROM_TEMPLATE -> createFromTemplate(action)
            ActionType.UPDATE_CHECKLIST -> updateChecklist(action)
            ActionType.UPDATE_CHECKLIST_SECTION -> updateSection(action)
            ActionType.UPDATE_CHECKLIST_SECTION_ITEM -> updateSectionItem(action)
            ActionType.CREATE_CHECKLIST_ITEM_ATTACHMENT -> createItemAttachment(action)
            ActionType.UPDATE_CHECKLIST_SIGNATURE -> updateSignatures(action)
            ActionType.UPDATE_CHECKLIST_SIGNATURE_ITEM -> updateSignatureItem(action)
            ActionType.DELETE_CHECKLIST_SIGNATURE_ITEM -> deleteSignatureItem(action)
            ActionType.CLEAR_CHECKLIST_ARCHIVED_ITEMS -> clearArchived(action)
            ActionType.MARK_CHECKLIST_ARCHIVED_LIST -> markArchived(action)
            ActionType.SYNC_CHECKLIST_SIGNATURE_LIST -> syncSignatureList(action)
            ActionType.SYNC_CHECKLIST_SIGNATURE -> syncSignatures(action)
            ActionType.SYNC_CHECKLIST_ISSUE_METADATA_LIST -> syncIssueMetadataList(action)
            ActionType.SYNC_CHECKLIST_ISSUE_METADATA -> syncIssueMetadata(action)
            else -> {
                AppLogger.w("No checklist request for action %s", action.actionType)
                Observable.error(ActionException(ActionException.ExceptionType.UNKNOWN_ACTION))
            }
        }
    }

    // region checklists

    private fun syncChecklistList(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistListActionData::class.java)
        return fetchChecklistPage(data.containerId(), 0)
                .doOnError { AppLogger.e(it, "Checklist list sync failed") }
                .doOnNext { syncStatusSubject.emit(ChecklistSyncStatus.NotSyncing(settingsRepository.selectedProjectIdOrNull)) }
                .map { action }
    }

    private fun fetchChecklistPage(containerId: String, offset: Int): Observable<Boolean> {
        val before = unsentIds()
        return forgeService.getForgeServiceForRegion()
                .listChecklists(containerId, PAGE_SIZE, offset, null)
                .flatMap { response ->
                    val page: List<ChecklistEntity> = response.checklistList().orEmpty()
                    checklistLocalDataSource.saveChecklists(withoutPendingEdits(withDownloaded(page, containerId, false),
                            checklistLocalDataSource.observeUnsyncedChecklists(), before), containerId, SyncStatus.SYNCED)
                            .flatMap { saveIncluded(response, containerId, before) }
                            .flatMap {
                                if (page.size < PAGE_SIZE) Observable.just(true)
                                else fetchChecklistPage(containerId, offset + page.size)
                            }
                }
    }

    private fun syncChecklist(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistActionData::class.java)
        return fetchChecklist(data.containerId(), data.checklistId(), data.isDownloadAction() == true)
                .doOnError { AppLogger.e(it, "Checklist %s sync failed", data.checklistId()) }
                .map { action }
    }

    /**
     * The bulk download of the checklists ticked in the list: each one the action names is
     * fetched and stored as downloaded, one after the other.
     */
    private fun syncChecklistsById(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistListActionData::class.java)
        return Observable.from(data.selectedIds().orEmpty())
                .concatMap { checklistId -> fetchChecklist(data.containerId(), checklistId, true) }
                .toList()
                .doOnError { AppLogger.e(it, "Checklist list download failed") }
                .map { action }
    }

    private fun fetchChecklist(containerId: String, checklistId: String, download: Boolean): Observable<List<ChecklistSectionItemEntity>> {
        val before = unsentIds()
        return forgeService.getForgeServiceForRegion()
                .getChecklistInstance(containerId, checklistId)
                .flatMap { response ->
                    checklistLocalDataSource.saveChecklists(withoutPendingEdits(withDownloaded(listOf(response.checklist()),
                            containerId, download), checklistLocalDataSource.observeUnsyncedChecklists(), before), containerId, SyncStatus.SYNCED)
                            .flatMap { saveIncluded(response, containerId, before) }
                }
    }

    /**
     * The checklists with their downloaded flag: a checklist stored as downloaded stays so, and a
     * download marks its checklist downloaded. Their tree counters start at 0, as
     * ChecklistEntity.builder() starts them (a parsed checklist has none, and a stored null never
     * counts up).
     */
    private fun withDownloaded(checklists: List<ChecklistEntity>, containerId: String, download: Boolean): List<ChecklistEntity> {
        val downloaded = checklistLocalDataSource.observeDownloadedChecklistIds(containerId)!!.toBlocking().first()
        return checklists.map {
            it.toBuilder().setAttrs(it.attrs().toBuilder().setIsDownloaded(download || it.id() in downloaded).build())
                    .setTreeSyncCounter(0).setTreeErrorCounter(0).build()
        }
    }

    /**
     * The checklists, sections and items marked not synced when a fetch begins, with no edit on
     * its way (an edit on its way may be sent, and its counter fall to 0, before the fetch is saved).
     */
    private fun unsentIds(): Set<String> = listOf(checklistLocalDataSource.observeUnsyncedChecklists(),
            checklistLocalDataSource.observeUnsyncedSections(), checklistLocalDataSource.observeUnsyncedSectionItems())
            .flatMap { it.toBlocking().first() }.filter { it.getSyncStatus() == SyncStatus.NOT_SYNCED && (it.syncCounter() ?: 0) == 0 }
            .map { it.id() }.toSet()

    /**
     * The sections and items the response includes, stored as synced: each checklist names its
     * sections, and each section its items, in their relationships.
     */
    private fun saveIncluded(response: ChecklistSectionsAndItemsResponseInterface, containerId: String, before: Set<String>): Observable<List<ChecklistSectionItemEntity>> {
        val gson = AppUtils2.getAutoValueGson()
        val included = response.includedItems().orEmpty().associateBy { it.id() }
        val sections = ArrayList<ChecklistSectionEntity>()
        val items = ArrayList<ChecklistSectionItemEntity>()
        for (checklist in response.checklistList()) {
            for (sectionRef in checklist.relationships()?.sections()?.data().orEmpty()) {
                val section = included[sectionRef.id()] ?: continue
                val sectionAttrs = gson.fromJson(section.attributes(), ChecklistSectionAttributes::class.java)
                sections.add(ChecklistSectionEntity.create(section.id(), containerId, checklist.id(), sectionAttrs))
                for (itemRef in section.relationships()?.items()?.data().orEmpty()) {
                    val item = included[itemRef.id()] ?: continue
                    val itemAttrs = gson.fromJson(item.attributes(), ChecklistSectionItemAttributes::class.java)
                    items.add(ChecklistSectionItemEntity.create(item.id(), containerId, checklist.id(), section.id(),
                            sectionAttrs.index(), itemAttrs, null, null))
                }
            }
        }
        return checklistLocalDataSource.saveSections(withoutPendingEdits(sections, checklistLocalDataSource.observeUnsyncedSections(), before),
                containerId, SyncStatus.SYNCED)
                .flatMap { checklistLocalDataSource.saveSectionItems(withoutPendingEdits(items,
                        checklistLocalDataSource.observeUnsyncedSectionItems(), before), containerId, SyncStatus.SYNCED) }
    }

    /**
     * The server's records less those with an edit of ours still to send or just sent (a raised
     * sync counter, or marked not synced and not settled when the fetch began; not refused): a
     * copy fetched before the edit reached the server would put the old values back over it. A
     * refused edit takes the server's copy, as discarding it expects.
     */
    private fun <T : BaseChecklistEntity> withoutPendingEdits(records: List<T>,
                                                              unsynced: Observable<out List<BaseChecklistEntity>>,
                                                              before: Set<String>): List<T> {
        val pending = unsynced.toBlocking().first().filter { ((it.syncCounter() ?: 0) != 0 || it.getSyncStatus() == SyncStatus.NOT_SYNCED
                && it.id() !in before) && it.getSyncStatus() != SyncStatus.SYNC_ERROR }.map { it.id() }.toSet()
        return records.filter { it.id() !in pending }
    }

    /**
     * Checklists deleted on the server are removed locally, with their sections and items.
     */
    private fun clearArchived(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(ClearArchivedChecklistActionData::class.java)
        return clearDeletedPage(data.containerId(), 0)
                .map { action }
    }

    private fun clearDeletedPage(containerId: String, offset: Int): Observable<Boolean> {
        return forgeService.getForgeServiceForRegion()
                .listDeletedChecklistIds(containerId, PAGE_SIZE, offset)
                .flatMap { response ->
                    val ids = response.checklistArchiveIdList().orEmpty().map { it.id() }
                    checklistLocalDataSource.deleteChecklists(containerId, ids, false, true)
                            .flatMap {
                                if (ids.size < PAGE_SIZE) Observable.just(true)
                                else clearDeletedPage(containerId, offset + ids.size)
                            }
                }
    }

    /**
     * Archived checklists leave the local lists the same way.
     */
    private fun markArchived(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(MarkArchivedChecklistActionData::class.java)
        return markArchivedPage(data.containerId(), 0)
                .map { action }
    }

    private fun markArchivedPage(containerId: String, offset: Int): Observable<Boolean> {
        return forgeService.getForgeServiceForRegion()
                .listArchivedChecklistIds(containerId, PAGE_SIZE, offset)
                .flatMap { response ->
                    val ids = response.checklistArchiveIdList().orEmpty().map { it.id() }
                    checklistLocalDataSource.deleteChecklists(containerId, ids, false, true)
                            .flatMap {
                                if (ids.size < PAGE_SIZE) Observable.just(true)
                                else markArchivedPage(containerId, offset + ids.size)
                            }
                }
    }

    private fun syncSignatureList(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistListActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .listChecklistSignatures(data.containerId(), null, PAGE_SIZE, 0)
                .flatMap { response -> checklistLocalDataSource.saveSignatures(response.signatures(), data.containerId(), SyncStatus.SYNCED) }
                .map { action }
    }

    private fun syncSignatures(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistSignatureActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .listChecklistSignatures(data.containerId(), data.instanceId(), PAGE_SIZE, 0)
                .flatMap { response -> checklistLocalDataSource.saveSignatures(response.signatures(), data.containerId(), SyncStatus.SYNCED) }
                .map { action }
    }

    /**
     * One metadata row for each item an issue-data record names.
     */
    private fun syncIssueMetadataList(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistListActionData::class.java)
        return apiProvider.getApi()
                .getInstanceIssueData(data.containerId(), PAGE_SIZE, 0)
                .map { response -> saveIssueMetadata(response, data.containerId(), action) }
    }

    /**
     * The issue metadata of one checklist, as a download of that checklist asks for it.
     */
    private fun syncIssueMetadata(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistIssueMetadataActionData::class.java)
        return apiProvider.getApi()
                .getInstanceIssueDataByInstance(data.containerId(), data.instanceId())
                .map { response -> saveIssueMetadata(response, data.containerId(), action) }
    }

    private fun saveIssueMetadata(response: InstanceIssueDataResponse, containerId: String, action: ActionEntity): ActionEntity {
        checklistLocalDataSource.insertIssueMetadata(response.data.flatMap { record ->
            val issue = record.attributes.issueAttributes
            record.attributes.itemIds.map { itemId ->
                ChecklistIssueMetadataEntity(containerId, record.attributes.instanceId, itemId,
                        issue.title, issue.description, issue.assigneeId, issue.ownerId,
                        issue.rootCause, issue.subTypeId, issue.typeId, issue.autoGenerate)
            }
        })
        return action
    }

    // endregion

    // region local edits

    /**
     * The created checklist is stored as synced and announced on the event bus with its id under
     * the "id" extra, which the checklist screen reads to open it.
     */
    private fun createFromTemplate(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(CreateChecklistFromTemplateActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .createChecklistFromTemplate(data.containerId(),
                        CreateChecklistFromTemplateRequest.create(data.containerId(), data.templateId(), data.attributes()))
                .flatMap { response -> checklistLocalDataSource.saveChecklists(listOf(response.checklist()), data.containerId(), SyncStatus.SYNCED) }
                .doOnNext { saved ->
                    actionEventBus.emit(ActionEventBus.createEvent(action, ActionEventBus.ActionStatus2.SUCCESS).withExtra("id", saved[0].id()))
                }
                .doOnError { actionEventBus.fail(action) }
                .map { action }
    }

    /**
     * The action data's checklist is the queued edit request, which carries the checklist id.
     */
    private fun updateChecklist(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(UpdateChecklistActionData::class.java)
        val request = EditChecklistRequestData.fromJson(data.checklist())
        // A document taken off the checklist comes as the action's attributes: the request names it deleted.
        data.attributes()?.let { request.deleteInstanceAttachment(it.lineageUrn(), it.version()!!, request.id()) }
        return forgeService.getForgeServiceForRegion()
                .editChecklistInstance(data.containerId(), request.id(), EditChecklistRequest(request))
                .flatMap { checklistLocalDataSource.observeChecklist(data.containerId(), request.id()).first() }
                .flatMap { checklist -> markSent(checklist, data.containerId()) }
                .map { action }
                .onErrorResumeNext { SyncErrorHandler.propagateError(databaseHelper, it, request.id(), action, DatabaseHelper.FailedActionType.CHECKLIST) }
    }

    private fun updateSection(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(UpdateChecklistSectionActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .editChecklistSection(data.containerId(), data.id(), data.request())
                .flatMap { checklistLocalDataSource.observeSection(data.containerId(), data.id()).first() }
                .flatMap { section -> markSent(section, data.containerId()) }
                .map { action }
                .onErrorResumeNext { SyncErrorHandler.propagateError(databaseHelper, it, data.id(), action, DatabaseHelper.FailedActionType.CHECKLIST_SECTION) }
    }

    private fun updateSectionItem(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(UpdateChecklistSectionItemActionData::class.java)
        // A document taken off the item comes as the action's lineage urn: the request names it deleted.
        data.lineageUrn()?.let { data.request().data().attributes().deleteItemAttachment(it, data.issueTmpId()) }
        return forgeService.getForgeServiceForRegion()
                .editSectionItem(data.containerId(), data.id(), false, data.request())
                .flatMap { checklistLocalDataSource.observeSectionItemsByIds(listOf(data.id())).first() }
                .flatMap { items -> markSent(items.firstOrNull(), data.containerId()) }
                .map { action }
                .onErrorResumeNext { error ->
                    checklistLocalDataSource.observeSectionItemsByIds(listOf(data.id())).first()
                            .flatMap { items -> markFailed(items.firstOrNull(), data.containerId()) }
                            .flatMap { SyncErrorHandler.propagateError<ActionEntity>(databaseHelper, error, data.id(), action, DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM) }
                }
    }

    /** Sends a queued item attachment (a photo or document of the item) as a new attachment record. */
    private fun createItemAttachment(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(CreateChecklistItemAttachmentActionData::class.java)
        val attachment = data.localAttachment()
        val request = ChecklistItemAttachmentData(attachment.id())
        request.setItemId(data.itemId())
        request.setName(attachment.attrs().name())
        request.setMimeType(attachment.attrs().mimeType())
        request.setCapturedDate(data.capturedAt())
        return forgeService.getForgeServiceForRegion()
                .createChecklistItemAttachment(data.containerId(), ChecklistItemAttachmentReqRes(request).asJsonObject)
                .map { action }
                .onErrorResumeNext { SyncErrorHandler.propagateError(databaseHelper, it, attachment.id(), action, DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT) }
    }

    private fun updateSignatures(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(UpdateChecklistSignatureActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .editChecklistSignaturesBatch(data.containerId(), data.isForceUpdate() == true,
                        EditChecklistSignatureBatchRequest(EditChecklistSignatureBatchRequestData.fromJson(data.request())))
                .flatMap { checklistLocalDataSource.observeSignature(data.containerId(), data.signatureId()).first() }
                .flatMap { signature -> markSent(signature, data.containerId()) }
                .map { action }
                .onErrorResumeNext { SyncErrorHandler.propagateError(databaseHelper, it, data.signatureId(), action, DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE) }
    }

    /**
     * Signature items are queued without raising any sync counter, so there is none to take back.
     */
    private fun updateSignatureItem(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(EditChecklistSignatureItemActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .editChecklistSignatureItem(data.containerId(), data.signatureId(), data.sectionId(),
                        EditChecklistSignatureItemRequest(EditChecklistSignatureItemRequestData.fromJson(data.request())))
                .map { action }
    }

    /**
     * The delete answers every HTTP status in onNext, so a failed one is turned into an error here.
     */
    private fun deleteSignatureItem(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(EditChecklistSignatureItemActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .deleteChecklistSignatureItem(data.containerId(), data.signatureId(), data.sectionId())
                .flatMap { response ->
                    if (response.isSuccessful) Observable.just(action) else Observable.error(HttpException(response))
                }
    }

    /**
     * The reverse of what ChecklistRepository does when it queues an edit: the entity's own
     * counter and the counters of the records above it go down by one.
     */
    private fun markSent(entity: BaseChecklistEntity?, containerId: String): Observable<Boolean> {
        if (entity == null) {
            return Observable.just(false)
        }
        checklistLocalDataSource.updateSyncCounter(entity, containerId, false)
        return checklistLocalDataSource.adjustSyncCounterBool(entity, containerId, false)
    }

    /**
     * What a refused edit leaves: the entity stored in sync error, and the records above it
     * counting one more record in error, which shows the checklist's sync error.
     */
    private fun markFailed(entity: BaseChecklistEntity?, containerId: String): Observable<Boolean> {
        if (entity == null) {
            return Observable.just(false)
        }
        databaseHelper.updateBrisaLix(entity, SyncStatus.SYNC_ERROR).toBlocking().first()
        return checklistLocalDataSource.adjustTreeErrorCounterBool(entity, containerId, true)
    }

    // endregion

    // region templates

    private fun syncTemplateList(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncMileLioListActionData::class.java)
        return fetchTemplatePage(data.containerId(), 0)
                .doOnError { AppLogger.e(it, "Checklist templates sync failed") }
                .map { action }
    }

    private fun fetchTemplatePage(containerId: String, offset: Int): Observable<Boolean> {
        return forgeService.getForgeServiceForRegion()
                .listChecklistTemplates(containerId, PAGE_SIZE, offset)
                .flatMap { response ->
                    val page: List<MileLioEntity> = response.templateList().orEmpty()
                    checklistLocalDataSource.saveTemplates(page, containerId)
                            .flatMap {
                                if (page.size < PAGE_SIZE) Observable.just(true)
                                else fetchTemplatePage(containerId, offset + page.size)
                            }
                }
    }

    private fun syncTemplate(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncMileLioActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .getMileLio(data.containerId(), data.templateId())
                .flatMap { response -> checklistLocalDataSource.saveTemplate(response.template(), data.containerId()) }
                .map { action }
    }

    // endregion
}
