package app.folders.browse;

import app.sync.ProjectSelector;

import R.BasePresenter;

import androidx.annotation.NonNull;

import app.res.ResourceIds2;
import app.util.AppUtils2;
import app.util.ErrorHandler;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import app.selection.FolderSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import errors.ErrorInfo;

import rx.Subscription;

public class FolderBrowsePresenter extends BasePresenter<FolderBrowseView> {

    private final ProjectSelector dataManager;
    /**
     * Supported root folders for the currently selected project.
     */
    private List<FolderEntity> rootFolders;
    private Subscription rootFoldersSubscription;
    private Subscription rootFolderTypesSubscription;
    private Subscription selectedProjectIdSubscription;
    private Subscription selectedProjectSubscription;
    /**
     * Set when a changed root folder list came back empty, so the folders are reloaded on resume.
     */
    private boolean needsReload = false;
    private String projectId;
    /**
     * The {@code FolderSelector} used to request new selected folder paths. Received from the
     * module via injection.
     */
    private FolderSelector folderSelector;
    /**
     * Informs view if root folders that have been already loaded.
     */
    private boolean rootFoldersLoaded;

    public FolderBrowsePresenter(ProjectSelector dataManager, FolderSelector folderSelector) {
        this.dataManager = dataManager;
        this.folderSelector = folderSelector;
    }

    /**
     * Called when the selected project changes. Subscribes to the root folders and the folder
     * tree of the new project.
     *
     * @param selectedProjectId new project
     */
    private void onProjectChanged(String selectedProjectId) {
        timber.log.Timber.d("Project changed, new project ID: %s", selectedProjectId);
        // Drops the previous project's folder streams and cached list first, so results from the
        // old project cannot replace those of the new one.
        clearSubscriptions();
        rootFoldersSubscription = dataManager.rootFoldersFor(selectedProjectId)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onRootFoldersLoaded,
                        FolderBrowsePresenter::logRootFolderError);

