/*
 * Loads the documents linked to a location for the selected project and pushes them to the view as
 * storage items. Attaching starts a subscription to the selected project id. Each distinct id
 * restarts the document load, which first drops the previous load subscription so only one load is
 * live. The load asks the location repository for the document URNs of the view's lbsId, fetches
 * the matching files for the project, merges them with offline records and hands the list to
 * onLocationsLoaded. Paging is off: loadItems does nothing and hasMoreItems is always false.
 */
package app.di.factories

import app.prefs.SettingsRepository
import app.res.ResourceIds2
import app.state.ConnectivityMonitor
import app.storage.ui.StoragePresenter
import app.sync.OfflineRecordRepository
import app.sync.Location2dRepository
import app.sync.MetadataRepository
import app.sync.ProjectSelector
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem
import rx.Observable
import rx.Subscription

class DocumentLocationsPresenter(
        dataManager: MetadataRepository,
        projectDataProvider: ProjectSelector,
        fileDataManager: OfflineRecordRepository,
        networkStateManager: ConnectivityMonitor,
        appPreferencesProvider: SettingsRepository,
        private val location2DDataManager: Location2dRepository
) : StoragePresenter<DocumentLocationsView>(dataManager, projectDataProvider, fileDataManager, networkStateManager, appPreferencesProvider) {

    /**
     * The current document-load subscription, kept separately so a project change can cancel it.
     * The project watcher itself is tracked only through attachSubscription.
     */
    private var subscription: Subscription? = null

    override fun attachView(mvpView: DocumentLocationsView) {
        super.attachView(mvpView)
        loadLocations()
    }

    override fun loadItems() {
        //unsupported
    }

    override fun hasMoreItems(): Boolean {
        return false
    }

    private fun loadLocations() {
        if (isViewAttached) {
            mvpView.showLoading()
            mvpView.showContent()
        }
        // distinctUntilChanged stops a repeated identical project id from restarting the load.
        settings.observeSelectedProjectIdAsString()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe { loadDocumentLocations() }
                .also { attachSubscription(it) }
    }

    private fun loadDocumentLocations() {
        AppUtils2.unsubscribeQuietly(subscription)
        val lbsId = mvpView.getLbsId()
        if (lbsId != null) {
            // This inner stream reads the project id again instead of reusing the one that
            // triggered the load, and flatMap runs a fetch for every id it emits.
            subscription = settings.observeSelectedProjectIdAsString()
                    .flatMap { projectId -> fetchUrns(lbsId, projectId) }
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe { onLocationsLoaded(it) }

            attachSubscription(subscription)
        } else {
            mvpView.hideLoading()
        }
    }

    private fun fetchUrns(lbsId: String, projectId: String): Observable<List<StorageAdapterItem>> {
        return location2DDataManager.getDocumentUrnsByLocation(lbsId)
                .flatMap { urns -> loadEntities(projectId, urns) }
    }

    private fun loadEntities(projectId: String, urns: List<String>): Observable<List<StorageAdapterItem>> {
        // No URNs means no file request: an empty list is emitted at once, and onLocationsLoaded
        // then shows the empty state.
        if (urns.isEmpty())
            return Observable.just(emptyList<StorageAdapterItem>())

        return fileManager.getFilesByUrns(projectId, urns)
                .flatMap { entities -> fileManager.mergeWithRecords(entities) }
                .map { fileEntities -> toAdapterItems(fileEntities) }
    }

    /**
     * Copies into a new list typed as StorageAdapterItem; the entities themselves are not changed.
     */
    private fun toAdapterItems(fileEntities: List<FileEntity>): List<StorageAdapterItem> {
        val output: ArrayList<StorageAdapterItem> = ArrayList()
        output.addAll(fileEntities)
        return output
    }

    private fun onLocationsLoaded(locations: List<StorageAdapterItem>) {
        if (isViewAttached) {
            mvpView.hideLoading()
            // An empty result shows the empty state with ResourceIds2.Qe. Either way, updateItems
            // still receives the list.
            if (locations.isEmpty())
                mvpView.showEmptyState(ResourceIds2.Qe)
            else
                mvpView.showContent()

            updateItems(locations, false)
            mvpView.hideLoading()
        }
    }
}
