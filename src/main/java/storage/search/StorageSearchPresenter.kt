/*
 * Builds the result list for one search page. For the selected project it combines three streams:
 * the file list (whole project or current folder, as the view's isAllFolders says), the shared
 * search text and the offline records. It filters the files by title and hands at most 100 to
 * buildAdapterItems with the user's sort setting. A change in any stream recomputes the list, and
 * a new project id switches to fresh streams. loadItems does nothing and hasMoreItems always
 * reports false.
 */
package storage.search

import browse.CurrentFolderSubject
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem
import java.util.Locale
import app.state.ConnectivityMonitor
import app.prefs.SettingsRepository
import app.search.SearchTextSubject
import app.res.ResourceIds2
import rx.Observable
import app.storage.ui.StoragePresenter
import app.sync.OfflineRecordRepository
import app.sync.MetadataRepository
import app.sync.Location2dRepository
import app.sync.ProjectSelector
import app.util.AppUtils2

class StorageSearchPresenter(
    dataManager: MetadataRepository,
    projectDataProvider: ProjectSelector,
    fileDataManager: OfflineRecordRepository,
    networkStateManager: ConnectivityMonitor,
    appPreferencesProvider: SettingsRepository,
    location2DDataManager: Location2dRepository,
    private val searchQuerySubject: SearchTextSubject,
    private val storageCurrentFolderSubject: CurrentFolderSubject
) : StoragePresenter<StorageSearchView>(
    dataManager, projectDataProvider, fileDataManager,
    networkStateManager, appPreferencesProvider
) {
    private val dataManager: MetadataRepository = dataManager
    private val projectDataProvider: ProjectSelector = projectDataProvider
    private val location2DDataManager: Location2dRepository = location2DDataManager

    /**
     * Runs on every attach, and the fragment attaches on each onCreateView.
     */
    override fun attachView(mvpView: StorageSearchView?) {
        super.attachView(mvpView)
        loadSearchResults()
        updateEnabledState()
    }

    private fun updateEnabledState() {
        if (isViewAttached()) {
            mvpView.showSortOrder(settings.isOfflineViewerEnabled())
        }
    }

    override fun loadItems() {
    }

    override fun hasMoreItems(): Boolean = false

    private fun loadSearchResults() {
        // The scope flag and current folder are read once here, so a later folder change is not
        // seen until the next attach.
        val allFolders = mvpView.isAllFolders()
        val currentFolderEntity = storageCurrentFolderSubject.currentValue

        val source = projectDataProvider.selectedProjectId()
            .switchMap { projectId ->
                val files = if (allFolders) {
                    dataManager.observeFolderFiles(projectId)
                } else {
                    // Current-folder mode needs a current folder; otherwise the !! throws inside
                    // switchMap and the error handler only logs it.
                    dataManager.observeFilesOfProject(currentFolderEntity!!.urn())
                }

                val queryObs = searchQuerySubject.subject

                val offlineRecords = if (allFolders) {
                    fileManager.getOfflineRecordsByProject(projectId)
                } else {
                    fileManager.getOfflineRecordsByFolder(currentFolderEntity!!.urn())
                }

                // combineLatest waits until all three streams have emitted once, then re-emits on
                // any change, such as each new query.
                Observable.combineLatest(
                    files, queryObs, offlineRecords
                ) { fileList, query, records -> Triple(fileList, query, records) }
            }
            .map { combined ->
                val files = combined.first
                val query = combined.second
                // Null and empty queries both become "", and lowercasing both sides in the default
                // locale makes the match case-insensitive.
                val lowerCase = if (query.isNullOrEmpty()) "" else query.lowercase(Locale.getDefault())

                val offlineRecords = combined.third

                val currentSortType = settings.storageSortType

                // Folders are never matched, since this list is always empty.
                val folders: List<FolderEntity> = listOf()

                // Only files whose title contains the query are shown
                val filteredFiles = if (lowerCase.isNotEmpty()) {
                    files.filter { file -> file.title()?.lowercase(Locale.getDefault())?.contains(lowerCase) == true }
                } else {
                    // An empty query yields no files rather than all files.
                    emptyList()
                }

                // The cap applies in source order before buildAdapterItems receives the sort type,
                // so with 150 matches the last 50 in the source list are dropped whatever the
                // sort.
                val items = buildAdapterItems(
                    folders,
                    filteredFiles.take(MAX_SEARCH_ITEMS_COUNT),
                    offlineRecords, currentSortType
                )

                items
            }
            .compose(AppUtils2.getIoMainTransformer<List<StorageAdapterItem>>())

        attachSubscription(source.subscribe(
            { items: List<StorageAdapterItem> ->
                if (isViewAttached()) {
                    // The query goes to the adapter before the items, so the adapter has it when
                    // the list arrives.
                    if (items.isNotEmpty()) {
                        mvpView.filterByQuery(searchQuerySubject.currentValue)
                        mvpView.showItems(items, false, true)
                        mvpView.showContent()
                    } else {
                        mvpView.showEmptyState(
                            if (searchQuerySubject.currentValue?.isEmpty() == false) {
                                ResourceIds2.search_no_results
                            } else {
                                ResourceIds2.search_empty_query
                            }
                        )
                    }
                }
                // Logged for every emission, whether or not a view is attached.
                timber.log.Timber.Forest.d("Listening to search files and folders")
            },
            { error: Throwable ->
                timber.log.Timber.Forest.e(
                    error
                )
            }
        ))
    }

    companion object {
        private const val MAX_SEARCH_ITEMS_COUNT = 100
    }
}