        rootFolderTypesSubscription = dataManager.folderTreeFor(selectedProjectId)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onRootFoldersReloaded,
                        this::onRootFoldersError);
    }

    /**
     * On an UNKNOWN HOST error, which indicates lack of connectivity, shows the load error only
     * when there are no cached root folders. Other errors are reported on the view.
     *
     * @param throwable the root folder request error
     */
    private void onRootFoldersError(Throwable throwable) {
        if (AppUtils2.isUnknownHostError(throwable)) {
            // On a connectivity error, folders that are already cached stay on screen and no error
            // is shown.
            if (isViewAttached()
                    && (rootFolders == null || rootFolders.isEmpty())) {
                getMvpView().showLoadError();
            }
        } else {
            ErrorHandler.showErrorOnView(this,
                    throwable, ResourceIds2.rc, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
    }

    /**
     * Called when new root folders have been loaded
     * by the subscription to {@link ProjectSelector#rootFoldersFor(String)}.
     * Filters root folders with {@link FolderEntity#isSupportedRootFolderType}
     * Sorts the resulting list.
     * Checks if the number of displayed root folders should change.
     * Emits a new root folder if the list is not empty
     *
     * @param folders the root folders collection, unfiltered and unsorted
     */
    private void onRootFoldersLoaded(List<FolderEntity> folders) {
        if (isViewAttached()) {
            List<FolderEntity> rootFolders = filterRootFolders(folders);
            // The empty state needs the folder tree to have loaded first. An empty list that
            // arrives before then leaves the view unchanged.
            if (rootFoldersLoaded && (rootFolders.size() == 0)) {
                getMvpView().showEmptyState();
            } else if (rootFolders.size() > 0) {
                getMvpView().showFolderList();
            }
            // Folder list should be shown only if the list of supported root folders changed value.
            if (isFolderListChanged(rootFolders)) {
                this.rootFolders = rootFolders;

                if (!this.rootFolders.isEmpty()) {
                    needsReload = false;
                    getMvpView().showLoading();
                    // Selects the first tab's folder by default.
                    folderSelector.emit(this.rootFolders.get(0));
                } else {
                    // An empty changed list asks the fragment to reload on its next resume.
                    needsReload = true;
                }
                // Also called for an empty list, which gives the pager an adapter with zero pages.
                getMvpView().showRootFolders(this.rootFolders);
            }
        } else {
            timber.log.Timber.d(
                    "New root folder list received was unchanged, skipping root folder display");
        }
    }

    /**
     * Called when the project's folder tree has loaded. Shows the empty state if neither it nor
     * the current root folder list has any folders.
     *
     * @param folders the loaded folders
     */
    private void onRootFoldersReloaded(List<FolderEntity> folders) {
        // Refresh view on any root folders reloaded.
        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        // Check if root folders have been loaded to determine the display on emptyState error.
        rootFoldersLoaded = true;

        // clearSubscriptions resets rootFoldersLoaded, so the flag is true only after the current
        // project's tree has loaded.
        boolean shouldReloadRootFolders = (rootFolders == null || rootFolders.size() == 0);
        // A null cached list counts as empty, so the empty state shows when both the tree and the
        // cached list have no folders.
        if (isViewAttached() && shouldReloadRootFolders && folders.size() == 0) {
            getMvpView().showEmptyState();
        }
    }

    private void clearSubscriptions() {
        // Leaves projectId and the two project subscriptions untouched.
        rootFoldersLoaded = false;
        rootFolders = null;
        AppUtils2.unsubscribeAllVarargs(rootFoldersSubscription, rootFolderTypesSubscription);
    }

    /**
     * Attachs view and loads root folders.
     *
     * @param mvpView the view to attach
     */
    @Override
    public void attachView(FolderBrowseView mvpView) {
        super.attachView(mvpView);
        timber.log.Timber.d("attachView, loading root folders, loading current user info.");
        // Runs on every attach, including the first onCreate.
        loadRootFolders();
    }

    /**
     * Emits the root folder at the given position to the folderSelector.
     */
    private void emitFolder(int position) {
        // Ignored until a non-empty list is cached. position must index that same list, which the
        // pager adapter also shows.
        if (rootFolders != null && rootFolders.size() > 0) {
            folderSelector.emit(rootFolders.get(position));
        }
    }

    private void onProjectNameLoaded(String name) {
        // Stores the project title that currentProject maps to; getProjectId returns this title.
        projectId = name;
        if (isViewAttached()) {
            getMvpView().setProjectName(projectId);
        }
    }

    public String getProjectId() {
        return projectId;
    }

    public boolean shouldReload() {
        return needsReload;
    }

    @Override
    public void detachView() {
        // Clears only the folder streams; the project id and name subscriptions were registered
        // through attachSubscription.
        clearSubscriptions();
        super.detachView();
    }

    /**
     * Reloads the selected project, its name and its root folders.
     */
    public void loadRootFolders() {
        timber.log.Timber.d("Loading root folders...");
        // Clear subscriptions.
        clearSubscriptions();

        // After the currently selected project is loaded, listen to changes to its folder structure.
        AppUtils2.unsubscribeQuietly(selectedProjectIdSubscription);
        selectedProjectIdSubscription = dataManager.selectedProjectId()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onProjectChanged,
                        FolderBrowsePresenter::logProjectIdError);
        attachSubscription(selectedProjectIdSubscription);

        AppUtils2.unsubscribeQuietly(selectedProjectSubscription);
        // Populates the UI with the project name.
        selectedProjectSubscription = dataManager.currentProject()
                .distinctUntilChanged()
                .map(ProjectEntity::title)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onProjectNameLoaded,
                        FolderBrowsePresenter::logProjectError);
        attachSubscription(selectedProjectSubscription);
    }

    public void onFolderTabSelected(int position) {
        emitFolder(position);
    }

    public void onPageResumed(int position) {
        emitFolder(position);
    }

    @NonNull
    private List<FolderEntity> filterRootFolders(List<FolderEntity> unfilteredFolders) {
        List<FolderEntity> filteredFolders = new ArrayList<>();
        for (FolderEntity folder : unfilteredFolders) {
            if (folder.isSupportedRootFolderType()) {
                filteredFolders.add(folder);
            }
        }
        // Sorting uses FolderEntity's natural order, so the tab order and the equality check above
        // do not depend on the order the folders arrived in.
        Collections.sort(filteredFolders);
        return filteredFolders;
    }

    private boolean isFolderListChanged(@NonNull List<FolderEntity> newList) {
        // A null cached list never equals the new one, so the first list counts as changed, even
        // when it is empty.
        return !newList.equals(rootFolders);
    }

    private static void logRootFolderError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to get project root folder.");
    }

    private static void logProjectIdError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to get selected project id.");
    }

    private static void logProjectError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to get selected project.");
    }

    /**
     * Shows the loading state and reloads the root folders.
     */
    public void refresh() {
        // Without an attached view, refresh does nothing.
        if (isViewAttached()) {
            getMvpView().showLoading();
            loadRootFolders();
        }
    }
}
