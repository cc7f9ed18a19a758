/*
 * Presenter for picking a file in answer to a pending selection request. When the view attaches,
 * it resolves the request and caches it: it uses the cached request if there is one, or else
 * whatever the shared FileSelectionRequest's initValue emits. sendFileResult later returns the
 * chosen file under that request's code. Until a request has arrived, sendFileResult does nothing
 * and isSelectionValid reports false. Because the request is cached in a field, a later attachView
 * reuses it instead of waiting on the subject again.
 */
package app.provider

import app.assignee.AppContextProvider
import app.di7.ViewerAnalyticsTracker
import app.fileopen.FileOpener
import app.prefs.SettingsRepository
import app.state.ConnectivityMonitor
import app.state.FilterModel
import app.state.StorageScreenStore
import app.state.ViewerState
import app.sync.OfflineRecordRepository
import app.sync.IssueSyncService
import app.sync.Location2dRepository
import app.sync.OfflineDownloadManager
import app.sync.ViewerFileStore
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.base.subject.Request
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject
import documents.DocumentAttachmentView
import documents.FileSelectionBasePresenter
import rx.Observable

open class FileSelectionPresenter(
    fileDataManager: OfflineRecordRepository,
    issueDataManager: IssueSyncService,
    fileDownloadHelper: ViewerFileStore,
    viewerStateManager: ViewerState,
    filterListStateManager: FilterModel,
    storageState: StorageScreenStore,
    networkStateManager: ConnectivityMonitor,
    analyticsManager: ViewerAnalyticsTracker,
    appPreferencesProvider: SettingsRepository,
    offlineDataManager: OfflineDownloadManager,
    fileOpenHelper: FileOpener,
    location2DDataManager: Location2dRepository,
    val documentSelectionSubject: FileSelectionRequest,
    appContextProvider: AppContextProvider,
    storageViewFormatSubject: StorageViewFormatSubject,
    storageSortTypeSubject: StorageSortTypeSubject
) : FileSelectionBasePresenter(
    fileDataManager,
    issueDataManager,
    fileDownloadHelper,
    viewerStateManager,
    filterListStateManager,
    storageState,
    networkStateManager,
    analyticsManager,
    appPreferencesProvider,
    offlineDataManager,
    fileOpenHelper,
    location2DDataManager,
    appContextProvider,
    storageViewFormatSubject,
    storageSortTypeSubject
) {

    /**
     * Set only by the subscription in attachView and null until a request has been delivered.
     */
    private var request: Request<FileEntity>? = null

    override fun attachView(mvpView: DocumentAttachmentView) {
        super.attachView(mvpView)

        // Observable.just captures the field's value at attach time, and switchMap then keeps it
        // or, when it is null, switches to the subject's initial value.
        val chainSubscription = Observable.just(request)
            .switchMap { if (it != null) Observable.just(it) else documentSelectionSubject.initValue }
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe {
                request = it
            }

        attachSubscription(chainSubscription)
    }

    override fun sendFileResult(fileEntity: FileEntity) {
        request?.let {
            // The request code must be non-null, otherwise the !! assertion throws a
            // NullPointerException.
            documentSelectionSubject.sendResult(it.requestCode()!!, fileEntity)
        }
    }

    /**
     * Whether a selection request has arrived, so that a picked file can be sent back.
     */
    open fun isSelectionValid(): Boolean = request != null

    /**
     * Makes the base presenter's isAvailable result callable from outside.
     */
    fun isSelectionAvailable(): Boolean = super.isAvailable()
}
