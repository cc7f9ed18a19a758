package app.sync

import app.assignee.AppContextProvider
import app.assignee.DocumentService
import app.assignee.GeoRegionProvider
import app.checklist.ActionSubject
import app.checklist.DownloadingStatusSubject
import app.checklist.SyncStatusSubject
import app.network.NetworkStatus
import app.network.RegionalApiProvider
import app.network.RegionalForgeService
import app.network.RegionalOssClient
import app.prefs.SettingsRepository
import app.subjects.LongSubject
import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistActionData
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioActionData
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioListActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject
import logging.AppLogger
import rx.Observable

/**
 * Runs the checklist actions of the queue: the checklist list and single checklists of a
 * container, and the checklist templates. Lists are read page by page until a page comes back
 * short, and each page is stored as synced before the next one is asked for. Action types this
 * manager has no request for fail with UNKNOWN_ACTION, so the queue keeps them as failed.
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
            ActionType.SYNC_CHECKLIST -> syncChecklist(action)
            ActionType.SYNC_CHECKLIST_TEMPLATE_LIST -> syncTemplateList(action)
            ActionType.SYNC_CHECKLIST_TEMPLATE -> syncTemplate(action)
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
                .map { action }
    }

    private fun fetchChecklistPage(containerId: String, offset: Int): Observable<Boolean> {
        return forgeService.getForgeServiceForRegion()
                .listChecklists(containerId, PAGE_SIZE, offset, null)
                .flatMap { response ->
                    val page: List<ChecklistEntity> = response.checklistList().orEmpty()
                    checklistLocalDataSource.saveChecklists(page, containerId, SyncStatus.SYNCED)
                            .flatMap {
                                if (page.size < PAGE_SIZE) Observable.just(true)
                                else fetchChecklistPage(containerId, offset + page.size)
                            }
                }
    }

    private fun syncChecklist(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncChecklistActionData::class.java)
        return forgeService.getForgeServiceForRegion()
                .getChecklistInstance(data.containerId(), data.checklistId())
                .flatMap { response ->
                    checklistLocalDataSource.saveChecklists(listOf(response.checklist()), data.containerId(), SyncStatus.SYNCED)
                }
                .doOnError { AppLogger.e(it, "Checklist %s sync failed", data.checklistId()) }
                .map { action }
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
